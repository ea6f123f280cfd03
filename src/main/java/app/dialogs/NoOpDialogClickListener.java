/*
 * Three shared dialog click listeners, with kinds 0, 1 and 2. Their onClick returns without
 * calling anything on the dialog or on an activity, so a click has no effect beyond what the
 * dialog itself does.
 */
package app.dialogs;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener mainListener;
    public static final NoOpDialogClickListener musicListener;
    public static final NoOpDialogClickListener videosListener;
    /**
     * Chooses the branch in onClick; only 0 and 1 have their own case, and kind 2 falls to the
     * default.
     */
    public final int kind;

    static {
        mainListener = new NoOpDialogClickListener(0);
        musicListener = new NoOpDialogClickListener(1);
        videosListener = new NoOpDialogClickListener(2);
    }

    public NoOpDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No branch reads the dialog or the which argument; the branches differ only in which
        // static field they read.
        switch (kind) {
            case 0:
                String tag = android.content.ContentValues.TAG;
                return;
            case 1:
                int musicRequestCode = MusicActivity.INITIAL_STATE;
                return;
            default:
                return;
        }
    }
}
