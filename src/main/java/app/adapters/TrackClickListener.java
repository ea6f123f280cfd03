/*
 * Forwards a click on a picture row to the MediaAdapter's listener, passing the holder, the
 * position captured when the listener was built, the adapter's whole items list and the
 * pictureFacer. Every kind value makes that same call.
 */
package app.adapters;

import android.view.View;

import app.ui.adapter.MediaAdapter;
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class TrackClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaAdapter adapter;
    public final MediaViewHolder holder;
    public final int position;
    public final pictureFacer image;

    public TrackClickListener(MediaAdapter adapter, MediaViewHolder holder, int position, pictureFacer image, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.image = image;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            // adapter.listener must implement PictureListener and adapter.items must be an
            // ArrayList, or the casts throw ClassCastException at click time.
            case 0 -> ((PictureListener) adapter.listener).onPictureClick(holder, position, (ArrayList) adapter.items, image);
            case 1 -> ((PictureListener) adapter.listener).onPictureClick(holder, position, (ArrayList) adapter.items, image);
            default -> ((PictureListener) adapter.listener).onPictureClick(holder, position, (ArrayList) adapter.items, image);
        }
    }
}
