/*
 * Gives dialogs a button handler that leaves them as they are: in every mode, onClick calls
 * nothing on the dialog or on any screen. The four shared instances differ only in mode, so
 * screens can pass a prebuilt listener instead of constructing one.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import welterio.VideoActivity;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

/**
 * Dialog click listener that does nothing; {@code mode} tells which screen it belongs to.
 */
public final class MediaDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * They hold no state beyond mode, so each instance can be reused across any number of dialogs.
     */
    public static final MediaDialogClickListener VIDEO_NOOP = new MediaDialogClickListener(0);
    public static final MediaDialogClickListener MAIN_NOOP = new MediaDialogClickListener(1);
    public static final MediaDialogClickListener MUSIC_NOOP = new MediaDialogClickListener(2);
    public static final MediaDialogClickListener MUSIC_EXPANDED_NOOP = new MediaDialogClickListener(3);

    public final int mode;

    public MediaDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 3 and any value outside 0 to 2 reach the default branch, which does nothing at all.
        switch (mode) {
            case 0: {
                int i = VideoActivity.NO_FLAGS;
                break;
            }
            case 1: {
                String str = android.content.ContentValues.TAG;
                break;
            }
            case 2: {
                int initialState = MusicActivity.INITIAL_STATE;
                break;
            }
            default: {
                break;
            }
        }
    }
}
