package ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

import albumui.PhotoFragment;
import app.media.ui.UiUpdateTask;

/**
 * Runs on a background executor: loads what its kind needs, then posts the view update to the
 * main thread. kind decides how first and second are cast.
 */
public final class UiRunnableTwo implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public UiRunnableTwo(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 1 (posted to the main thread): first is a media controller and second the loader
            // view, which is shown while the receiver loads.
            case 1: {
                ((UIMediaController) this.first).bindViewToLoadingIndicator((View) this.second);
                break;
            }
            // Kind 2: first is the ALL photo fragment and second its root view. Every picture is
            // read here, off the main thread; UiUpdateTask kind 2 then sets the grid's adapter.
            case 2: {
                PhotoFragment fragment = (PhotoFragment) this.first;
                View view = (View) this.second;
                fragment.pictures = fragment.photoAdapter.queryImagesByPath("");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiUpdateTask(view, fragment, 2));
                }
                break;
            }
        }
    }
}
