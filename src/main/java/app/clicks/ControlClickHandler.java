/*
 * Turns a tap on a playback or navigation control into an action on one screen, chosen by an
 * integer code set at construction; the code fixes both the type the stored target is cast to and
 * what runs. The actions toggle an FAQ answer, flip the orientation of the expanded image view,
 * stop remote playback and close the video screen, or open the expanded screen that matches the
 * media type saved in shared preferences. Others step a how-to pager back one page, open the help
 * center, or show the rating dialog from settings. The mini-controller branch needs its lists,
 * positions and stored preference value to agree.
 */
package app.clicks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.MainFragment;
import app.billing.RatingDialogs;
import app.media.MediaItem;
import app.media.Track;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.MiniControllimage;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

public final class ControlClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes, so one instance always performs the same
     * action.
     */
    public final int type;
    /**
     * Declared as Object so one listener class can serve unrelated screens; each branch casts it
     * back, and a mismatch with type throws ClassCastException at click time.
     */
    public final Object target;

    public ControlClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        RemoteMediaClient remote2;
        switch (type) {
            case 0: {
                FaqAdapter.FaqViewHolder holder = (FaqAdapter.FaqViewHolder) target;
                // A null target passes the cast, and then this check throws before toggleAnswer is
                // reached.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.toggleAnswer();
                break;
            }
            case 1:{
                // The isFirstLoad flag is the only record of the last orientation, so anything
                // else that sets it changes what the next tap requests.
                CostumImageExpanded image = (CostumImageExpanded) target;
                int intValue = CostumImageExpanded.POSITION_NONE;
                Intrinsics.checkNotNullParameter(image, "this$0");
                // The requested orientation follows the current flag: when set it requests
                // landscape (0), when clear it requests portrait (1). Each tap flips the flag.
                if (image.isFirstLoad()) {
                    image.setFirstLoad(false);
                    image.setRequestedOrientation(0);
                } else {
                    image.setFirstLoad(true);
                    image.setRequestedOrientation(1);
                }
                break;
            }
            case 2:
                VideosExpanded expanded = (VideosExpanded) target;
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                // The session field is null when the screen holds no cast session; then no remote
                // call is made and only the local screen closes.
                CastSession currentSession = expanded.castSession;
                if (currentSession != null) {
                    remote2 = currentSession.getRemoteMediaClient();
                } else {
                    remote2 = null;
                }
                if (remote2 != null) {
                    // Stops the media on the receiver so that playback there ends along with this
                    // screen.
                    remote2.stop();
                }
                // Runs whether or not a session or media client existed, so this control always
                // closes the screen.
                expanded.finish();
                break;
            case 3:
                // The mini controller reads the saved media type, redraws its own icon with the
                // current item's artwork, and then starts the matching expanded screen.
                MiniControllimage expanded1 = (MiniControllimage)   target;
                int intValue5 =   MiniControllimage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(expanded1, "this$0");
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // this branch works only while the mini controller is attached to an activity.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(expanded1.requireActivity());
                Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(appContext)");
                String key = expanded1.getString(R.string.store_value);
                Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.store_value)");
                // The default of -1 covers a missing key. Any other stored number, such as 2,
                // matches none of the branches below, so the click does nothing.
                int valueij = prefs.getInt(key, -1);
                Log.e("ControlsProviderService", "valueij:" + valueij + " ");
                // Stored media type: 0 is a video, 1 is music, -1 (nothing stored) is an image.
                if (valueij != -1) {
                    if (valueij == 0) {
                        ArrayList<MediaItem> mediaItems = expanded1.mediaItems;
                        // A lookup gives null when the list is null, but when the list exists the
                        // index must be in range or get throws IndexOutOfBoundsException; a list
                        // of 3 items needs mediaPosition from 0 to 2.
                        MediaItem picture = mediaItems != null ? mediaItems.get(expanded1.mediaPosition) : null;
                        ArrayList<MediaItem> mediaItems1 = expanded1.mediaItems;
                        MediaItem picture1 = mediaItems1 != null ? mediaItems1.get(expanded1.mediaPosition) : null;
                        String imagePath = picture1 != null ? picture1.picturePath : null;
                        ArrayList<MediaItem> mediaItems2 = expanded1.mediaItems;
                        MediaItem picture2 = mediaItems2 != null ? mediaItems2.get(expanded1.mediaPosition) : null;
                        ArrayList<MediaItem> mediaItems3 = expanded1.mediaItems;
                        MediaItem picture3 = mediaItems3 != null ? mediaItems3.get(expanded1.mediaPosition) : null;
                        ArrayList<MediaItem> mediaItems4 = expanded1.mediaItems;
                        MediaItem picture4 = mediaItems4 != null ? mediaItems4.get(expanded1.mediaPosition) : null;

                        FragmentActivity hostActivity = expanded1.requireActivity();
                        // Glide loads the picture path into the icon view, shows ic_image while
                        // loading and on error, and first draws a thumbnail at 30 percent of the
                        // target size; the path is null only when the list is null.
                        RequestBuilder t = ((RequestBuilder) ((RequestBuilder) Glide.with(hostActivity).load(imagePath).placeholder(R.drawable.ic_image)).error(R.drawable.ic_image)).thumbnail(0.3f);
                        // requireView throws when the fragment has no view, and the cast needs
                        // icon_view to be an ImageView in the layout.
                        View findViewById = expanded1.requireView().findViewById(R.id.icon_view);
                        t.into((ImageView) findViewById);
                        Log.e("ControlsProviderService", "onCreateViegfgfw: " + expanded1.mediaPosition);
                        ArrayList<MediaItem> mediaItems5 = expanded1.mediaItems;
                        MediaItem picture5 = mediaItems5 != null ? mediaItems5.get(expanded1.mediaPosition) : null;
                        String mediaName = picture5 != null ? picture5.picturName : null;
                        ArrayList<MediaItem> mediaItems6 = expanded1.mediaItems;
                        MediaItem picture6 = mediaItems6 != null ? mediaItems6.get(expanded1.mediaPosition) : null;
                        String mediaPath = picture6 != null ? picture6.picturePath : null;
                        ArrayList<MediaItem> mediaItems7 = expanded1.mediaItems;
                        MediaItem picture7 = mediaItems7 != null ? mediaItems7.get(expanded1.mediaPosition) : null;
                        ArrayList<MediaItem> mediaItems8 = expanded1.mediaItems;
                        MediaItem picture8 = mediaItems8 != null ? mediaItems8.get(expanded1.mediaPosition) : null;
                        ArrayList<MediaItem> mediaItems9 = expanded1.mediaItems;
                        MediaItem picture9 = mediaItems9 != null ? mediaItems9.get(expanded1.mediaPosition) : null;
                        // The video screen gets the name, path and index under the keys MediaName,
                        // MediaPath and MediaPosition; the index is mediaPosition, the same one
                        // used for the lookups above.
                        Intent intent = new Intent(expanded1.getActivity(), VideosExpanded.class);
                        intent.putExtra("MediaName", mediaName);
                        intent.putExtra("MediaPath", mediaPath);
                        intent.putExtra("MediaPosition", expanded1.mediaPosition);
                        expanded1.startActivity(intent);
                    } else if (valueij == 1) {
                        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(expanded1.requireActivity());
                        Intrinsics.checkNotNullExpressionValue(prefs2, "getDefaultSharedPreferences(appContext)");
                        String key2 = expanded1.getString(R.string.is_playing);
                        Intrinsics.checkNotNullExpressionValue(key2, "getString(R.string.is_playing)");
                        boolean isPlaying = prefs2.getBoolean(key2, false);
                        Log.e("ControlsProviderService", "onCreateViegfgfw: " + expanded1.musicPosition);
                        ArrayList<Track> queueItems = expanded1.queueItems;
                        // Music entries come from queueItems indexed by musicPosition, a list and
                        // index separate from the video and image branches, with the same null and
                        // range rules.
                        Track track = queueItems != null ? queueItems.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems1 = expanded1.queueItems;
                        Track track1 = queueItems1 != null ? queueItems1.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems2 = expanded1.queueItems;
                        Track track2 = queueItems2 != null ? queueItems2.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems3 = expanded1.queueItems;
                        Track track3 = queueItems3 != null ? queueItems3.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems4 = expanded1.queueItems;
                        Track track4 = queueItems4 != null ? queueItems4.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems5 = expanded1.queueItems;
                        Track track5 = queueItems5 != null ? queueItems5.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems6 = expanded1.queueItems;
                        Track track6 = queueItems6 != null ? queueItems6.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems7 = expanded1.queueItems;
                        Track track7 = queueItems7 != null ? queueItems7.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems8 = expanded1.queueItems;
                        Track track8 = queueItems8 != null ? queueItems8.get(expanded1.musicPosition) : null;
                        String coverArt = track8 != null ? track8.coverArt : null;
                        ArrayList<Track> queueItems9 = expanded1.queueItems;
                        Track track9 = queueItems9 != null ? queueItems9.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems10 = expanded1.queueItems;
                        Track track10 = queueItems10 != null ? queueItems10.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems11 = expanded1.queueItems;
                        Track track11 = queueItems11 != null ? queueItems11.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems12 = expanded1.queueItems;
                        Track track12 = queueItems12 != null ? queueItems12.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems13 = expanded1.queueItems;
                        Track track13 = queueItems13 != null ? queueItems13.get(expanded1.musicPosition) : null;

                        FragmentActivity hostActivity = expanded1.requireActivity();
                        // The cover art value goes into the same icon view with the same
                        // placeholder, error and thumbnail settings as the video branch.
                        RequestBuilder t2 = ((RequestBuilder) ((RequestBuilder) Glide.with(hostActivity).load(coverArt).placeholder(R.drawable.ic_image)).error(R.drawable.ic_image)).thumbnail(0.3f);
                        View findViewById2 = expanded1.requireView().findViewById(R.id.icon_view);
                        t2.into((ImageView) findViewById2);

                        ArrayList<Track> queueItems14 = expanded1.queueItems;
                        Track track14 = queueItems14 != null ? queueItems14.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems15 = expanded1.queueItems;
                        Track track15 = queueItems15 != null ? queueItems15.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems16 = expanded1.queueItems;
                        Track track16 = queueItems16 != null ? queueItems16.get(expanded1.musicPosition) : null;
                        String title = track16 != null ? track16.title : null;
                        ArrayList<Track> queueItems17 = expanded1.queueItems;
                        Track track17 = queueItems17 != null ? queueItems17.get(expanded1.musicPosition) : null;
                        String artist = track17 != null ? track17.artist : null;
                        ArrayList<Track> queueItems18 = expanded1.queueItems;
                        Track track18 = queueItems18 != null ? queueItems18.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems19 = expanded1.queueItems;
                        Track track19 = queueItems19 != null ? queueItems19.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems20 = expanded1.queueItems;
                        Track track20 = queueItems20 != null ? queueItems20.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems21 = expanded1.queueItems;
                        Track track21 = queueItems21 != null ? queueItems21.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems22 = expanded1.queueItems;
                        Track track22 = queueItems22 != null ? queueItems22.get(expanded1.musicPosition) : null;
                        // The MediaPath extra for music carries the track's coverArt value, the
                        // same value loaded into the icon above.
                        String mediaPath = track22 != null ? track22.coverArt : null;
                        ArrayList<Track> queueItems23 = expanded1.queueItems;
                        Track track23 = queueItems23 != null ? queueItems23.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems24 = expanded1.queueItems;
                        Track track24 = queueItems24 != null ? queueItems24.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems25 = expanded1.queueItems;
                        Track track25 = queueItems25 != null ? queueItems25.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems26 = expanded1.queueItems;
                        Track track26 = queueItems26 != null ? queueItems26.get(expanded1.musicPosition) : null;
                        ArrayList<Track> queueItems27 = expanded1.queueItems;
                        Track track27 = queueItems27 != null ? queueItems27.get(expanded1.musicPosition) : null;

                        // The music screen gets the title, cover art value, queue index and
                        // artist; the artist uses the lowercase key musicArtist and the index uses
                        // MusicPosition, so readers must match those exact keys.
                        Intent intent2 = new Intent(expanded1.requireActivity(), MusicExpanded.class);
                        intent2.putExtra("MediaName", title);
                        intent2.putExtra("MediaPath", mediaPath);
                        intent2.putExtra("MusicPosition", expanded1.musicPosition);
                        intent2.putExtra("musicArtist", artist);
                        expanded1.startActivity(intent2);
                    }
                } else {
                    // With nothing stored, the item is treated as an image and mediaItems is
                    // indexed by position rather than mediaPosition, so each of these fields must
                    // be valid for the list on its own.
                    Log.e("ControlsProviderService", "onCreateViegfgfw: " + expanded1.position);
                    ArrayList<MediaItem> mediaItems = expanded1.mediaItems;
                    MediaItem picture = mediaItems != null ? mediaItems.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems1 = expanded1.mediaItems;
                    MediaItem picture1 = mediaItems1 != null ? mediaItems1.get(expanded1.position) : null;
                    String imagePath = picture1 != null ? picture1.picturePath : null;
                    ArrayList<MediaItem> mediaItems2 = expanded1.mediaItems;
                    MediaItem picture2 = mediaItems2 != null ? mediaItems2.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems3 = expanded1.mediaItems;
                    MediaItem picture3 = mediaItems3 != null ? mediaItems3.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems4 = expanded1.mediaItems;
                    MediaItem picture4 = mediaItems4 != null ? mediaItems4.get(expanded1.position) : null;

                    FragmentActivity hostActivity = expanded1.requireActivity();
                    RequestBuilder t3 = ((RequestBuilder) ((RequestBuilder) Glide.with(hostActivity).load(imagePath).placeholder(R.drawable.ic_image)).error(R.drawable.ic_image)).thumbnail(0.3f);
                    View findViewById3 = expanded1.requireView().findViewById(R.id.icon_view);
                    t3.into((ImageView) findViewById3);

                    ArrayList<MediaItem> mediaItems5 = expanded1.mediaItems;
                    MediaItem picture5 = mediaItems5 != null ? mediaItems5.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems6 = expanded1.mediaItems;
                    MediaItem picture6 = mediaItems6 != null ? mediaItems6.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems7 = expanded1.mediaItems;
                    MediaItem picture7 = mediaItems7 != null ? mediaItems7.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems8 = expanded1.mediaItems;
                    MediaItem picture8 = mediaItems8 != null ? mediaItems8.get(expanded1.position) : null;
                    ArrayList<MediaItem> mediaItems9 = expanded1.mediaItems;
                    MediaItem picture9 = mediaItems9 != null ? mediaItems9.get(expanded1.position) : null;
                    // The image screen is started with no extras, unlike the video and music
                    // screens, so it has to find the current image by itself.
                    expanded1.startActivity(new Intent(expanded1.getActivity(), CostumImageExpanded.class));
                }
                break;
            case 4:
                HowToUseActivity activity = (HowToUseActivity) target;
                int intValue3 =   HowToUseActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The new page is the current page minus one; on page 2 this shows page 1, and on
                // page 0 it asks for -1, which ViewPager2 clamps to the first page.
                ViewPager2 pager = (ViewPager2) activity.findCachedViewById(R.id.view_pager);
                ((ViewPager2) activity.findCachedViewById(R.id.view_pager)).setCurrentItem(((ViewPager2) activity.findCachedViewById(R.id.view_pager)).getCurrentItem() - 1);
                break;
            case 5:
                MainFragment fragment = (MainFragment) target;
                int intValue6 =   MainFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the help center from the main fragment with a plain intent that carries no
                // extras.
                fragment.startActivity(new Intent(fragment.getContext(), HelpCenterActivity.class));
                break;
            default:
                // Every code outside 0 to 5 lands here, so the target must be a SettingActivity;
                // that same activity is passed as both arguments of showRatingDialog.
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                RatingDialogs.showRatingDialog(settingActivity, settingActivity);
                break;
        }
    }
}
