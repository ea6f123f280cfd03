package app.scan;

import android.app.Activity;
import android.view.View;

import albumui.PhotoFragment;
import app.media.ui.UiUpdateTask;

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
            // Kind 2: target is the ALL photo fragment. Every picture is read again and the grid
            // of the fragment's view gets a new adapter.
            case 2: {
                PhotoFragment fragment = (PhotoFragment) this.target;
                fragment.pictures = fragment.photoAdapter.queryImagesByPath("");
                Activity activity = fragment.getActivity();
                View view = fragment.getView();
                if (activity != null && view != null) {
                    activity.runOnUiThread(new UiUpdateTask(view, fragment, 2));
                }
                break;
            }
        }
    }
}
