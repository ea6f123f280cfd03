package app.cast.controls;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * One dialog handler shared by several screens. The type must match the class of target, or the
 * cast in the matching branch throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which activity's handler runs.
    public final int type;

    public final Object target;

    /**
     * The activity is stored untyped so each branch can cast it to its own screen class.
     */
    public DialogClickListener(e.h_2 activity, int i) {

        this.type = i;

        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (this.type) {

            // Type 0 expects CostumImageExpanded. It finishes the screen, then calls b(true) on
            // its session manager.
            case 0:
                CostumImageExpanded activity = (CostumImageExpanded) this.target;

                int requestCode = CostumImageExpanded.REQUEST_CODE_NONE;

                v.d_2.f(activity, "this$0");

                activity.finish();

                j5.h_2 sessionManager = activity.getCastContext().e();

                v.d_2.e(sessionManager, "mCastContext.sessionManager");

                sessionManager.b(true);
                break;
            // Type 1 expects PhotoGallery. It calls b(true) but leaves the activity open.
            case 1:
                PhotoGallery activity1 = (PhotoGallery) this.target;

                int requestCode1 = PhotoGallery.INITIAL_INDEX;

                v.d_2.f(activity1, "this$0");

                j5.h_2 sessionManager1 = activity1.getCastContext().e();

                v.d_2.e(sessionManager1, "mCastContext.sessionManager");

                sessionManager1.b(true);
                break;
            // Type 2 and any other value expect VideosExpanded.
            default:
                VideosExpanded activity2 = (VideosExpanded) this.target;

                int requestCode2 = VideosExpanded.DEFAULT_INDEX;

                v.d_2.f(activity2, "this$0");

                d.c_2.t(activity2);
                break;
        }
    }
}
