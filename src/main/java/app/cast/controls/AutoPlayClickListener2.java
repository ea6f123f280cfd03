/*
 * Handles clicks on a MusicExpanded screen, with kind choosing the action: 0 shows an "Auto Play"
 * toast and attaches a fresh progress listener to the session's remote media client, and any other
 * value calls playNext. The last ProgressListener this instance registered is kept in
 * progressListener so that the next kind-0 click can remove it before adding another.
 */
package app.cast.controls;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class AutoPlayClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects auto play and every other value, negatives included,
     * selects play next.
     */
    public final int kind;
    public final MusicExpanded expanded;
    /**
     * Null until a kind-0 click finds a remote client; it tracks only listeners added through this
     * instance.
     */
    private RemoteMediaClient.ProgressListener progressListener;

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View view) {
        MusicExpanded expanded = this.expanded;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                Toast.makeText(expanded, "Auto Play", Toast.LENGTH_SHORT).show();
                CastSession castSession = expanded.currentSession;
                RemoteMediaClient client;
                if (castSession != null) {
                    client = castSession.getRemoteMediaClient();
                } else {
                    client = null;
                }
                if (client != null) {
                    // Each click registers a new ProgressListener with period 1, in place of the
                    // one an earlier click added. Without a session or remote client, only the
                    // toast appears.
                    if (progressListener != null) {
                        client.removeProgressListener(progressListener);
                    }
                    progressListener = new ProgressListener(expanded);
                    // The period argument is in milliseconds, so 1 asks for the most frequent
                    // updates the client gives.
                    client.addProgressListener(progressListener, 1L);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                expanded.playNext();
        }
    }

    /**
     * The screen must be non-null by the time of a click, since both cases check it and throw
     * otherwise.
     */
    public AutoPlayClickListener2(MusicExpanded musicExpanded, int kind) {
        this.kind = kind;
        expanded = musicExpanded;
    }
}
