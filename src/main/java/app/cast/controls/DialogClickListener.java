/*
 * Dialog button handler for cast screens, where type picks the branch and target must be an
 * activity of the matching class. Type 0 closes the custom image screen and stops the cast. Type 1
 * stops the cast from the photo gallery. Any other value opens the device Wi-Fi settings from the
 * video screen.
 */
package app.cast.controls;

import android.content.DialogInterface;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which activity's handler runs.
    public final int type;

    /**
     * Holds the constructor's activity. If its class does not match type, the cast throws
     * ClassCastException on click.
     */
    public final Object target;

    public DialogClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {

        this.type = i;

        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // The dialog and the button index are ignored, so each branch behaves the same for any
        // button.
        switch (this.type) {

            // Type 0 expects CostumImageExpanded. It finishes the screen, then calls
            // endCurrentSession(true) on its session manager.
            case 0:
                CostumImageExpanded activity = (CostumImageExpanded) this.target;

                int requestCode = CostumImageExpanded.POSITION_NONE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                // finish() only schedules the close, so the cast context is still reachable on the
                // lines that follow.
                activity.finish();

                com.google.android.gms.cast.framework.SessionManager sessionManager = activity.getCastContext().getSessionManager();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sessionManager, "mCastContext.sessionManager");

                // Passing true also stops playback on the receiver instead of only disconnecting.
                sessionManager.endCurrentSession(true);
                break;
            // Type 1 expects PhotoGallery. It calls endCurrentSession(true) but leaves the activity open.
            case 1:
                PhotoGallery activity1 = (PhotoGallery) this.target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity1, "this$0");

                com.google.android.gms.cast.framework.SessionManager sessionManager1 = activity1.getCastContext().getSessionManager();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sessionManager1, "mCastContext.sessionManager");

                sessionManager1.endCurrentSession(true);
                break;
            default:
                VideosExpanded activity2 = (VideosExpanded) this.target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");

                app.util2.AppHelpers.openWifiSettings(activity2);
                break;
        }
    }
}
