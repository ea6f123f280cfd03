/*
 * Implemented by messages that can hand back their unknown fields as a LiteMessage.
 */
package cast.ui;

public interface MessageSource {
    LiteMessage getUnknownFields();
}
