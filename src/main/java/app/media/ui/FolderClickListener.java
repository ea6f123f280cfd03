package app.media.ui;

import android.view.View;

import app.media.Track;
import jvm.Intrinsics;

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
        Intrinsics.f(track, "$folder");
        Intrinsics.f(albumAdapter, "this$0");
        Long albumId = track.albumId;
        // Albums with no albumId ignore the click; otherwise the listener gets the path, album
        // name and id.
        if (albumId != null) {
            albumAdapter.listener.onFolderClick(track.path, track.album, albumId.longValue());
        }
    }
}
