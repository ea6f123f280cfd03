/*
 * Three distinct field-less instances that are told apart by reference identity.
 */
package util.sentinel;

public final class Sentinels {
    public static final Sentinels FIRST = new Sentinels();
    public static final Sentinels SECOND = new Sentinels();
    public static final Sentinels THIRD = new Sentinels();
}
