/*
 * Handles clicks for two controls of the music screen, chosen by the action code fixed at
 * construction. Code 0 forwards to the activity's back-press dispatcher, and any other code raises
 * the cast receiver's volume by one small step. The volume branch needs a live session from the
 * cast context's session manager. It also reads the base volume from the activity's currentSession
 * field, which the session listener fills in.
 */
package app.cast.controls;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.gms.cast.framework.CastSession;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class ControlClickListener2 implements View.OnClickListener {
    public final int action;
    public final MusicExpanded host;

    public ControlClickListener2(MusicExpanded musicExpanded, int action) {
        this.action = action;
        this.host = musicExpanded;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Only 0 selects back; every other value, not just 1, falls through to the volume branch.
        switch (action) {
            case 0: {
                ComponentActivity activity = this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            default: {
                MusicExpanded activity = this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CastSession session = activity.getCastContext().getSessionManager().getCurrentCastSession();
                if (session != null) {
                    CastSession current = activity.currentSession;
                    // The base volume comes from currentSession, not from the live session. If
                    // currentSession is still null while a session is live, checkNotNull throws
                    // and the click fails.
                    Double volume = current != null ? current.getVolume() : null;
                    Intrinsics.checkNotNull(volume);
                    try {
                        // The step is 0.01, so a volume of 0.50 is sent as 0.51. A failed send is
                        // logged rather than allowed to escape the click handler.
                        session.setVolume(volume + 0.01d);
                    } catch (java.io.IOException e) {
                        android.util.Log.e("ControlClickListener2", "setVolume failed", e);
                    }
                }
                Logger2 logger = Logger2.instance;

                StringBuilder builder = new StringBuilder();
                builder.append("volume: ");
                // The session is looked up again for the log line; when no session exists, the log
                // reads "volume: null".
                CastSession updatedSession = activity.getCastContext().getSessionManager().getCurrentCastSession();
                builder.append(updatedSession != null ? Double.valueOf(updatedSession.getVolume()) : null);
                logger.info(builder.toString());
                return;
            }
        }

    }
}
