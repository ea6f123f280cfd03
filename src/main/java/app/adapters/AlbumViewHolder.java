/*
 * Plain holder for one album row, created by FolderAdapter in mode 0.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public AlbumViewHolder(View itemView) {
        super(itemView);
    }
}
