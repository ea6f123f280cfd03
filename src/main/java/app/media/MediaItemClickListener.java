/*
 * Handles a tap on a media row by reading the media kind saved in default SharedPreferences,
 * showing the selected item's image in the fragment's icon view, and launching the matching
 * full-screen activity. All item data is read from the held TestFragment at click time. Music uses
 * its playlistItems list with musicPosition, videos use mediaItems with mediaPosition, and
 * pictures use mediaItems with the fragment's position field. The position captured at
 * construction never indexes a list and is only forwarded as an Intent extra. The fragment must be
 * attached and have its view created when the click arrives.
 */
package app.media;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.clicks.HttpMethodUtils;
import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.TestFragment;

// Click listener that opens the expanded screen matching the stored media type

public final class MediaItemClickListener implements View.OnClickListener {

    /**
     * Owns the lists, the index fields and the icon view that onClick reads. Because every lookup
     * goes through this reference when the click happens, changes the fragment makes after the
     * listener is built are seen.
     */
    public final TestFragment fragment;
    /**
     * Row position fixed when the listener was created. onClick passes it as the position extra of
     * whichever activity it starts, under a different key per branch.
     */
    public final int position;

    public MediaItemClickListener(TestFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestFragment fragment = this.fragment;
        int position = this.position;
        int defaultPosition = TestFragment.DEFAULT_POSITION;
        // The Kotlin intrinsic throws at once if the fragment reference is null, before any
        // preference or view access.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached, so a click
        // after detach stops here with an exception.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity());
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getDefaultSharedPreferences(appContext)");
        String string = fragment.getString(R.string.store_value);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.store_value)");
        // The key name comes from a string resource. A missing entry yields -1, so with nothing
        // stored the picture branch runs. Any other stored value besides -1, 0 or 1, for example
        // 2, hits the early return below, and the click does nothing.
        int storedValue = sharedPref.getInt(string, -1);
        Log.e("ControlsProviderService", "valueij:" + storedValue + " ");
        // Holds the path extra for whichever branch runs. Each branch assigns it only when its
        // item is non-null and then returns, so a value never carries across branches, and a null
        // item sends a null path extra.
        String str = null;

