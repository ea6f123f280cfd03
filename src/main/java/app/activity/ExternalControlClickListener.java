/*
 * One listener class serves three buttons of ExternalControlActivity, chosen by position. Position
 * 0 stops remote playback on the activity's cast session and closes the activity. Position 1 opens
 * a bottom sheet with the media queue in a three-row horizontal grid and a repeat-all count. Any
 * other value builds a cast-aware volume helper for the activity's seek bar and has it update.
 * Each branch reads activity state directly (mCastSession, mediaList, binding), so those must be
 * set before the matching button is clicked.
 */
package app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.UiUpdateRunnable;
import databinding.ExternalControlBinding;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalControlActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public final class ExternalControlClickListener implements View.OnClickListener {
    /**
     * 0 stops and closes, 1 shows the queue; all other values reach the volume branch.
     */
    public final int position;
    public final ExternalControlActivity activity;

    public ExternalControlClickListener(ExternalControlActivity externalControlActivity, int i) {
        this.position = i;
        this.activity = externalControlActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        ExternalControlActivity externalControlActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ExternalControlActivity.staticInitMarker;
                h8.d0_2.f(externalControlActivity, "this$0");
                CastSession castSession = externalControlActivity.mCastSession;
                // A null session ends the click in an exception, so playback is not stopped and
                // the activity is not finished.
                if (castSession == null) {
                    h8.d0_2.P("mCastSession");
                    throw null;
                }
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                // With no remote client, stop is skipped but the activity still finishes.
                if (remoteMediaClient != null) {
                    remoteMediaClient.stop();
                }
                externalControlActivity.finish();
                break;
            case 1:
                int i3 = ExternalControlActivity.staticInitMarker;
                h8.d0_2.f(externalControlActivity, "this$0");
                h9.g_2 bottomSheetQueueDialog =
                        new h9.g_2(externalControlActivity);
                bottomSheetQueueDialog.setContentView(R.layout.bottom_sheet_music_queue);
                AutoFitRecyclerView autoFitRecyclerView =
                        (AutoFitRecyclerView)
                                bottomSheetQueueDialog.findViewById(
                                        R.id.expanded_controller_recycler_bottom);
                TextView textView = (TextView) bottomSheetQueueDialog.findViewById(R.id.tv_repeat);
                if (autoFitRecyclerView != null) {
                    // Span count 3 with orientation 0, RecyclerView's horizontal orientation,
                    // gives three rows that scroll sideways.
                    autoFitRecyclerView.setLayoutManager(
                            new GridLayoutManager(externalControlActivity, 3, 0, false));
                }
                // The recycler is passed along even when findViewById returned null for it.
                externalControlActivity.runOnUiThread(
                        new UiUpdateRunnable(autoFitRecyclerView, externalControlActivity, 1));
                if (textView != null) {
                    ArrayList arrayList = externalControlActivity.mediaList;
                    // A null mediaList prints "Repeat all(null)"; a list of 12 items prints
                    // "Repeat all(12)".
                    textView.setText(
                            "Repeat all(" + (arrayList != null ? Integer.valueOf(arrayList.size()) : null) + ")");
                }
                bottomSheetQueueDialog.show();
                break;
            default:
                int i4 = ExternalControlActivity.staticInitMarker;
                h8.d0_2.f(externalControlActivity, "this$0");
                Lifecycle lifecycle = externalControlActivity.getLifecycle();
                h8.d0_2.e(lifecycle, "<get-lifecycle>(...)");
                ExternalControlBinding externalControlBinding = externalControlActivity.binding;
                // A null binding ends the click in an exception before any volume work.
                if (externalControlBinding == null) {
                    h8.d0_2.P("binding");
                    throw null;
                }
                AppCompatSeekBar appCompatSeekBar = externalControlBinding.seekbarExternal;
                h8.d0_2.e(appCompatSeekBar, "seekbarExternal");
                // Each click builds a fresh volumizer tied to the activity's lifecycle and the
                // external seek bar, then calls update(0) on its volumeUpdater.
                new SeekBarCastAwareVolumizer(
                        externalControlActivity, lifecycle, appCompatSeekBar, externalControlActivity)
                        .volumeUpdater.update(0);
                break;
        }
    }
}
