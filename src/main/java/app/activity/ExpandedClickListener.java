/*
 * Serves the click handlers of the VideosExpanded screen, with classId choosing the action. The
 * actions are: go back, set the volume to 0 through the volumizer, page the ViewPager2 back or
 * forward, stop the receiver and close, show the queue bottom sheet, step the cast volume down, or
 * start auto-advance. Each branch reads the activity's fields at click time, so binding must be
 * set before a paging click or that click throws. The auto-play listener is kept in this instance,
 * so each listener object tracks only what it added itself.
 */
package app.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.adapters.UiUpdateRunnable;

import databinding.VideosExpandedBinding;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public final class ExpandedClickListener implements View.OnClickListener {
    public final int classId;
    public final VideosExpanded target;
    /**
     * Holds the ExpandedProgressListener added by the last auto-play click, so that a later click
     * can remove it. It is null until the first such click.
     */
    private RemoteMediaClient.ProgressListener progressListener;

    public ExpandedClickListener(VideosExpanded videosExpanded, int i) {
        this.classId = i;
        this.target = videosExpanded;
    }

    @Override 
    public final void onClick(View view) {
        Double volume;
        try {
            int i = this.classId;
            final VideosExpanded videosExpanded = this.target;
            switch (i) {
                case 0:
                    int i2 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    videosExpanded.onBackPressed();
                    return;
                case 1:
                    int i3 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    SeekBarCastAwareVolumizer seekBarCastAwareVolumizer = videosExpanded.volumizer;
                    if (seekBarCastAwareVolumizer != null) {
                        // Volume 0 is sent only when a volumizer exists; otherwise the click is
                        // ignored.
                        seekBarCastAwareVolumizer.volumeController.setVolume(0);
                    }
                    return;
                case 2:
                    int i4 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    VideosExpandedBinding videosExpandedBinding = videosExpanded.binding;
                    if (videosExpandedBinding != null) {
                        ViewPager2 viewPager2 = videosExpandedBinding.viewPager;
                        // The current item changes first, and refreshCurrentItem then runs against
                        // the new position. At item 0 the request is for item -1.
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                        videosExpanded.refreshCurrentItem();
                        return;
                    }
                    h8.d0_2.P("binding");
                    throw null;
                case 3:
                    int i5 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    VideosExpandedBinding videosExpandedBinding2 = videosExpanded.binding;
                    if (videosExpandedBinding2 != null) {
                        ViewPager2 viewPager22 = videosExpandedBinding2.viewPager;
                        viewPager22.setCurrentItem(viewPager22.getCurrentItem() + 1);
                        videosExpanded.refreshCurrentItem();
                        return;
                    }
                    h8.d0_2.P("binding");
                    throw null;
                case 4:
                    int i6 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    CastSession castSession = videosExpanded.castSession;
                    RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
                    if (remoteMediaClient != null) {
                        // Stop is sent only when a session with a media client exists, but the
                        // screen finishes either way.
                        remoteMediaClient.stop();
                    }
                    videosExpanded.finish();
                    return;
                case 5:
                    int i7 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    h9.g_2 bottomSheetQueueDialog = new h9.g_2(videosExpanded);
                    bottomSheetQueueDialog.setContentView(R.layout.bottom_sheet_music_queue);
                    AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) bottomSheetQueueDialog.findViewById(R.id.expanded_controller_recycler_bottom);
                    TextView textView = (TextView) bottomSheetQueueDialog.findViewById(R.id.tv_repeat);
                    if (autoFitRecyclerView != null) {
                        // The queue appears as a three-column grid. Its contents are filled by
                        // UiUpdateRunnable mode 2, posted to the UI thread.
                        autoFitRecyclerView.setLayoutManager(new GridLayoutManager(videosExpanded, 3));
                    }
                    videosExpanded.runOnUiThread(new UiUpdateRunnable(autoFitRecyclerView, videosExpanded, 2));
                    if (textView != null) {
                        // For a queue of 5 items the label reads "Repeat all(5)".
                        textView.setText("Repeat all(" + videosExpanded.getQueue().size() + ")");
                    }
                    bottomSheetQueueDialog.show();
                    return;
                case 6:
                    int i8 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    // The step applies to the session manager's current session, but its starting
                    // volume comes from the activity's castSession field. For a reading of 0.50
                    // the new volume is 0.49.
                    CastSession currentCastSession = videosExpanded.getCastContext().getSessionManager().getCurrentCastSession();
                    if (currentCastSession != null) {
                        CastSession castSession2 = videosExpanded.castSession;
                        volume = castSession2 != null ? Double.valueOf(castSession2.getVolume()) : null;
                        h8.d0_2.c(volume);
                        currentCastSession.setVolume(volume.doubleValue() - 0.01d);
                        return;
                    }
                    return;
                default:
                    int i9 = VideosExpanded.FLAGS;
                    h8.d0_2.f(videosExpanded, "this$0");
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(videosExpanded, "Auto Play", 0).show();
                    RemoteMediaClient remoteMediaClient2 = videosExpanded.remoteMediaClient;
                    if (remoteMediaClient2 != null) {
                        // The listener added by an earlier click is removed before a new one is added.
                        if (this.progressListener != null) {
                            remoteMediaClient2.removeProgressListener(this.progressListener);
                        }
                        // An interval of 0 is passed. As ExpandedProgressListener shows, the
                        // listener advances the pager when playback reaches its end.
                        this.progressListener = new ExpandedProgressListener(videosExpanded);
                        remoteMediaClient2.addProgressListener(this.progressListener, 0L);
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Any Throwable, checked ones included, leaves onClick unchanged and unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is. The
        // declared RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
