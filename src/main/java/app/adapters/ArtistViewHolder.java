/*
 * Plain holder for one artist row, created by FolderAdapter outside mode 0.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public ArtistViewHolder(View itemView) {
        super(itemView);
    }
}
