/*
 * Runs on a background thread: counts one album's songs through MediaQuery, then posts the result
 * to the UI thread. There, the holder's binding position is compared with the track's index in the
 * adapter list before the label is written.
 */
package app.media.ui;

import android.app.Activity;

import app.media.MediaQuery;
import app.media.Track;
import kotlin.jvm.internal.Intrinsics;

public final class FolderSizeTask implements Runnable {
    public final AlbumAdapter adapter;
    public final MediaQuery counter;
    public final AlbumAdapter.AlbumViewHolder holder;
    public final Track folder;

    public FolderSizeTask(MediaQuery counter, Track folder, AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
        this.counter = counter;
        this.folder = folder;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaQuery counter = this.counter;
        Track folder = this.folder;
        AlbumAdapter adapter = this.adapter;
        AlbumAdapter.AlbumViewHolder holder = this.holder;
        Long albumId = folder.albumId;
        // Throws if the album id is null, so only tracks that have an id should reach this task.
        Intrinsics.checkNotNull(albumId);
        // The count runs on this thread. Posting the result then casts adapter.context to
        // Activity, which must hold for the label to be updated.
        int countAlbumSongs = counter.countAlbumSongs(albumId);
        ((Activity) adapter.context).runOnUiThread(() -> {
            // A holder recycled for another album while counting gets that album's own count.
            if (holder.getBindingAdapterPosition() == adapter.albums.indexOf(folder)) {
                new FolderSizeUpdater(holder, countAlbumSongs).run();
            }
        });
    }
}
