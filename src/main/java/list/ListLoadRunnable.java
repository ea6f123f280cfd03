package list;

import android.app.Activity;

import albumui.MusicListFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.media.ui.VideoAdapter;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import ui.UiUpdateRunnable;

/**
 * Runs on a background executor: loads the list its kind needs, then posts the view update to the
 * main thread. kind decides how first and second are cast.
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
            // Kind 2: first is the music list fragment (second its root view). Every song is read
            // here, off the main thread; UiUpdateRunnable kind 3 then sets the list's adapter.
            case 2: {
                MusicListFragment fragment = (MusicListFragment) this.first;
                fragment.musicList = fragment.loader.querySongs();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiUpdateRunnable(fragment, 3));
                }
                break;
            }
        }
    }
}
