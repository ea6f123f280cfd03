/*
 * Runnable with three jobs chosen by type, where first and second hold different objects for each
 * type. Type 0 loads images into the image screen's pictures list and then posts the adapter setup
 * to the UI thread. Type 1 fills an image fragment's list and hides its loader. Any other type
 * shows a video album fragment's folders. Types 1 and above touch views directly, so they must run
 * on the UI thread.
 */
package app.cast.controls;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.media.AlbumFolder;
import app.media.MediaQuery;
import media.VideoFolderAdapter;
import albumui.ImageViewFragment;
import albumui.VideoAlbumFragment;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class DeferredUiRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public DeferredUiRunnable(Object obj, Object obj2, int i) {

        this.type = i;

        this.first = obj;

        this.second = obj2;
    }

    @Override
    public final void run() {

        switch (this.type) {

            case 0:
                CostumImageExpanded activity = (CostumImageExpanded) this.first;

                // This query runs on whatever thread calls run. The view work is deferred through
                // runOnUiThread to SkuDetailsRunnable type 0, which reads the freshly assigned
                // pictures.
                activity.pictures = ((MediaQuery) this.second).queryImagesByPath("");

                activity.runOnUiThread(new SkuDetailsRunnable(activity, 0));
                break;
            case 1:
                View view = (View) this.first;

                ImageViewFragment imageViewFragment = (ImageViewFragment) this.second;

                ((AutoFitRecyclerView) view.findViewById(R.id.recycler)).setAdapter(new app.media.ui.VideoAdapter(imageViewFragment.imageList, imageViewFragment.getContext(), imageViewFragment));

                ((ProgressBar) view.findViewById(R.id.loader)).setVisibility(View.GONE);
                break;

            default:
                VideoAlbumFragment videoAlbumFragment = (VideoAlbumFragment) this.first;

                View view2 = (View) this.second;

                ArrayList<AlbumFolder> arrayList = videoAlbumFragment.videos;

                // The folder list must be loaded before this runs. A null list throws an
                // uninitialized-property error instead of showing an empty list.
                if (arrayList == null) {

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("folds");
                    throw null;
                }
                VideoFolderAdapter videoFolderAdapter = new VideoFolderAdapter(arrayList, videoAlbumFragment.getContext(), videoAlbumFragment);

                RecyclerView recyclerView = (AutoFitRecyclerView) view2.findViewById(R.id.video_folder_album);

                // If the layout has no folder list view, the adapter is built but not attached.
                if (recyclerView != null) {

                    recyclerView.setAdapter(videoFolderAdapter);
                    break;
                } else {
                    break;
                }
        }
    }
}
