package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import welterio.VideoActivity;

/**
 * Loads the activity's media at its pending position, if one is set.
 */
public final class PlaybackStartTask extends Lambda<Unit> implements Function0<Unit> {
    public final VideoActivity activity;

    public PlaybackStartTask(VideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        VideoActivity activity = this.activity;
        // A null position skips loading entirely. Either way the result is Unit.INSTANCE.
        Number position = activity.position;
        int pos;
        if (position != null) {
            // intValue truncates, so a position of 3.9 loads at 3.
            pos = position.intValue();
            activity.onPictureClicked(activity.mediaStatus, pos, activity.pictures, activity.selectedPicture);
        }
        return Unit.INSTANCE;
    }
}
