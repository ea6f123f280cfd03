package app.media;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

/**
 * Holds the views of one media grid cell: the thumbnail, the play button and the title.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ImageButton playButton;
    public final ImageView image;
    public final TextView title;

    public MediaViewHolder(View view) {
        super(view);
        this.playButton = (ImageButton) view.findViewById(R.id.media_btn);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.title = (TextView) view.findViewById(R.id.tv_title);
    }
}
