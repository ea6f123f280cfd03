/*
 * Shows the cast stream's duration in a TextView. It falls back to the current position when the
 * duration is unknown, and to a fixed invalid-duration string when there is no media session.
 * Session callbacks register a progress listener with a one-second interval, so the text refreshes
 * during playback and on each status change.
 */
package cast.ui;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class StreamDurationTextView extends UIController implements RemoteMediaClient.ProgressListener {
    public final TextView durationView;

    public StreamDurationTextView(TextView textView) {
        this.durationView = textView;
        // Runs before any session is attached, so the view starts with the invalid-duration text.
        updateText();
    }

    public final void updateText() {
        String text;
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null || !client.hasMediaSession()) {
            TextView textView = this.durationView;
            text = textView.getContext().getString(R.string.cast_invalid_stream_duration_text);
            textView.setText(text);
            return;
        }
        long duration = client.getStreamDuration();
        if (duration == MediaInfo.UNKNOWN_DURATION) {
            // When no duration is known, the approximate playback position is shown instead.
            duration = client.getApproximateStreamPosition();
        }
        TextView textView2 = this.durationView;
        // Milliseconds become whole seconds before formatting, so 125000 ms becomes 125 and is
        // shown as 02:05.
        textView2.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        updateText();
    }

    @Override
    public final void onSessionConnected(CastSession session) {
        super.onSessionConnected(session);
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            // Progress callbacks arrive about every 1000 ms and each one rewrites the text.
            client.addProgressListener(this, 1000L);
        }
        updateText();
    }

    @Override
    public final void onSessionEnded() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            // The listener is removed before the superclass ends the session, while the client is
            // still returned.
            client.removeProgressListener(this);
        }
        super.onSessionEnded();
        updateText();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateText();
    }
}
