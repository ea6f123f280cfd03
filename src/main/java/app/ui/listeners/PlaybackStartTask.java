package app.ui.listeners;

import app.core.DeferredValue;

import functions.CancelAction;

import lambdas.CoroutineLambda;

import welterio.VideoActivity;

/**
 * Loads the activity's media at its pending position, if one is set.
 */
public final class PlaybackStartTask extends CoroutineLambda implements CancelAction {
    public final VideoActivity activity;

    public PlaybackStartTask(VideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        VideoActivity activity = this.activity;
        // A null position skips loading entirely. Either way the result is DeferredValue.INSTANCE.
        Number position = activity.position;
        int pos;
        if (position != null) {
            // intValue truncates, so a position of 3.9 loads at 3.
            pos = position.intValue();
            activity.loadMedia(activity.mediaStatus, pos, activity.pictures, activity.selectedPicture);
        }
        return DeferredValue.INSTANCE;
    }
}