        // -1: pictures, 0: videos, 1: music
        if (storedValue != -1) {
            if (storedValue != 0) {
                if (storedValue != 1) {
                    return;
                }
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity());
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                String stringResId = fragment.getString(R.string.is_playing);
                Intrinsics.checkNotNullExpressionValue(stringResId, "getString(R.string.is_playing)");
                defaultSharedPreferences.getBoolean(stringResId, false);
                ArrayList<Track> list = fragment.playlistItems;
                if (list != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, list);
                }
                ArrayList<Track> arrayList = fragment.playlistItems;
                if (arrayList != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList);
                }
                ArrayList<Track> arrayList2 = fragment.playlistItems;
                if (arrayList2 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList2);
                }
                ArrayList<Track> arrayList3 = fragment.playlistItems;
                if (arrayList3 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList3);
                }
                ArrayList<Track> arrayList4 = fragment.playlistItems;
                if (arrayList4 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList4);
                }
                ArrayList<Track> arrayList5 = fragment.playlistItems;
                if (arrayList5 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList5);
                }
                ArrayList<Track> arrayList6 = fragment.playlistItems;
                if (arrayList6 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList6);
                }
                ArrayList<Track> arrayList7 = fragment.playlistItems;
                if (arrayList7 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList7);
                }
                ArrayList<Track> arrayList8 = fragment.playlistItems;
                // track, taken from playlistItems at musicPosition, supplies the cover art passed
                // to Glide. When playlistItems is null, track stays null and Glide receives a null
                // model.
                Track track = arrayList8 != null ? (Track) HttpMethodUtils.getListItem(fragment.musicPosition, arrayList8) : null;
                ArrayList<Track> arrayList9 = fragment.playlistItems;
                if (arrayList9 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList9);
                }
                ArrayList<Track> arrayList10 = fragment.playlistItems;
                if (arrayList10 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList10);
                }
                ArrayList<Track> arrayList11 = fragment.playlistItems;
                if (arrayList11 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList11);
                }
                ArrayList<Track> arrayList12 = fragment.playlistItems;
                if (arrayList12 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList12);
                }
                ArrayList<Track> arrayList13 = fragment.playlistItems;
                if (arrayList13 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList13);
                }
                // ic_image is shown while loading and on failure. thumbnail(0.3F) also requests a
                // copy at 30% of the target size, so a smaller image can appear before the full
                // one.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(fragment.requireActivity()).load(track != null ? track.coverArt : null).placeholder(R.drawable.ic_image)).error(R.drawable.ic_image);
                RequestBuilder thumbnailRequest = request.thumbnail(0.3F);
                View rootView = fragment.requireView();
                // icon_view is looked up on the fragment's root view, not inside the clicked row.
                // requireView throws if the fragment's view is gone.
                ImageView imageView = (ImageView) rootView.findViewById(R.id.icon_view);
                thumbnailRequest.into(imageView);
                Log.e("ControlsProviderService", "onCreateViegfgfw: " + fragment.musicPosition);
                ArrayList<Track> arrayList14 = fragment.playlistItems;
                if (arrayList14 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList14);
                }
                ArrayList<Track> arrayList15 = fragment.playlistItems;
                if (arrayList15 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList15);
                }
                ArrayList<Track> arrayList16 = fragment.playlistItems;
                // track2 gives the title, track3 the artist and track4 the cover art. All are read
                // from the same list and index as track, so they refer to the same Track unless
                // playlistItems or musicPosition change between the calls.
                Track track2 = arrayList16 != null ? (Track) HttpMethodUtils.getListItem(fragment.musicPosition, arrayList16) : null;
                ArrayList<Track> arrayList17 = fragment.playlistItems;
                Track track3 = arrayList17 != null ? (Track) HttpMethodUtils.getListItem(fragment.musicPosition, arrayList17) : null;
                ArrayList<Track> arrayList18 = fragment.playlistItems;
                if (arrayList18 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList18);
                }
                ArrayList<Track> arrayList19 = fragment.playlistItems;
                if (arrayList19 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList19);
                }
                ArrayList<Track> arrayList20 = fragment.playlistItems;
                if (arrayList20 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList20);
                }
                ArrayList<Track> arrayList21 = fragment.playlistItems;
                if (arrayList21 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList21);
                }
                ArrayList<Track> arrayList22 = fragment.playlistItems;
                Track track4 = arrayList22 != null ? (Track) HttpMethodUtils.getListItem(fragment.musicPosition, arrayList22) : null;
                ArrayList<Track> arrayList23 = fragment.playlistItems;
                if (arrayList23 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList23);
                }
                ArrayList<Track> arrayList24 = fragment.playlistItems;
                if (arrayList24 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList24);
                }
                ArrayList<Track> arrayList25 = fragment.playlistItems;
                if (arrayList25 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList25);
                }
                ArrayList<Track> arrayList26 = fragment.playlistItems;
                if (arrayList26 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList26);
                }
                ArrayList<Track> arrayList27 = fragment.playlistItems;
                if (arrayList27 != null) {
                    HttpMethodUtils.getListItem(fragment.musicPosition, arrayList27);
                }
                // The music screen receives MediaName from the title and MediaPath from coverArt
                // rather than the track's file path. MusicPosition comes from the captured row
                // position and musicArtist from the artist, and any of these extras may be null.
                Intent musicIntent = new Intent(fragment.requireActivity(), MusicExpanded.class);
                musicIntent.putExtra("MediaName", track2 != null ? track2.title : null);
                if (track4 != null) {
                    str = track4.coverArt;
                }
                musicIntent.putExtra("MediaPath", str);
                musicIntent.putExtra("MusicPosition", position);
                musicIntent.putExtra("musicArtist", track3 != null ? track3.artist : null);
                fragment.startActivity(musicIntent);
                return;
            }
            // Video branch: items come from mediaItems at mediaPosition. This is the same list the
            // picture branch reads, but with a different index field.
            ArrayList<MediaItem> arrayList29 = fragment.mediaItems;
            if (arrayList29 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList29);
            }
            ArrayList<MediaItem> arrayList30 = fragment.mediaItems;
            // mediaItem feeds the image load. A null list leaves it null, and Glide then gets a
            // null model.
            MediaItem mediaItem = arrayList30 != null ? (MediaItem) HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList30) : null;
            ArrayList<MediaItem> arrayList31 = fragment.mediaItems;
            if (arrayList31 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList31);
            }
            ArrayList<MediaItem> arrayList32 = fragment.mediaItems;
            if (arrayList32 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList32);
            }
            ArrayList<MediaItem> arrayList33 = fragment.mediaItems;
            if (arrayList33 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList33);
            }
            // Uses the same placeholder, error drawable and 30% thumbnail as the music branch,
            // loading picturePath into the fragment's icon view.
            RequestBuilder request2 = (RequestBuilder) ((RequestBuilder) Glide.with(fragment.requireActivity()).load(mediaItem != null ? mediaItem.picturePath : null).placeholder(R.drawable.ic_image)).error(R.drawable.ic_image);
            RequestBuilder thumbnailRequest2 = request2.thumbnail(0.3F);
            View rootView2 = fragment.requireView();
            ImageView imageView2 = (ImageView) rootView2.findViewById(R.id.icon_view);
            thumbnailRequest2.into(imageView2);
            Log.e("ControlsProviderService", "onCreateViegfgfw: " + fragment.mediaPosition);
            ArrayList<MediaItem> arrayList34 = fragment.mediaItems;
            // mediaItem2 supplies the name and mediaItem3 the path. Both use mediaPosition again,
            // so they match mediaItem unless the fragment changed in between.
            MediaItem mediaItem2 = arrayList34 != null ? (MediaItem) HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList34) : null;
            ArrayList<MediaItem> arrayList35 = fragment.mediaItems;
            MediaItem mediaItem3 = arrayList35 != null ? (MediaItem) HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList35) : null;
            ArrayList<MediaItem> arrayList36 = fragment.mediaItems;
            if (arrayList36 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList36);
            }
            ArrayList<MediaItem> arrayList37 = fragment.mediaItems;
            if (arrayList37 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList37);
            }
            ArrayList<MediaItem> arrayList38 = fragment.mediaItems;
            if (arrayList38 != null) {
                HttpMethodUtils.getListItem(fragment.mediaPosition, arrayList38);
            }
            // getActivity is used here, but requireActivity was already called for the image load
            // and would have thrown on a detached fragment. The extras are MediaName, MediaPath
            // and MediaPosition, the last being the captured row position.
            Intent videoIntent = new Intent(fragment.getActivity(), VideosExpanded.class).putExtra("MediaName", mediaItem2 != null ? mediaItem2.picturName : null);
            if (mediaItem3 != null) {
                str = mediaItem3.picturePath;
            }
            videoIntent.putExtra("MediaPath", str);
            videoIntent.putExtra("MediaPosition", position);
            fragment.startActivity(videoIntent);
            return;
        }
        // Picture branch, also taken when no media kind was stored. Items come from mediaItems at
        // the fragment's own position field, which is separate from this listener's position.
        ArrayList<MediaItem> arrayList40 = fragment.mediaItems;
        if (arrayList40 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList40);
        }
        ArrayList<MediaItem> arrayList41 = fragment.mediaItems;
        MediaItem mediaItem4 = arrayList41 != null ? (MediaItem) HttpMethodUtils.getListItem(fragment.position, arrayList41) : null;
        ArrayList<MediaItem> arrayList42 = fragment.mediaItems;
        if (arrayList42 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList42);
        }
        ArrayList<MediaItem> arrayList43 = fragment.mediaItems;
        if (arrayList43 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList43);
        }
        ArrayList<MediaItem> arrayList44 = fragment.mediaItems;
        if (arrayList44 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList44);
        }
        // Uses the same request setup as the other branches, loading the picture's path into
        // icon_view.
        RequestBuilder request3 = (RequestBuilder) ((RequestBuilder) Glide.with(fragment.requireActivity()).load(mediaItem4 != null ? mediaItem4.picturePath : null).placeholder(R.drawable.ic_image)).error(R.drawable.ic_image);
        RequestBuilder thumbnailRequest3 = request3.thumbnail(0.3F);
        View rootView3 = fragment.requireView();
        ImageView imageView3 = (ImageView) rootView3.findViewById(R.id.icon_view);
        thumbnailRequest3.into(imageView3);
        Log.e("ControlsProviderService", "onCreateViegfgfw: " + fragment.position);
        ArrayList<MediaItem> arrayList45 = fragment.mediaItems;
        // mediaItem5 supplies the name and mediaItem6 the path, both read at the same index as
        // mediaItem4.
        MediaItem mediaItem5 = arrayList45 != null ? (MediaItem) HttpMethodUtils.getListItem(fragment.position, arrayList45) : null;
        ArrayList<MediaItem> arrayList46 = fragment.mediaItems;
        MediaItem mediaItem6 = arrayList46 != null ? (MediaItem) HttpMethodUtils.getListItem(fragment.position, arrayList46) : null;
        ArrayList<MediaItem> arrayList47 = fragment.mediaItems;
        if (arrayList47 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList47);
        }
        ArrayList<MediaItem> arrayList48 = fragment.mediaItems;
        if (arrayList48 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList48);
        }
        ArrayList<MediaItem> arrayList49 = fragment.mediaItems;
        if (arrayList49 != null) {
            HttpMethodUtils.getListItem(fragment.position, arrayList49);
        }
        // Picture extras use their own keys: pictureName, picturepath and position. These differ
        // in spelling and case from the video branch's MediaName and MediaPath, and Intent extras
        // are fetched by the exact key string.
        Intent pictureIntent = new Intent(fragment.getActivity(), CostumImageExpanded.class).putExtra("pictureName", mediaItem5 != null ? mediaItem5.picturName : null);
        if (mediaItem6 != null) {
            str = mediaItem6.picturePath;
        }
        pictureIntent.putExtra("picturepath", str);
        pictureIntent.putExtra("position", position);
        fragment.startActivity(pictureIntent);
    }
}
