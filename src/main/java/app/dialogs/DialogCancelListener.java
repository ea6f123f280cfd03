package app.dialogs;

import android.content.DialogInterface;

/**
 * Runs the given action when the dialog is cancelled. A null action is allowed and simply skipped.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ja.a_2 action;

    public DialogCancelListener(ja.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ja.a_2 action = this.action;
        if (action != null) {
            action.b();
        }
    }
}
