package cast.ui;

import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;

import cast.framework.Session;
import k5.MediaClient;
import m5.UiController;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import v1.TimeFormatter;

public final class StreamDurationTextView extends UiController implements MediaClient.ProgressListener {
    public final TextView durationView;
    public final TimeFormatter formatter;

    public StreamDurationTextView(TextView textView, TimeFormatter timeFormatter) {
        this.durationView = textView;
        this.formatter = timeFormatter;
        updateText();
    }

    public final void updateText() {
        String text;
        MediaClient client = remoteMediaClient;
        if (client == null || !client.hasMediaSession()) {
            TextView textView = this.durationView;
            text = textView.getContext().getString(R.string.cast_invalid_stream_duration_text);
            textView.setText(text);
            return;
        }
        long duration = client.getStreamDuration();
        if (duration == MediaInfo.E) {
            duration = client.getApproximateDuration();
        }
        TextView textView2 = this.durationView;
        TimeFormatter timeFormatter = this.formatter;
        textView2.setText(timeFormatter.formatTime(duration));
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        updateText();
    }

    @Override
    public final void onSessionConnected(Session session) {
        super.onSessionConnected(session);
        MediaClient client = remoteMediaClient;
        if (client != null) {
            client.addProgressListener(this, 1000L);
        }
        updateText();
    }

    @Override
    public final void onSessionEnded() {
        MediaClient client = remoteMediaClient;
        if (client != null) {
            client.removeProgressListener(this);
        }
        remoteMediaClient = null;
        updateText();
    }

    @Override
    public final void onStatusUpdated() {
        updateText();
    }
}
