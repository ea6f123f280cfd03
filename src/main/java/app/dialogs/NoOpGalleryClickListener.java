/*
 * Four shared dialog click listeners, with kinds 0 to 3, whose onClick returns without acting on
 * the dialog or on any activity. The separate instances differ only in their kind value, so each
 * gives a click no effect beyond what the dialog does by itself.
 */
package app.dialogs;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

public final class NoOpGalleryClickListener implements DialogInterface.OnClickListener {
    public static final NoOpGalleryClickListener mainListener;
    public static final NoOpGalleryClickListener imageListener;
    public static final NoOpGalleryClickListener musicListener;
    public static final NoOpGalleryClickListener photoListener;
    /**
     * Kind 3 (photoListener) has no case of its own and takes the default branch, as does any
     * other value passed to the public constructor.
     */
    public final int kind;

    static {
        mainListener = new NoOpGalleryClickListener(0);
        imageListener = new NoOpGalleryClickListener(1);
        musicListener = new NoOpGalleryClickListener(2);
        photoListener = new NoOpGalleryClickListener(3);
    }

    public NoOpGalleryClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every branch ignores dialogInterface and which and returns at once; the cases differ
        // only in the static value each one reads.
        switch (kind) {
            case 0:
                String tag = android.content.ContentValues.TAG;
                return;
            case 1:
                int imageRequestCode = CostumImageExpanded.POSITION_NONE;
                return;
            case 2:
                int musicRequestCode = MusicActivity.INITIAL_STATE;
                return;
            default:
                return;
        }
    }
}
