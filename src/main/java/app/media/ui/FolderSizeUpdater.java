/*
 * Writes an album's song count into the row's folderSize label, for example "12 Media"; it touches
 * views, so it must run on the UI thread.
 */
package app.media.ui;

import android.widget.TextView;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class FolderSizeUpdater implements Runnable {
    public final AlbumAdapter.AlbumViewHolder holder;
    public final int count;

    public FolderSizeUpdater(AlbumAdapter.AlbumViewHolder holder, int count) {
        this.holder = holder;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlbumAdapter.AlbumViewHolder holder = this.holder;
        int count = this.count;
        TextView textView = (TextView) holder.itemView.findViewById(R.id.folderSize);
        // The word is fixed, so a count of 1 reads "1 Media".
        textView.setText(count + " Media");
    }
}
