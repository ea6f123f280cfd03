/*
 * Gives dialogs one shared button handler that does nothing on click and leaves the dialog's state
 * unchanged.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import welterio.VideoActivity;

/**
 * Dialog click listener that does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * It is stateless, so this single instance serves every dialog.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = VideoActivity.NO_FLAGS;
    }
}
