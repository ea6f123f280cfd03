package ui;

import android.view.View;
import android.widget.ProgressBar;

import albumui.AllVideoFragment;
import albumui.MusicListFragment;
import app.media.ui.MusicAdapter;
import app.media.ui.PictureAdapter;
import app.media.ui.VideoAdapter;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Posted to the main thread to refresh a screen's list. kind decides how target is cast; each
 * screen that posts it adds its kind here.
 */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiUpdateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1: target is MusicExpanded; its songs fill the strip, and a tap casts that song.
            case 1: {
                MusicExpanded activity = (MusicExpanded) this.target;
                ((AutoFitRecyclerView) activity.findViewById(R.id.expanded_controller_recycler_music))
                        .setAdapter(new MusicAdapter(activity.musicList, activity, activity));
                break;
            }
            // Kind 3: target is the music list fragment; its songs fill the list (each row with its
            // "more" popup) and the loader goes away.
            case 3: {
                MusicListFragment fragment = (MusicListFragment) this.target;
                View view = fragment.getView();
                // The view is gone when the screen was left before the load ended.
                if (view == null) {
                    break;
                }
                ((AutoFitRecyclerView) view.findViewById(R.id.recycler_music_list))
                        .setAdapter(new PictureAdapter(fragment.musicList, fragment.requireContext(), fragment));
                ((ProgressBar) view.findViewById(R.id.loader_music_list)).setVisibility(View.GONE);
                break;
            }
            // Kind 2: target is the ALL video fragment; its videos fill the grid and the loader
            // goes away.
            case 2: {
                AllVideoFragment fragment = (AllVideoFragment) this.target;
                View view = fragment.getView();
                // The view is gone when the screen was left before the load ended.
                if (view == null) {
                    break;
                }
                ((AutoFitRecyclerView) view.findViewById(R.id.recycler_video))
                        .setAdapter(new VideoAdapter(fragment.videoList, fragment.requireContext(), fragment));
                ((ProgressBar) view.findViewById(R.id.video_loader)).setVisibility(View.GONE);
                break;
            }
        }
    }
}
