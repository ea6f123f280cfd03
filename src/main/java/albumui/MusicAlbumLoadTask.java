/*
 * Runs on a worker thread. It loads albums through the MediaQuery into the fragment's albumList,
 * then posts a UiRunnable with the root view to the UI thread if the fragment still has an
 * activity. With no activity, the list is stored but nothing is posted.
 */
package albumui;

import android.app.Activity;
import android.view.View;

import app.media.MediaQuery;
import ui.UiRunnable;

public final class MusicAlbumLoadTask implements Runnable {

    public MusicAlbumLoadTask(MusicAlbumFragment fragment, MediaQuery loader, View rootView) {
        this.fragment = fragment;
        this.loader = loader;
        this.rootView = rootView;
    }

    @Override
    public final void run() {
        MusicAlbumFragment fragment = this.fragment;
        MediaQuery loader = this.loader;
        View rootView = this.rootView;
        fragment.albumList = loader.queryAlbums();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiRunnable(rootView, fragment,  4));
            return;
        }
        return;
    }

    public final MusicAlbumFragment fragment;
    public final MediaQuery loader;
    public final View rootView;
}
