/*
 * Marks a ProtoList whose elements are Integer values, adding no members.
 */
package cast.ui;

public interface IntegerList extends ProtoList<Integer> {}
