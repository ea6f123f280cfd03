/*
 * Wraps a list item view and caches its media button, image and title views, looked up once when
 * the holder is created; the image id comes from a different R class than the other two.
 */
package app.cast.control;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.k1_2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class MediaViewHolder extends k1_2 {
    public final ImageButton mediaButton;
    public final ImageView image;
    public final TextView titleView;

    public MediaViewHolder(View view) {
        super(view);
        this.mediaButton = (ImageButton) view.findViewById(R.id_2.media_btn);
        this.image = (ImageView) view.findViewById(com.bytedance.frameworks.encryptor.R.id_2.image);
        this.titleView = (TextView) view.findViewById(R.id_2.tv_title);
    }
}
