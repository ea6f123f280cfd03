/*
 * Cancels whatever dialog the button was clicked in, whichever button it is attached to.
 */
package app.casting;

import android.content.DialogInterface;

import albumui.CastingFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestNone = CastingFragment.defaultFlag;
        dialog.cancel();
    }
}
