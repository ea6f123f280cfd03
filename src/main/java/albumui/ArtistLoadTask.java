/*
 * Background job for MusicArtistFragment: it replaces the fragment's musicList with the result of
 * queryAlbums, then posts a UiUpdateTask with code 1 to the UI thread so the list can be shown
 * there.
 */
package albumui;

import android.app.Activity;
import android.view.View;

import app.media.MediaQuery;
import app.media.ui.UiUpdateTask;

public final class ArtistLoadTask implements Runnable {
    public final MusicArtistFragment fragment;
    public final MediaQuery loader;
    public final View view;
    
    public ArtistLoadTask(final MusicArtistFragment fragment, final MediaQuery loader, final View view) {
        this.fragment = fragment;
        this.loader = loader;
        this.view = view;
    }
    
    @Override
    public final void run() {
        final MusicArtistFragment fragment = this.fragment;
        final MediaQuery loader = this.loader;
        final View view = this.view;
        fragment.musicList = loader.queryAlbums();
        final Activity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, and then no UI update is posted.
        if (activity != null) {
            activity.runOnUiThread(new UiUpdateTask(view, fragment, 1));
        }
    }
}
