package ui;

import android.view.View;
import android.widget.ProgressBar;

import albumui.MusicAlbumFragment;
import albumui.PhotoAlbumFragment;
import app.media.ui.AlbumAdapter;
import app.media.ui.MusicAdapter;
import albumui.VideoDetailFragment;
import app.media.ui.VideoAdapter;
import media.VideoFolderAdapter;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Posted to the main thread once a background scan has finished. kind decides how first and second
 * are cast, so each caller passes the pair its kind expects.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1: first is the queue sheet's list and second MusicExpanded; its songs fill the
            // list, and a tap casts that song.
            case 1: {
                MusicExpanded activity = (MusicExpanded) this.second;
                ((AutoFitRecyclerView) this.first).setAdapter(new MusicAdapter(activity.musicList, activity, activity));
                break;
            }
            // Kind 4: first is the music album fragment's root view and second the fragment; its
            // albums fill the two-column grid.
            case 4: {
                View view = (View) this.first;
                MusicAlbumFragment fragment = (MusicAlbumFragment) this.second;
                ((AutoFitRecyclerView) view.findViewById(R.id.music_folder_album))
                        .setAdapter(new AlbumAdapter(fragment.albumList, fragment.requireContext(), fragment));
                break;
            }
            // Kind 6: first is the video folder's root view and second its fragment; the
            // folder's videos fill the grid and the loader goes away.
            case 6: {
                View view = (View) this.first;
                VideoDetailFragment fragment = (VideoDetailFragment) this.second;
                ((AutoFitRecyclerView) view.findViewById(R.id.recycler_video_detail))
                        .setAdapter(new VideoAdapter(fragment.videos, fragment.requireContext(), fragment));
                ((ProgressBar) view.findViewById(R.id.loader_video_detail)).setVisibility(View.GONE);
                break;
            }
            // Kind 5: first is the photo album fragment and second its root view; the scanned
            // folders fill the folder grid and the loader goes away.
            case 5: {
                PhotoAlbumFragment fragment = (PhotoAlbumFragment) this.first;
                View view = (View) this.second;
                ((AutoFitRecyclerView) view.findViewById(R.id.folderRecycler))
                        .setAdapter(new VideoFolderAdapter(fragment.folders, fragment.requireContext(), fragment));
                ((ProgressBar) view.findViewById(R.id.loader)).setVisibility(View.GONE);
                break;
            }
        }
    }
}
