package controllers;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

/**
 * Text at the end of the expanded screen's seek bar: the length of the media playing on the
 * receiver, or the invalid-duration text while nothing plays. It follows the receiver's progress
 * reports once a second.
 */
public final class EndDurationTextView extends UIController implements RemoteMediaClient.ProgressListener {
    public final TextView endView;

    public EndDurationTextView(TextView textView) {
        this.endView = textView;
        updateText();
    }

    public final void updateText() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null || !client.hasMediaSession()) {
            endView.setText(endView.getContext().getString(R.string.cast_invalid_stream_duration_text));
            return;
        }
        endView.setText(DateUtils.formatElapsedTime(client.getStreamDuration() / 1000));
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
            client.addProgressListener(this, 1000L);
        }
        updateText();
    }

    @Override
    public final void onSessionEnded() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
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
