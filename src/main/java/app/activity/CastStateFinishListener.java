package app.activity;

import android.app.Activity;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Both classId branches do the same thing: any cast state other than connected or connecting closes VideosExpanded.
 */
public final class CastStateFinishListener implements CastStateListener {
    public final int classId;
    public final VideosExpanded target;

    public CastStateFinishListener(VideosExpanded videosExpanded, int i) {
        this.classId = i;
        this.target = videosExpanded;
    }

    @Override 
    public final void onCastStateChanged(int i) {
        int i2 = this.classId;
        Activity activity = this.target;
        switch (i2) {
            case 0:
                int i3 = VideosExpanded.FLAGS;
                h8.d0_2.f(activity, "this$0");
                // Only the connected and connecting states keep the screen open. finish is called
                // again on each further change to any other state.
                if (i != CastState.CONNECTED && i != CastState.CONNECTING) {
                    activity.finish();
                    return;
                }
                return;
            default:
                int i4 = VideosExpanded.FLAGS;
                h8.d0_2.f(activity, "this$0");
                if (i != CastState.CONNECTED && i != CastState.CONNECTING) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
