/*
 * Routes a view click to one of sixteen small handlers picked by an integer action code fixed at
 * construction, and each handler reads its own pair of captured objects from target and extra.
 * Most branches ask the Cast SessionManager to end the current session and then dismiss a dialog.
 * Some of those also finish the owning activity. Other branches clear a search field, wrap another
 * listener, or forward a chosen track or folder to an adapter's listener. No state changes between
 * clicks beyond the three final fields, so one instance can serve repeated clicks.
 */
package app.syveno;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import kotlinsupport.KotlinIntrinsics;

import app.adapters.FolderAdapter;
import app.cast.control.FolderPictureAdapter;
import app.cast.control.PictureListener;

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalControlActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import welterio.VideoActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.imageFolder;

// Shared click listener; the action code selects which captured click handler runs.
public final class CastDialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Codes 0 through 14 each have their own case, and every other
     * value, negative ones included, falls to the folder-picture branch.
     */
    public final int action;
    /**
     * Its type depends on action: a handler, an activity, a track or an adapter. It is cast only
     * when a click arrives, so a mismatch with action shows up as a ClassCastException at click
     * time rather than at construction.
     */
    public final Object target;
    /**
     * The second captured value, likewise typed by action: a delegate listener, a Dialog, an
     * ImageView, an adapter or an imageFolder.
     */
    public final Object extra;

    /**
     * The argument order is target, extra, then action, which differs from the field order.
     * Swapping target and extra still compiles but fails with a cast error on the first click.
     */
    public CastDialogClickListener(Object target, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns directly, so no case falls through into the next.
        switch (action) {

            case 0: {
                // target must be a DialogClickHandler even though it is held as a
                // BaseClickHandler. Calling getClass() dereferences holder before the delegate
                // runs, so a null holder raises NullPointerException before the delegate has
                // handled the click.
                BaseClickHandler holder = (DialogClickHandler) target;
                View.OnClickListener delegate = (View.OnClickListener) extra;
                holder.getClass();
                delegate.onClick(v);
                // setState(1) runs only after delegate.onClick returns normally; if the delegate
                // throws, the state is left unchanged.
                holder.setState(1);
                return;
            }

            case 1: {
                MainActivity this$0 = (MainActivity) target;
                Dialog $dialog = (Dialog) extra;
                String tag = MainActivity.TAG;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                // The castContext field may be null. In that case the session manager stays null
                // and ending the session is skipped, but the dialog is dismissed either way.
                SessionManager sessionManager = null;
                CastContext castContext = this$0.castContext;
                if (castContext != null) {
                    sessionManager = castContext.getSessionManager();
                }
                if (sessionManager != null) {
                    // Passing true to endCurrentSession tells the Cast framework to also stop
                    // casting on the receiver, not only to disconnect this sender.
                    sessionManager.endCurrentSession(true);
                }
                $dialog.dismiss();
                return;
            }

            case 2: {
                Track $folder = (Track) target;
                FolderAdapter this$0 = (FolderAdapter) extra;
                KotlinIntrinsics.checkNotNullParameter($folder, "$folder");
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // getAlbumId returns a Number that may be null. A track without an album id
                // produces no callback at all; otherwise the id is narrowed to long for
                // onItemClick.
                Number albumId = $folder.getAlbumId();
                if (albumId != null) {
                    long longValue = albumId.longValue();
                    String path = $folder.getPath();
                    String album = $folder.getAlbum();
                    // The third argument here is the album name, whereas action 3 passes the
                    // folder name in the same slot of the same listener.
                    this$0.listener.onItemClick(path, longValue, album);
                }
                return;
            }

            case 3: {
                Track $musicArtist = (Track) target;
                FolderAdapter this$0 = (FolderAdapter) extra;
                KotlinIntrinsics.checkNotNullParameter($musicArtist, "$musicArtist");
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                Number albumId = $musicArtist.getAlbumId();
                if (albumId != null) {
                    long longValue = albumId.longValue();
                    String path = $musicArtist.getPath();
                    String folderName = $musicArtist.getFolderName();
                    // Same callback as action 2, but labelled with getFolderName instead of
                    // getAlbum.
                    this$0.listener.onItemClick(path, longValue, folderName);
                }
                return;
            }

            case 4: {
                CostumImageExpanded this$0 = (CostumImageExpanded) target;
                Dialog $dialog = (Dialog) extra;
                int i = CostumImageExpanded.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                // Unlike the castContext field read by actions 1, 5, 8, 10 and 12,
                // getCastContext() is dereferenced directly, so this branch relies on a context
                // being returned. The session manager is then passed to a not-null check together
                // with its expression text.
                SessionManager sessionManager = this$0.getCastContext().getSessionManager();
                KotlinIntrinsics.checkNotNullExpressionValue(sessionManager, "getSessionManager(...)");
                sessionManager.endCurrentSession(true);
                // finish() runs before dismiss(), so the activity closes along with the dialog;
                // the null-tolerant branches leave their activity open.
                this$0.finish();
                $dialog.dismiss();
                return;
            }

            case 5: {
                ExternalActivity this$0 = (ExternalActivity) target;
                Dialog $dialog = (Dialog) extra;
                int i = ExternalActivity.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                SessionManager sessionManager = null;
                CastContext castContext = this$0.castContext;
                if (castContext != null) {
                    sessionManager = castContext.getSessionManager();
                }
                if (sessionManager != null) {
                    sessionManager.endCurrentSession(true);
                }
                $dialog.dismiss();
                return;
            }

            case 6: {
                ExternalControlActivity this$0 = (ExternalControlActivity) target;
                Dialog $dialog = (Dialog) extra;
                int i = ExternalControlActivity.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                // Same sequence as action 4, for ExternalControlActivity: end the session, finish,
                // then dismiss.
                SessionManager sessionManager = this$0.getCastContext().getSessionManager();
                KotlinIntrinsics.checkNotNullExpressionValue(sessionManager, "getSessionManager(...)");
                sessionManager.endCurrentSession(true);
                this$0.finish();
                $dialog.dismiss();
                return;
            }

            case 7: {
                MusicActivity this$0 = (MusicActivity) target;
                ImageView $closeIconSearch = (ImageView) extra;
                int i = MusicActivity.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // searchView may be null; the close icon below is updated whether or not it was
                // present.
                SearchView searchView = this$0.searchView;
                if (searchView != null) {
                    searchView.t("");
                }
                $closeIconSearch.setVisibility(8);
                return;
            }

            case 8: {
                MusicActivity this$0 = (MusicActivity) target;
                Dialog $dialog = (Dialog) extra;
                int i = MusicActivity.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                SessionManager sessionManager = null;
                CastContext castContext = this$0.castContext;
                if (castContext != null) {
                    sessionManager = castContext.getSessionManager();
                }
                if (sessionManager != null) {
                    sessionManager.endCurrentSession(true);
                }
                $dialog.dismiss();
                return;
            }

            case 9: {
                MusicExpanded this$0 = (MusicExpanded) target;
                Dialog $dialog = (Dialog) extra;
                int i = MusicExpanded.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                // Mirrors action 4: end the session, close MusicExpanded, then dismiss the dialog.
                SessionManager sessionManager = this$0.getCastContext().getSessionManager();
                KotlinIntrinsics.checkNotNullExpressionValue(sessionManager, "getSessionManager(...)");
                sessionManager.endCurrentSession(true);
                this$0.finish();
                $dialog.dismiss();
                return;
            }

            case 10: {
                PhotoGallery this$0 = (PhotoGallery) target;
                Dialog $dialog = (Dialog) extra;
                int i = PhotoGallery.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                SessionManager sessionManager = null;
                // Same null-tolerant pattern as action 1, applied to PhotoGallery, which stays
                // open afterwards.
                CastContext castContext = this$0.castContext;
                if (castContext != null) {
                    sessionManager = castContext.getSessionManager();
                }
                if (sessionManager != null) {
                    sessionManager.endCurrentSession(true);
                }
                $dialog.dismiss();
                return;
            }

            case 11: {
                PhotoGallery this$0 = (PhotoGallery) target;
                ImageView $closeIcon = (ImageView) extra;
                int i = PhotoGallery.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // Same search-clearing steps as action 7; only the owning activity differs.
                SearchView searchView = this$0.searchView;
                if (searchView != null) {
                    searchView.t("");
                }
                $closeIcon.setVisibility(8);
                return;
            }

            case 12: {
                VideoActivity this$0 = (VideoActivity) target;
                Dialog $dialog = (Dialog) extra;
                int i = VideoActivity.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                SessionManager sessionManager = null;
                // Null-tolerant session end as in actions 1, 5, 8 and 10; VideoActivity is not
                // finished.
                CastContext castContext = this$0.castContext;
                if (castContext != null) {
                    sessionManager = castContext.getSessionManager();
                }
                if (sessionManager != null) {
                    sessionManager.endCurrentSession(true);
                }
                $dialog.dismiss();
                return;
            }

            case 13: {
                VideoActivity this$0 = (VideoActivity) target;
                ImageView $closeIcon = (ImageView) extra;
                int i = VideoActivity.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                // Search-clearing steps shared with actions 7 and 11.
                SearchView searchView = this$0.searchView;
                if (searchView != null) {
                    searchView.t("");
                }
                $closeIcon.setVisibility(8);
                return;
            }

            case 14: {
                VideosExpanded this$0 = (VideosExpanded) target;
                Dialog $dialog = (Dialog) extra;
                int i = VideosExpanded.currentIndex;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($dialog, "$dialog");
                // Finishing variant as in actions 4, 6 and 9: the session ends, the activity
                // finishes, and then the dialog goes away.
                SessionManager sessionManager = this$0.getCastContext().getSessionManager();
                KotlinIntrinsics.checkNotNullExpressionValue(sessionManager, "getSessionManager(...)");
                sessionManager.endCurrentSession(true);
                this$0.finish();
                $dialog.dismiss();
                return;
            }

            default: {
                // Reached for any action outside 0–14. For example, an action of 15 or -1 lands
                // here, so target must then be a FolderPictureAdapter and extra an imageFolder.
                FolderPictureAdapter this$0 = (FolderPictureAdapter) target;
                imageFolder $folder = (imageFolder) extra;
                KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
                KotlinIntrinsics.checkNotNullParameter($folder, "$folder");

                PictureListener listener = this$0.listener;
                // If the adapter has no listener set, the click does nothing; otherwise the
                // folder's path and name are reported together in one call.
                if (listener != null) {
                    listener.onFolderSelected($folder.getPath(), $folder.getFolderName());
                }
                return;
            }
        }
    }
}
