/*
 * Runs an optional callback when a dialog is cancelled; with a null callback, cancelling does
 * nothing extra.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 action;

    public DialogCancelListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
    }
}
