package list;

import androidx.recyclerview.widget.RecyclerView;
import app.media.ui.VideoAdapter;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * Posted to the main thread once a list is read. kind decides how first and second are cast.
 */
public final class ListLoadRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListLoadRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1: posted to the main thread once VideosExpanded's videos are read; first is the
            // queue sheet's list, second the screen, whose videos fill it.
            case 1: {
                RecyclerView queueList = (RecyclerView) this.first;
                VideosExpanded activity = (VideosExpanded) this.second;
                queueList.setAdapter(new VideoAdapter(activity.pictures, activity, activity));
                break;
            }
        }
    }
}
