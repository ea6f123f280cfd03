/*
 * Hides one ImageView on click by setting its visibility to 8, which is View.GONE. The music,
 * photo gallery and video screens each use it under their own position value, but every branch
 * does the same thing. A null imageView makes the click do nothing.
 */
package app.activity;

import android.view.View;
import android.widget.ImageView;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import welterio.VideoActivity;

public final class HideViewClickListener implements View.OnClickListener {
    /**
     * Only selects which activity's static field is read; the visible effect is the same for every
     * value.
     */
    public final int position;
    public final ImageView imageView;

    public HideViewClickListener(ImageView imageView, int i) {
        this.position = i;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        ImageView imageView = this.imageView;
        switch (i) {
            case 0:
                int i2 = MusicActivity.staticInitMarker;
                if (imageView != null) {
                    // GONE removes the view from layout, so neighbouring views take up its space.
                    imageView.setVisibility(8);
                    break;
                }
                break;
            case 1:
                int i3 = PhotoGallery.staticInitMarker;
                if (imageView != null) {
                    imageView.setVisibility(8);
                    break;
                }
                break;
            default:
                int i4 = VideoActivity.staticInitMarker;
                if (imageView != null) {
                    imageView.setVisibility(8);
                    break;
                }
                break;
        }
    }
}
