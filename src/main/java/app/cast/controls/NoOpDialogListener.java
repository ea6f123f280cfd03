/*
 * Dialog button listener whose click changes nothing for either type. FIRST holds type 0 and
 * SECOND holds type 1, and both are shared by every dialog that uses them.
 */
package app.cast.controls;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener FIRST;
    public static final NoOpDialogListener SECOND;
    public final int type;

    static {

        FIRST = new NoOpDialogListener(0);
        SECOND = new NoOpDialogListener(1);
    }

    public NoOpDialogListener(int i) {

        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // The dialog and the button index are ignored, and type 0 only reads a constant into a
        // local.
        switch (this.type) {

            case 0:
                int requestCode = CostumImageExpanded.POSITION_NONE;
                break;

            default:
                break;
        }
    }
}
