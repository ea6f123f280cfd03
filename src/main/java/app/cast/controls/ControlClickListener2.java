package app.cast.controls;

import android.view.View;

import androidx.activity.ComponentActivity;

import logging.Logger2;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

/**
 * Click handler for MusicExpanded controls. The action code picks the behavior: 0 calls
 * host.r.b(), and any other value raises the cast volume by one step.
 */
public final class ControlClickListener2 implements View.OnClickListener {
    public final int action;
    public final MusicExpanded host;

    public ControlClickListener2(MusicExpanded musicExpanded, int action) {
        this.action = action;
        this.host = musicExpanded;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                ComponentActivity activity = this.host;
                pa.f_2<Object>[] properties = MusicExpanded.delegatedProperties;
                v.d_2.f(activity, "this$0");
                activity.r.b();
                break;
            }

            default: {
                MusicExpanded activity = this.host;
                pa.f_2<Object>[] properties = MusicExpanded.delegatedProperties;
                v.d_2.f(activity, "this$0");
                j5.d_2 session = activity.getCastContext().e().c();
                if (session != null) {
                    j5.d_2 current = activity.currentSession;
                    Double volume = current != null ? current.n() : null;
                    v.d_2.d(volume);
                    // Each click adds 0.01 to the volume read from currentSession, so 0.50 becomes
                    // 0.51. The new value goes to the session returned by getCastContext(), which
                    // may differ from currentSession.
                    session.q(volume + 0.01d);
                }
                Logger2.Companion logger = Logger2.instance;

                StringBuilder builder = new StringBuilder();
                builder.append("volume: ");
                // The volume is read back after setting it, so the log shows what the session
                // reports rather than the computed value.
                j5.d_2 updatedSession = activity.getCastContext().e().c();
                builder.append(updatedSession != null ? Double.valueOf(updatedSession.n()) : null);
                logger.info(builder.toString());
                return;
            }
        }

    }
}
