package app.scan;

import android.app.Activity;

import albumui.AllVideoFragment;
import albumui.PhotoFragment;
import app.media.ui.UiUpdateTask;
import ui.UiUpdateRunnable;

/**
 * Runs a media scan on a background executor once storage access is granted, then posts the list
 * update to the main thread. kind decides how target is cast.
 */
public final class PhotoScanRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PhotoScanRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1: target is the ALL video fragment. Every video is read with the fragment's
            // loader (none yet: no list) and its grid is refreshed on the main thread.
            case 1: {
                AllVideoFragment fragment = (AllVideoFragment) this.target;
                fragment.videoList = fragment.videoLoader != null ? fragment.videoLoader.queryVideosByPath("") : null;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiUpdateRunnable(fragment, 2));
                }
                break;
            }
            // Kind 2: target is the ALL photo fragment. Every picture is read again and the grid
            // of the fragment's view gets a new adapter.
            case 2: {
                PhotoFragment fragment = (PhotoFragment) this.target;
                fragment.pictures = fragment.photoAdapter.queryImagesByPath("");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiUpdateTask(fragment.requireView(), fragment, 2));
                }
                break;
            }
        }
    }
}
