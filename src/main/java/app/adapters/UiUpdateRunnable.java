/*
 * Runs one of six view updates chosen by kind, casting target and argument to the types that
 * branch expects. Kinds 0, 1, 2 and 4 touch views directly. Kind 3 reads all videos and then
 * passes a SwitchRunnable to runOnUiThread. The default branch makes the argument view visible.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ListBinding;
import app.casting.ImageViewFragment;
import app.ui.adapter.MediaAdapter;
import app.cast.control.FolderPictureAdapter;
import app.cast.control.MediaStoreReader;
import app.activity.SwitchRunnable;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalControlActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UiUpdateRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ArtistViewHolder holder = (ArtistViewHolder) target;
                // Shows field a of the argument followed by " Media", so a value of 12 reads "12
                // Media".
                id.q_2 mediaCount = (id.q_2) argument;
                ((TextView) holder.itemView.findViewById(R.id.folderSize)).setText(mediaCount.a + " Media");
            }
            case 1 -> {
                // A null recycler view skips the update; a null mediaList sets a null adapter,
                // which leaves the list empty.
                RecyclerView rvAlbumRecyclerView = (AutoFitRecyclerView) target;
                ExternalControlActivity easyClickListener = (ExternalControlActivity) argument;
                if (rvAlbumRecyclerView != null) {
                    ArrayList mediaList = easyClickListener.mediaList;
                    rvAlbumRecyclerView.setAdapter(mediaList != null ? new MediaAdapter(mediaList, easyClickListener, easyClickListener) : null);
                }
            }
            case 2 -> {
                RecyclerView rvAlbumRecyclerView = (AutoFitRecyclerView) target;
                VideosExpanded easyClickListener = (VideosExpanded) argument;
                if (rvAlbumRecyclerView != null) {
                    // The activity is passed as both listener arguments of MediaAdapter.
                    rvAlbumRecyclerView.setAdapter(new MediaAdapter(easyClickListener.getVideos(), easyClickListener, easyClickListener));
                }
            }

            case 3 -> {
                VideosExpanded easyClickListener = (VideosExpanded) target;
                // getAllVideos runs on whatever thread runs this runnable; only the follow-up
                // SwitchRunnable of kind 1 goes through runOnUiThread.
                ArrayList allVideos = ((MediaStoreReader) argument).getAllVideos();
                easyClickListener.videoList = allVideos;
                easyClickListener.runOnUiThread(new SwitchRunnable(easyClickListener, 1));
            }
            case 4 -> {
                ImageViewFragment easyClickListener = (ImageViewFragment) target;
                ArrayList picList = (ArrayList) argument;

                // The adapter is attached before it has data, and setData is skipped when the
                // fragment has no context, leaving the list empty.
                FolderPictureAdapter adapter = new FolderPictureAdapter(1);
                ListBinding binding = easyClickListener.binding;
                ((AutoFitRecyclerView) binding.recyclerView).setAdapter(adapter);
                Context it;
                if ((it = easyClickListener.getContext()) != null) {
                    adapter.setData(picList, it, easyClickListener);
                }

                // The progress bar is set to 8, View.GONE, whether or not data was set.
                binding = easyClickListener.binding;
                ((ProgressBar) binding.progressBar).setVisibility(8);
            }
            default -> {
                View it = (View) argument;

                // Any Throwable from setVisibility is caught and handed to ae.j_2.j, so it does
                // not escape run().
                try {
                    it.setVisibility(View.VISIBLE);
                } catch (Throwable throwable) {
                    ae.j_2.j(throwable);
                }

            }
        }
    }
}
