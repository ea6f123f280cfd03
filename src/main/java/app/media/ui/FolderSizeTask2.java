/*
 * Background task that counts the songs in a track's album and then posts the number to the UI
 * thread, where UiUpdateTask kind 0 writes it into the artist row.
 */
package app.media.ui;

import android.app.Activity;

import app.media.MediaQuery;
import app.media.Track;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FolderSizeTask2 implements Runnable {
    public final MediaQuery repository;
    public final Track folder;
    public final ArtistAdapter adapter;
    public final ArtistAdapter.ArtistViewHolder holder;

    public FolderSizeTask2(MediaQuery repository, Track folder, ArtistAdapter adapter, ArtistAdapter.ArtistViewHolder holder) {
        this.repository = repository;
        this.folder = folder;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        MediaQuery repo = this.repository;
        Track item = this.folder;
        ArtistAdapter adapter = this.adapter;
        ArtistAdapter.ArtistViewHolder holder = this.holder;
        // A mutable box handed to UiUpdateTask, which reads its element as the count.
        Ref.IntRef info = new Ref.IntRef();
        Long albumId = item.albumId;
        // A null albumId throws here, so that track gets no count and no UI update.
        Intrinsics.checkNotNull(albumId);
        info.element = repo.countAlbumSongs(albumId);
        ((Activity) adapter.context).runOnUiThread(() -> {
            // A holder recycled for another artist while counting gets that artist's own count.
            if (holder.getBindingAdapterPosition() == adapter.artists.indexOf(item)) {
                new UiUpdateTask(holder, info, 0).run();
            }
        });
    }
}
