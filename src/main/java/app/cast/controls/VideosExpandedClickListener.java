package app.cast.controls;

import android.view.View;

import androidx.activity.ComponentActivity;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class VideosExpandedClickListener implements View.OnClickListener {

    // 0 handles back navigation, anything else lowers the volume.
    public final int type;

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

                int requestCode = VideosExpanded.DEFAULT_INDEX;

                v.d_2.f(activity, "this$0");

                activity.r.b();
                break;
            default:
                VideosExpanded activity1 = this.activity;

                int requestCode1 = VideosExpanded.DEFAULT_INDEX;

                v.d_2.f(activity1, "this$0");

                j5.d_2 currentCastSession = activity1.getCastContext().e().c();

                // With no current session the click does nothing.
                if (currentCastSession != null) {

                    j5.d_2 castSession = activity1.castSession;

                    Double d = null;
                    if (castSession != null) {

                        d = castSession.n();
                    }
                    // castSession is the activity's own field and can be null even while a current
                    // session exists.
                    v.d_2.d(d);

                    // Reads n() from the activity's session and writes that minus 0.01 to the
                    // current session, so a reading of 0.50 becomes 0.49.
                    currentCastSession.q(d - 0.01d);
                }
                break;
        }
    }
}
