/*
 * Builds a SourceHandle for a MediaSelection and listener, and exposes a loader configuration.
 */
package app.playlist;

import x8.SourceHandle;

public interface MediaSourceFactory {
    SourceHandle create(MediaSelection item, PermissionResultListener context);

    SourceHandle getLoaderConfig();
}
