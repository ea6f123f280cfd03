package loaders;

import ads.appopen.ActionRunnable;
import app.media.MediaQuery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Reads every video into the expanded screen's list off the main thread, then posts the step that
 * shows that list in the screen's strip.
 */
public final class MediaListLoader implements Runnable {
    public final VideosExpanded activity;
    public final MediaQuery query;

    public MediaListLoader(VideosExpanded activity, MediaQuery query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        activity.pictures = query.queryVideosByPath("");
        activity.runOnUiThread(new ActionRunnable(activity, 2));
    }
}
