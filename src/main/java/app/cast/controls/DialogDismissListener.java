/*
 * Dialog button listener whose click changes nothing for any type, because each branch only reads
 * a value into a local or breaks. The four shared instances hold types 0 to 3 and let dialogs
 * attach a button that does no work beyond what the dialog itself does.
 */
package app.cast.controls;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Built once when the class loads and shared by every dialog that uses them.
     */
    public static final DialogDismissListener FIRST;
    public static final DialogDismissListener FOURTH;
    public static final DialogDismissListener SECOND;
    public static final DialogDismissListener THIRD;
    /**
     * Any value above 3 goes to the default branch, which also does nothing.
     */
    public final int type;

    static {

        FIRST = new DialogDismissListener(0);

        SECOND = new DialogDismissListener(1);

        THIRD = new DialogDismissListener(2);

        FOURTH = new DialogDismissListener(3);
    }

    public DialogDismissListener(int i) {

        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (this.type) {

            case 0:
                int requestCode = CostumImageExpanded.POSITION_NONE;
                break;

            case 1:
                Class<MusicExpanded> screen = MusicExpanded.class;
                break;

            case 2:
                break;

            default:
                break;
        }
    }
}
