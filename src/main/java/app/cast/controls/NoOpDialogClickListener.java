package app.cast.controls;

import android.content.DialogInterface;

/** @noinspection ALL*/
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One stateless shared instance serves every dialog button that needs no action beyond
     * closing.
     */
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do; the button only closes the dialog.
    }

    public NoOpDialogClickListener() {
        super();
    }
}
