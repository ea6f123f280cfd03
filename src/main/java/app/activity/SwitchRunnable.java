/*
 * Runs one of four small UI updates, chosen by classId, on a target whose type depends on that id.
 * The updates are: show a VideoActivity dialog, attach a picture adapter to a VideosExpanded list,
 * or end the swipe-refresh spinner on a photo or video album fragment. The target is stored as
 * Object and cast inside run. A target of the wrong type therefore fails there with a
 * ClassCastException, not at construction.
 */
package app.activity;

import android.app.Dialog;

import app.casting.PhotoAlbumFragment;
import app.casting.VideoAlbumFragment;

import app.cast.control.FolderPictureAdapter;

import databinding.FragmentVideoAlbumBinding;
import databinding.VideosExpandedBinding;

import welterio.VideoActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class SwitchRunnable implements Runnable {
    public final int classId;
    /**
     * The real type depends on classId: 0 is VideoActivity, 1 is VideosExpanded, 2 is
     * PhotoAlbumFragment, and any other value is VideoAlbumFragment.
     */
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        super();
        this.classId = i;
        this.target = obj;
    }

    @Override 
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                VideoActivity videoActivity = (VideoActivity) obj;
                h8.d0_2.f(videoActivity, "this$0");
                Dialog dialog = videoActivity.dialog;
                // A dialog that has not been created yet is skipped without error.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 1:
                VideosExpanded videosExpanded = (VideosExpanded) obj;
                // The adapter is attached to the recycler first and then given mediaItems. The
                // activity is passed for both remaining arguments of setData.
                FolderPictureAdapter folderPictureAdapter = new FolderPictureAdapter(1);
                VideosExpandedBinding videosExpandedBinding = videosExpanded.binding;
                if (videosExpandedBinding != null) {
                    videosExpandedBinding.mediaRecycler.setAdapter(folderPictureAdapter);
                    folderPictureAdapter.setData(videosExpanded.mediaItems, videosExpanded, videosExpanded);
                    return;
                } else {
                    h8.d0_2.P("binding");
                    throw null;
                }
            case 2:
                PhotoAlbumFragment photoAlbumFragment = (PhotoAlbumFragment) obj;
                h8.d0_2.f(photoAlbumFragment, "this$0");
                FragmentVideoAlbumBinding fragmentVideoAlbumBinding = photoAlbumFragment.binding;
                if (fragmentVideoAlbumBinding != null) {
                    // Only the refresh indicator is stopped. A missing binding ends the run with
                    // an exception.
                    fragmentVideoAlbumBinding.swipeRefresh.setRefreshing(false);
                    return;
                } else {
                    h8.d0_2.P("binding");
                    throw null;
                }
            default:
                VideoAlbumFragment videoAlbumFragment = (VideoAlbumFragment) obj;
                int adapterMode = VideoAlbumFragment.ADAPTER_MODE;
                h8.d0_2.f(videoAlbumFragment, "this$0");
                FragmentVideoAlbumBinding fragmentVideoAlbumBinding2 = videoAlbumFragment.binding;
                if (fragmentVideoAlbumBinding2 != null) {
                    fragmentVideoAlbumBinding2.swipeRefresh.setRefreshing(false);
                    return;
                } else {
                    h8.d0_2.P("binding");
                    throw null;
                }
        }
    }
}
