/*
 * Click handler for the video cast screen. Type 0 sends a back press through the activity's back
 * dispatcher. Any other type lowers the volume of the current cast session by 0.01.
 */
package app.cast.controls;

import android.view.View;

import java.io.IOException;

import androidx.activity.ComponentActivity;

import com.google.android.gms.cast.framework.CastSession;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class VideosExpandedClickListener implements View.OnClickListener {

    // 0 handles back navigation, anything else lowers the volume.
    public final int type;

    /**
     * The activity both branches act on. The volume branch reads its castSession field, which
     * CastSessionListener sets.
     */
    public final VideosExpanded activity;

    public VideosExpandedClickListener(VideosExpanded activity, int i) {

        this.type = i;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {

            case 0:
                ComponentActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Going through OnBackPressedDispatcher lets registered back callbacks run before
                // the default finish.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                VideosExpanded activity1 = this.activity;

                Intrinsics.checkNotNullParameter(activity1, "this$0");

                CastSession currentCastSession = activity1.getCastContext().getSessionManager().getCurrentCastSession();

                // With no current cast session the click does nothing.
                if (currentCastSession != null) {

                    // Because of the fallback, castSession is non-null here, so the volume read
                    // below always happens.
                    CastSession castSession = activity1.castSession != null ? activity1.castSession : currentCastSession;

                    Double d = null;
                    if (castSession != null) {

                        d = castSession.getVolume();
                    }
                    // castSession falls back to the current session when the activity's own field
                    // is null.
                    Intrinsics.checkNotNull(d);

                    // Reads n() from castSession and writes that minus 0.01 to the
                    // current session, so a reading of 0.50 becomes 0.49.
                    try {
                        currentCastSession.setVolume(d - 0.01d);
                    } catch (IOException e) {
                        // On IOException the stack trace is printed and the click ends.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
