/*
 * Handles dialog button clicks by mode: modes 0 and 1 leave the dialog untouched, while mode 2 and
 * any other value cancel it. The three shared instances cover those cases, so callers need not
 * construct their own.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import albumui.CastingFragment;

import welterio.VideoActivity;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Dialog click listener whose action is chosen by {@code mode}; only the last mode
 * cancels the dialog.
 */
public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    public static final SimpleDialogClickListener NOOP_VIDEO = new SimpleDialogClickListener(0);
    public static final SimpleDialogClickListener NOOP_VIDEOS_EXPANDED = new SimpleDialogClickListener(1);
    public static final SimpleDialogClickListener CANCEL = new SimpleDialogClickListener(2);

    public final int mode;

    public SimpleDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                int i = VideoActivity.NO_FLAGS;
                break;
            }
            case 1: {
                break;
            }
            default: {
                int defaultFlag = CastingFragment.defaultFlag;
                // cancel() dismisses the dialog and also fires any OnCancelListener set on it,
                // unlike a plain dismiss.
                dialog.cancel();
                break;
            }
        }
    }
}
