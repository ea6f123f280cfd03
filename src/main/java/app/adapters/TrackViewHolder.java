/*
 * Row holder for MusicAdapter's mode 0; its views are looked up by id at bind time.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public TrackViewHolder(View view) {
        super(view);
    }
}
