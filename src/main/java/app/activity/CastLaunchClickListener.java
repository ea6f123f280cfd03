/*
 * Handles a click that casts one local media item, in one of two modes chosen by classId. With
 * classId 0 the activity is an ExternalActivity. The listener reads the cast state and opens the
 * device chooser when no device is connected; in state 4 it registers an ExternalLaunchCallback
 * and loads the media on the receiver. With any other classId the activity is an
 * ExternalControlActivity, and the click only attaches an ExternalProgressListener to the
 * session's RemoteMediaClient.
 */
package app.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

import cast.volume.CastMediaHelper;

import fc.n_2;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.ExternalControlActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class CastLaunchClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final String mediaPath;
    public final String mediaMime;
    /**
     * A value of 0 selects the ExternalActivity branch and any other value the
     * ExternalControlActivity branch. The stored activity must be of the matching type, or onClick
     * fails with a ClassCastException.
     */
    public final int classId;

    public CastLaunchClickListener(AppCompatActivity appCompatActivity, String str, String str2, int i) {
        this.activity = appCompatActivity;
        this.mediaPath = str;
        this.mediaMime = str2;
        this.classId = i;
    }

    @Override 
    public final void onClick(View view) {
        MediaInfo mediaInfo;
        switch (this.classId) {
            case 0:
                AppCompatActivity appCompatActivity = this.activity;
                final String str = this.mediaPath;
                final String str2 = this.mediaMime;
                ExternalActivity externalActivity = (ExternalActivity) appCompatActivity;
                int i = ExternalActivity.FLAGS;
                h8.d0_2.f(externalActivity, "this$0");
                CastContext castContext = externalActivity.castContext;
                // This is null when the activity has no CastContext. A null state matches none of
                // the checks below, so the click then does nothing.
                Integer valueOf = castContext != null ? Integer.valueOf(castContext.getCastState()) : null;
                oe.a_2 logger = oe.b_2.a;
                Object[] objArr = new Object[0];
                logger.getClass();
                oe.a_2.a(objArr);
                // States 1-3: no device connected yet
                boolean notConnected = true;
                // Worked case: state 2 makes the second clause false, so notConnected stays true.
                // State 4 passes all three clauses and sets notConnected to false.
                if ((valueOf == null || valueOf.intValue() != 2) && (valueOf == null || valueOf.intValue() != 1) && (valueOf == null || valueOf.intValue() != 3)) {
                    notConnected = false;
                }
                if (notConnected) {
                    CastContext castContext2 = externalActivity.castContext;
                    // Without a CastContext the chooser cannot be shown, and the click is dropped.
                    if (castContext2 != null) {
                        i4.c_2.D(externalActivity);
                        CastMediaHelper.showDeviceChooser(externalActivity, castContext2);
                        return;
                    }
                    return;
                }
                // Any state other than 1 to 4 falls through to the final return with no action.
                if (valueOf != null && valueOf.intValue() == 4) {
                    ArrayList arrayList = new ArrayList();
                    // The path fills three of the five pictureFacer fields. The single-item list
                    // is then serialized and carried to ExternalControlActivity through the
                    // callback as playlistJson.
                    arrayList.add(new pictureFacer(str, str, null, str, null));
                    String playlistJson = new n_2().d(arrayList, arrayList.getClass());
                    CastSession castSession = externalActivity.castSession;
                    RemoteMediaClient remoteMediaClient2 = castSession != null ? castSession.getRemoteMediaClient() : null;
                    if (remoteMediaClient2 != null) {
                        // The callback is registered before load is called, so the status update
                        // from this load reaches it. The callback then opens
                        // ExternalControlActivity and unregisters itself.
                        remoteMediaClient2.registerCallback(new ExternalLaunchCallback(externalActivity, str, str2, playlistJson, remoteMediaClient2));
                    }
                    // Only a non-null MIME type that od.h_2.g0 matches against "video", with the
                    // true flag, takes the video builder. A null MIME type uses buildMediaInfo.
                    if (str2 == null || !od.h_2.g0(str2, "video", true)) {
                        if (remoteMediaClient2 != null) {
                            MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
                            // A null path sends a load request with no MediaInfo. Otherwise the
                            // path is used for all three builder arguments.
                            if (str != null) {
                                i4.c_2.D(externalActivity);
                                mediaInfo = CastMediaHelper.buildMediaInfo(str, str, str);
                            } else {
                                mediaInfo = null;
                            }
                            builder.setMediaInfo(mediaInfo);
                            // Playback starts at once from position 0.
                            builder.setAutoplay(Boolean.TRUE);
                            builder.setCurrentTime(0L);
                            remoteMediaClient2.load(builder.build());
                            return;
                        }
                        return;
                    }
                    if (remoteMediaClient2 != null) {
                        MediaLoadRequestData.Builder builder2 = new MediaLoadRequestData.Builder();
                        if (str != null) {
                            i4.c_2.D(externalActivity);
                            mediaInfo = CastMediaHelper.buildVideoMediaInfo(str, str, str);
                        } else {
                            mediaInfo = null;
                        }
                        builder2.setMediaInfo(mediaInfo);
                        builder2.setAutoplay(Boolean.TRUE);
                        builder2.setCurrentTime(0L);
                        remoteMediaClient2.load(builder2.build());
                        return;
                    }
                    return;
                }
                return;
            default:
                AppCompatActivity appCompatActivity3 = this.activity;
                final String str3 = this.mediaPath;
                final String str4 = this.mediaMime;
                ExternalControlActivity externalControlActivity = (ExternalControlActivity) appCompatActivity3;
                int i2 = ExternalControlActivity.FLAGS;
                h8.d0_2.f(externalControlActivity, "this$0");
                CastSession castSession2 = externalControlActivity.mCastSession;
                // The control activity must already hold a cast session; a null one ends the click
                // in an exception.
                if (castSession2 == null) {
                    h8.d0_2.P("mCastSession");
                    throw null;
                }
                RemoteMediaClient remoteMediaClient3 = castSession2.getRemoteMediaClient();
                if (remoteMediaClient3 != null) {
                    // A progress interval of 0 is passed. This branch loads no media itself.
                    remoteMediaClient3.addProgressListener(new ExternalProgressListener(externalControlActivity, str3, remoteMediaClient3, str4), 0L);
                    return;
                }
                return;
        }
    }
}
