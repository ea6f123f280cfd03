/*
 * Opens an album when its row is clicked, passing the track's path, album name and album id to the
 * album adapter's listener; a track with no album id is ignored.
 */
package app.media.ui;

import android.view.View;

import app.media.Track;
import kotlin.jvm.internal.Intrinsics;

public final class FolderClickListener implements View.OnClickListener {
    public final AlbumAdapter albumAdapter;
    public final Track folder;

    public FolderClickListener(Track folder, AlbumAdapter albumAdapter) {
        this.folder = folder;
        this.albumAdapter = albumAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Track track = this.folder;
        AlbumAdapter albumAdapter = this.albumAdapter;
        Intrinsics.checkNotNullParameter(track, "$folder");
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        Long albumId = track.albumId;
        if (albumId != null) {
            // Unlike the artist click, this passes the album name rather than folderName as the
            // second argument.
            albumAdapter.listener.openFolder(track.path, track.album, albumId.longValue());
        }
    }
}
