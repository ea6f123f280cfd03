package app.media;

/**
 * Its class name serves as a log tag (callers log under CursorCloser.class.getName()); it has no members.
 */
public final class CursorCloser {
}
