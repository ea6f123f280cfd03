/*
 * Handles clicks on the MusicExpanded screen according to an action number: back, auto play on,
 * stop and close, queue sheet, volume down, volume helper start, volume up, next track, and by
 * default the previous track. Branches read and write MusicExpanded fields directly (autoPlay,
 * autoPlaySelected, castSession, currentPosition, currentTrack, binding), so this listener shares
 * the activity's state. The whole switch sits in a try block that rethrows any Throwable unchanged
 * through sneakyThrow.
 */
package app.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.MusicExpandedBinding;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;
import zenrevo.tvcast.casttotv.screencast.miracast.helper.SeekBarCastAwareVolumizer;

public final class MusicExpandedClickListener implements View.OnClickListener {
    public final MusicExpanded activity;
    /**
     * 0 back, 1 auto play on, 2 stop and finish, 3 queue sheet, 4 volume down, 5 volumizer start,
     * 6 volume up, 7 next; any other value steps back one track.
     */
    public final int action;

    public MusicExpandedClickListener(MusicExpanded musicExpanded, int i) {
        this.action = i;
        this.activity = musicExpanded;
    }

    @Override
    public final void onClick(View view) {
        // Unchecked exceptions are rethrown unchanged as well, so the wrapper changes nothing for
        // them.
        try {
            RemoteMediaClient remoteMediaClient;
            int i = this.action;
            MusicExpanded musicExpanded = this.activity;
            switch (i) {
                case 0:
                    int i2 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    musicExpanded.onBackPressed();
                    break;
                case 1:
                    int i3 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    Toast.makeText(musicExpanded, "Auto Play", 0).show();
                    // Both flags are set here, but action 2 turns only autoPlay off again and
                    // leaves autoPlaySelected true.
                    musicExpanded.autoPlay = true;
                    musicExpanded.autoPlaySelected = true;
                    break;
                case 2:
                    int i4 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    musicExpanded.autoPlay = false;
                    CastSession castSession = musicExpanded.castSession;
                    // A missing session or remote client leaves remoteMediaClient null, so stop is
                    // skipped while the screen still finishes.
                    if (castSession == null || (remoteMediaClient = castSession.getRemoteMediaClient()) == null) {
                        remoteMediaClient = null;
                    }
                    if (remoteMediaClient != null) {
                        remoteMediaClient.stop();
                    }
                    musicExpanded.finish();
                    break;
                case 3:
                    int i5 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    h9.g_2 bottomSheetQueueDialog =
                            new h9.g_2(musicExpanded);
                    bottomSheetQueueDialog.setContentView(R.layout.bottom_sheet_music_queue);
                    AutoFitRecyclerView autoFitRecyclerView =
                            (AutoFitRecyclerView)
                                    bottomSheetQueueDialog.findViewById(
                                            R.id.expanded_controller_recycler_bottom);
                    TextView textView = (TextView) bottomSheetQueueDialog.findViewById(R.id.tv_repeat);
                    if (autoFitRecyclerView != null) {
                        // Orientation 1 is vertical, so the queue shows as a single vertical list.
                        autoFitRecyclerView.setLayoutManager(new LinearLayoutManager(musicExpanded, 1, false));
                    }
                    if (autoFitRecyclerView != null) {
                        // Uses the activity's current queueAdapter, so the sheet shows whatever
                        // that adapter holds at click time.
                        autoFitRecyclerView.setAdapter(musicExpanded.queueAdapter);
                    }
                    musicExpanded.runOnUiThread(new MusicRunnable(musicExpanded, 0));
                    if (textView != null) {
                        // A null track list prints "Repeat all(null)"; eight tracks print "Repeat
                        // all(8)".
                        ArrayList arrayList = musicExpanded.getTrackList();
                        textView.setText(
                                "Repeat all(" + (arrayList != null ? Integer.valueOf(arrayList.size()) : null) + ")");
                    }
                    bottomSheetQueueDialog.show();
                    break;
                case 4:
                    int i6 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    // The volume is written to the session manager's current session, but the
                    // starting level is read from the activity's own castSession field.
                    CastSession currentCastSession =
                            musicExpanded.getCastContext().getSessionManager().getCurrentCastSession();
                    if (currentCastSession != null) {
                        CastSession castSession2 = musicExpanded.castSession;
                        Double valueOf = castSession2 != null ? Double.valueOf(castSession2.getVolume()) : null;
                        // If castSession is null while a current session exists, valueOf is null
                        // and the click ends in an exception before setVolume.
                        h8.d0_2.c(valueOf);
                        // Steps by 0.01 on the cast 0.0 to 1.0 volume scale: 0.50 becomes 0.49.
                        currentCastSession.setVolume(valueOf.doubleValue() - 0.01d);
                        break;
                    }
                    break;
                case 5:
                    int i7 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    Lifecycle lifecycle = musicExpanded.getLifecycle();
                    h8.d0_2.e(lifecycle, "<get-lifecycle>(...)");
                    MusicExpandedBinding musicExpandedBinding = musicExpanded.binding;
                    if (musicExpandedBinding == null) {
                        h8.d0_2.P("binding");
                        throw null;
                    }
                    AppCompatSeekBar appCompatSeekBar = musicExpandedBinding.seekbar1;
                    h8.d0_2.e(appCompatSeekBar, "seekbar1");
                    // Each click creates a new volumizer for seekbar1 and the activity's
                    // lifecycle, then starts it at once with onStart.
                    new SeekBarCastAwareVolumizer(
                            musicExpanded, lifecycle, appCompatSeekBar, musicExpanded).onStart();
                    break;
                case 6:
                    int i8 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    CastSession currentCastSession2 =
                            musicExpanded.getCastContext().getSessionManager().getCurrentCastSession();
                    if (currentCastSession2 != null) {
                        CastSession castSession3 = musicExpanded.castSession;
                        Double valueOf2 = castSession3 != null ? Double.valueOf(castSession3.getVolume()) : null;
                        h8.d0_2.c(valueOf2);
                        // Mirrors action 4 in the other direction: 0.50 becomes 0.51.
                        currentCastSession2.setVolume(valueOf2.doubleValue() + 0.01d);
                        break;
                    }
                    break;
                case 7:
                    int i9 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    musicExpanded.playNextTrack();
                    break;
                default:
                    int i10 = MusicExpanded.staticInitMarker;
                    h8.d0_2.f(musicExpanded, "this$0");
                    int i11 = musicExpanded.currentPosition;
                    // Steps back only while currentPosition is above 0, so position 0 never
                    // moves back. From 3 it goes to 2 and plays list entry 2.
                    if (i11 > 0) {
                        // The index is lowered before the lookup, so currentTrack matches the new
                        // position; get throws if that index is not below the list size.
                        musicExpanded.currentPosition = i11 - 1;
                        musicExpanded.currentTrack = (Track) musicExpanded.getTrackList().get(musicExpanded.currentPosition);
                        musicExpanded.playCurrentTrack();
                        break;
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // CastSession.setVolume declares IOException; pass it on unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, is thrown as
     * it is. The RuntimeException return type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
