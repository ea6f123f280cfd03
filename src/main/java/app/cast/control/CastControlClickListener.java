/*
 * Handles taps on the cast mini-controller by showing the current item's thumbnail and opening a
 * full-screen media screen. It reads a stored media-kind integer from the subscription
 * preferences, then picks the item at the host fragment's current position from one of its lists.
 * Music opens MusicExpanded, video opens VideosExpanded and image opens CostumImageExpanded. For
 * video and image it first replaces TrackRegistry.tracks, a shared static list, with just the
 * selected item, so that list must be set before the activity starts. The same flow exists twice,
 * once per host fragment class, and the listener's type decides which one runs.
 */
package app.cast.control;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import app.clicks.HttpMethodUtils;
import d7.ActivityUtils;
import app.adapters.TrackRegistry;
import app.prefs.SubscriptionPrefs;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.MiniControllerMusic;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.TestFragment;
import app.media.Track;
import app.media.MediaItem;

/**
 * A single instance serves one clickable view. The type chosen at construction fixes which host
 * class the click is handled for, so one listener class covers both mini-controller fragments.
 */
public final class CastControlClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 handles the click as a MiniControllerMusic host, and any other value
     * handles it as a TestFragment host. The host passed in must match, or the cast in onClick
     * throws ClassCastException.
     */
    public final int type;

    /**
     * Fragment whose lists, positions, views and activity the click reads. It is stored as the
     * common MiniControllerFragment type and downcast in onClick according to type.
     */
    public final MiniControllerFragment host;

    /**
     * Position supplied by whoever creates the listener. It is sent as the position extra to the
     * music and image screens only; the video screen gets the host's own index instead.
     */
    public final int index;

    /**
     * All three fields are final and set only here, so the branch and the forwarded position are
     * fixed for the listener's lifetime.
     */
    public CastControlClickListener(MiniControllerFragment host, int index, int type) {
        this.type = type;
        this.host = host;
        this.index = index;
    }

    /**
     * Each click re-reads the preference and the host's lists, so a change made between taps takes
     * effect on the next tap. For example, with storeValue 1 and host musicPosition 2, the track
     * at position 2 is shown and MusicExpanded opens with MusicPosition set to this.index. Any
     * stored value other than -1, 0 or 1 reads the preferences and then does nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only case 0 is named. Every other type value falls to default, so 1, 5 or -3 all go down
        // the TestFragment path.
        switch (this.type) {
            case 0: {
                // The cast happens before any work, so a mismatched host fails at once and nothing
                // is loaded or started.
                MiniControllerMusic music = (MiniControllerMusic) host;
                // requireActivity throws IllegalStateException when the fragment is detached, so a
                // click that arrives after detachment ends here.
                SubscriptionPrefs prefs = ActivityUtils.getSubscriptionPrefs(music.requireActivity());
                // Stored media kind: -1 image, 0 video, 1 music
                int storeValue = prefs.prefs.getInt(music.getString(R.string.store_value), -1);
                // Logs the stored value at error level under the ControlsProviderService tag;
                // control flow does not depend on it.
                Log.e("ControlsProviderService", "valueij:" + storeValue + " ");
                // -1 is both the image marker and the getInt default, so a key that was never
                // written is handled as an image.
                if (storeValue != -1) {
                    // Any value other than -1 and 0 lands here, but only 1 does any work; for
                    // example, 2 skips every inner block.
                    if (storeValue != 0) {
                        if (storeValue == 1) {
                            ActivityUtils.getSubscriptionPrefs(music.requireActivity()).prefs.getBoolean(music.getString(R.string.is_playing), false);
                            Track item;
                            // Each field below re-checks the list and re-fetches the item at
                            // musicPosition. If mediaList is null, or getListItem yields null for
                            // that position, the field becomes null and no exception is thrown. A
                            // list that is null on this tap therefore produces a Track whose
                            // fields are all null.
                            ArrayList<Track> tracks = music.mediaList;
                            Long id = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.rowId;
                            tracks = music.mediaList;
                            Long mediaStoreId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.mediaStoreId;
                            tracks = music.mediaList;
                            String title = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.title;
                            tracks = music.mediaList;
                            String artist = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.artist;
                            tracks = music.mediaList;
                            String path = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.path;
                            tracks = music.mediaList;
                            Integer duration = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.duration;
                            tracks = music.mediaList;
                            String album = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.album;
                            tracks = music.mediaList;
                            Long albumId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.albumId;
                            tracks = music.mediaList;
                            String coverArt = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.coverArt;
                            tracks = music.mediaList;
                            Integer playListId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.playListId;
                            tracks = music.mediaList;
                            Integer trackId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = music.mediaList;
                            Integer trackId2 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = music.mediaList;
                            String folderName = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.folderName;
                            tracks = music.mediaList;
                            Long numberOfSongs = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.numberOfSongs;
                            // Built only to supply coverArt for the thumbnail below; the Track
                            // that feeds the intent is built again afterwards from the same
                            // position.
                            Track current = new Track(id, mediaStoreId, title, artist, path, duration, album, albumId, coverArt, playListId, trackId, trackId2, folderName, numberOfSongs);
                            // Glide ties the request to the activity's lifecycle. The ic_image
                            // drawable shows while loading and replaces the image when coverArt is
                            // null or fails to load; the result is center-cropped into the
                            // binding's image view.
                            Glide.with(music.requireActivity()).load(current.coverArt).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().into((ImageView) music.binding.imageView);
                            // Logs the music position used for the lookups, at error level.
                            Log.e("ControlsProviderService", "onCreateViegfgfw: " + music.musicPosition);
                            tracks = music.mediaList;
                            // Repeats the same null-safe lookups at musicPosition. Because
                            // musicPosition and mediaList are read again, the values match the
                            // thumbnail's only if neither changed in between.
                            Long id3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.rowId;
                            tracks = music.mediaList;
                            Long mediaStoreId3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.mediaStoreId;
                            tracks = music.mediaList;
                            String title3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.title;
                            tracks = music.mediaList;
                            String artist3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.artist;
                            tracks = music.mediaList;
                            String path3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.path;
                            tracks = music.mediaList;
                            Integer duration3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.duration;
                            tracks = music.mediaList;
                            String album3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.album;
                            tracks = music.mediaList;
                            Long albumId3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.albumId;
                            tracks = music.mediaList;
                            String coverArt3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.coverArt;
                            tracks = music.mediaList;
                            Integer playListId3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.playListId;
                            tracks = music.mediaList;
                            Integer trackId5 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = music.mediaList;
                            Integer trackId6 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = music.mediaList;
                            String folderName3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.folderName;
                            tracks = music.mediaList;
                            Long numberOfSongs3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(music.musicPosition, tracks)) == null) ? null : item.numberOfSongs;
                            // The Track whose title, coverArt and artist become extras; none of
                            // its other fields are sent.
                            Track selected = new Track(id3, mediaStoreId3, title3, artist3, path3, duration3, album3, albumId3, coverArt3, playListId3, trackId5, trackId6, folderName3, numberOfSongs3);
                            // Uses requireActivity as the context, which succeeded earlier in this
                            // branch, so the activity is attached here unless it detached
                            // mid-click.
                            Intent intent = new Intent(music.requireActivity(), MusicExpanded.class);
                            intent.putExtra("MediaName", selected.title);
                            // The MediaPath extra carries the track's coverArt value, not its path
                            // field.
                            intent.putExtra("MediaPath", selected.coverArt);
                            // Sends the listener's index, not musicPosition, so the expanded
                            // screen's position comes from whoever built the listener.
                            intent.putExtra("MusicPosition", index);
                            intent.putExtra("musicArtist", selected.artist);
                            // Starts from the fragment, so the fragment's own startActivity path
                            // handles the launch.
                            music.startActivity(intent);
                        }
                    } else {
                        // Video branch. This logs currentIndex, while most lookups below use
                        // defaultIndex.
                        Log.e("ControlsProviderService", "onCreateViegfgfw: " + music.currentIndex);
                        // defaultIndex is an Integer read once here; every lookup except size uses
                        // this captured value and the same musicList field.
                        ArrayList<MediaItem> pictures = music.musicList;
                        Integer defaultIndex = music.defaultIndex;
                        MediaItem picture;
                        String picturName = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.picturName;
                        pictures = music.musicList;
                        String picturePath = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.picturePath;
                        pictures = music.musicList;
                        // Size alone is read at currentIndex. If currentIndex differs from
                        // defaultIndex, the size can come from a different item than the name and
                        // path; for example, defaultIndex 3 and currentIndex 5 take the size from
                        // item 5.
                        String pictureSize = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.currentIndex, pictures)) == null) ? null : picture.size;
                        pictures = music.musicList;
                        String imageUri = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.imageUri;
                        pictures = music.musicList;
                        String pictureType = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.type;
                        // One MediaItem serves both the shared registry and the intent; it is not
                        // rebuilt, unlike the music branch.
                        MediaItem selected = new MediaItem(picturName, picturePath, pictureSize, imageUri, pictureType);
                        // Replaces the shared static list with a one-element list before
                        // launching, so code that reads TrackRegistry.tracks next sees only this
                        // video, not the host's full musicList.
                        TrackRegistry.tracks = CollectionsKt.arrayListOf(new MediaItem[]{selected});
                        String selectedPath = selected.picturePath;
                        // Shows the selected video's picturePath as the thumbnail, with the same
                        // placeholder, error and crop settings as the music branch.
                        Glide.with(music.requireActivity()).load(selectedPath).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().into((ImageView) music.binding.imageView);
                        // Uses getActivity, which can return null, unlike requireActivity used in
                        // the branches above.
                        Intent intent = new Intent(music.getActivity(), VideosExpanded.class);
                        intent.putExtra("MediaName", selected.picturName);
                        intent.putExtra("MediaPath", selected.picturePath);
                        // Sends defaultIndex, the host's index, rather than the listener's index,
                        // which differs from the music and image branches.
                        intent.putExtra("MediaPosition", defaultIndex);
                        music.startActivity(intent);
                    }
                } else {
                    // Image branch, reached when the stored kind is -1 or the key is absent. All
                    // lookups here use the host's position field.
                    MediaItem picture;
                    ArrayList<MediaItem> pictures = music.musicList;
                    // Null-safe lookup as in the other branches: a null musicList or a missing
                    // item leaves each field null.
                    String picturName = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.picturName;
                    pictures = music.musicList;
                    String picturePath = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.picturePath;
                    pictures = music.musicList;
                    String pictureSize = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.size;
                    pictures = music.musicList;
                    String imageUri = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.imageUri;
                    pictures = music.musicList;
                    String pictureType = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.type;
                    // Built only for the thumbnail; the item sent to the next screen is rebuilt
                    // below from the same position.
                    MediaItem current = new MediaItem(picturName, picturePath, pictureSize, imageUri, pictureType);
                    // Loads picturePath into the binding's image view; ic_image shows while
                    // loading or on failure.
                    Glide.with(music.requireActivity()).load(current.picturePath).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().into((ImageView) music.binding.imageView);
                    Log.e("ControlsProviderService", "onCreateViegfgfw: " + music.position);
                    pictures = music.musicList;
                    String picturName2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.picturName;
                    pictures = music.musicList;
                    String picturePath2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.picturePath;
                    pictures = music.musicList;
                    String pictureSize2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.size;
                    pictures = music.musicList;
                    String imageUri2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.imageUri;
                    pictures = music.musicList;
                    String pictureType2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(music.position, pictures)) == null) ? null : picture.type;
                    // Built from a second read of the list at position, so it matches the
                    // thumbnail's item only if neither changed during the click.
                    MediaItem selected = new MediaItem(picturName2, picturePath2, pictureSize2, imageUri2, pictureType2);
                    // As in the video branch, the shared list holds only the chosen image when
                    // CostumImageExpanded starts.
                    TrackRegistry.tracks = CollectionsKt.arrayListOf(new MediaItem[]{selected});
                    // The image screen's extra keys are lower-case pictureName, picturepath and
                    // position, which differ from the MediaName and MediaPath keys used by the
                    // other screens.
                    Intent intent = new Intent(music.getActivity(), CostumImageExpanded.class);
                    intent.putExtra("pictureName", selected.picturName);
                    intent.putExtra("picturepath", selected.picturePath);
                    // Sends the listener's index, not the host's position used for the lookups.
                    intent.putExtra("position", index);
                    music.startActivity(intent);
                }
                // Ends the MiniControllerMusic handling so control never reaches the TestFragment
                // code.
                return;
            }
            // TestFragment path: the same three-way choice, but with playlistItems, mediaItems,
            // mediaPosition and position as the sources, and the thumbnail target found by view
            // id.
            default: {
                // Any non-zero type reaches this cast, so a MiniControllerMusic host paired with a
                // non-zero type throws ClassCastException here.
                TestFragment fragment = (TestFragment) host;
                SubscriptionPrefs prefs = ActivityUtils.getSubscriptionPrefs(fragment.requireActivity());
                // Stored media kind: -1 image, 0 video, 1 music
                int storeValue = prefs.prefs.getInt(fragment.getString(R.string.store_value), -1);
                // As above, an absent key reads as -1 and is handled as an image.
                if (storeValue != -1) {
                    if (storeValue != 0) {
                        if (storeValue == 1) {
                            ActivityUtils.getSubscriptionPrefs(fragment.requireActivity()).prefs.getBoolean(fragment.getString(R.string.is_playing), false);
                            Track item;
                            // Same null-safe, per-field lookup as the music branch, using
                            // playlistItems at musicPosition; a null list gives a Track with all
                            // null fields.
                            ArrayList<Track> tracks = fragment.playlistItems;
                            Long id = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.rowId;
                            tracks = fragment.playlistItems;
                            Long mediaStoreId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.mediaStoreId;
                            tracks = fragment.playlistItems;
                            String title = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.title;
                            tracks = fragment.playlistItems;
                            String artist = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.artist;
                            tracks = fragment.playlistItems;
                            String path = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.path;
                            tracks = fragment.playlistItems;
                            Integer duration = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.duration;
                            tracks = fragment.playlistItems;
                            String album = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.album;
                            tracks = fragment.playlistItems;
                            Long albumId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.albumId;
                            tracks = fragment.playlistItems;
                            String coverArt = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.coverArt;
                            tracks = fragment.playlistItems;
                            Integer playListId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.playListId;
                            tracks = fragment.playlistItems;
                            Integer trackId = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = fragment.playlistItems;
                            Integer trackId2 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = fragment.playlistItems;
                            String folderName = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.folderName;
                            tracks = fragment.playlistItems;
                            Long numberOfSongs = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.numberOfSongs;
                            // Used only for the thumbnail's coverArt.
                            Track current = new Track(id, mediaStoreId, title, artist, path, duration, album, albumId, coverArt, playListId, trackId, trackId2, folderName, numberOfSongs);
                            // Finds R.id.icon_view in the fragment's root view. requireView throws
                            // IllegalStateException if the view is not created, and findViewById
                            // returns null if the id is absent.
                            Glide.with(fragment.requireActivity()).load(current.coverArt).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().into((ImageView) fragment.requireView().findViewById(R.id.icon_view));
                            tracks = fragment.playlistItems;
                            Long id3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.rowId;
                            tracks = fragment.playlistItems;
                            Long mediaStoreId3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.mediaStoreId;
                            tracks = fragment.playlistItems;
                            String title3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.title;
                            tracks = fragment.playlistItems;
                            String artist3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.artist;
                            tracks = fragment.playlistItems;
                            String path3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.path;
                            tracks = fragment.playlistItems;
                            Integer duration3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.duration;
                            tracks = fragment.playlistItems;
                            String album3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.album;
                            tracks = fragment.playlistItems;
                            Long albumId3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.albumId;
                            tracks = fragment.playlistItems;
                            String coverArt3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.coverArt;
                            tracks = fragment.playlistItems;
                            Integer playListId3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.playListId;
                            tracks = fragment.playlistItems;
                            Integer trackId5 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = fragment.playlistItems;
                            Integer trackId6 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.trackId;
                            tracks = fragment.playlistItems;
                            String folderName3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.folderName;
                            tracks = fragment.playlistItems;
                            Long numberOfSongs3 = (tracks == null || (item = (Track) HttpMethodUtils.getListItem(fragment.musicPosition, tracks)) == null) ? null : item.numberOfSongs;
                            // Rebuilt from a second read at musicPosition; only title, coverArt
                            // and artist are passed on.
                            Track selected = new Track(id3, mediaStoreId3, title3, artist3, path3, duration3, album3, albumId3, coverArt3, playListId3, trackId5, trackId6, folderName3, numberOfSongs3);
                            Intent intent = new Intent(fragment.requireActivity(), MusicExpanded.class);
                            intent.putExtra("MediaName", selected.title);
                            intent.putExtra("MediaPath", selected.coverArt);
                            // Forwards the listener's index as MusicPosition, as in the
                            // MiniControllerMusic path.
                            intent.putExtra("MusicPosition", index);
                            intent.putExtra("musicArtist", selected.artist);
                            fragment.startActivity(intent);
                        }
                    } else {
                        // Captures mediaPosition once as defaultIndex; the size lookup reads
                        // mediaPosition again directly, which gives the same value unless the
                        // field changes during the click.
                        ArrayList<MediaItem> pictures = fragment.mediaItems;
                        Integer defaultIndex = fragment.mediaPosition;
                        MediaItem picture;
                        String picturName = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.picturName;
                        pictures = fragment.mediaItems;
                        String picturePath = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.picturePath;
                        pictures = fragment.mediaItems;
                        // Unlike the MiniControllerMusic video branch, size here comes from the
                        // same position field as the other attributes.
                        String pictureSize = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.mediaPosition, pictures)) == null) ? null : picture.size;
                        pictures = fragment.mediaItems;
                        String imageUri = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.imageUri;
                        pictures = fragment.mediaItems;
                        String pictureType = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(defaultIndex, pictures)) == null) ? null : picture.type;
                        MediaItem selected = new MediaItem(picturName, picturePath, pictureSize, imageUri, pictureType);
                        // Sets the shared static list to the selected video before the thumbnail
                        // load and the launch.
                        TrackRegistry.tracks = CollectionsKt.arrayListOf(new MediaItem[]{selected});
                        String selectedPath = selected.picturePath;
                        // Looked up by id from the fragment's root view on every click rather than
                        // held in a field.
                        ImageView imageView = (ImageView) fragment.requireView().findViewById(R.id.icon_view);
                        Glide.with(fragment.requireActivity()).load(selectedPath).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().into(imageView);
                        Intent intent = new Intent(fragment.getActivity(), VideosExpanded.class);
                        intent.putExtra("MediaName", selected.picturName);
                        intent.putExtra("MediaPath", selected.picturePath);
                        intent.putExtra("MediaPosition", defaultIndex);
                        // Called only in this video path and before startActivity, so anything
                        // that checks this flag sees it set by the time VideosExpanded runs.
                        ActivityUtils.getSubscriptionPrefs(fragment.requireActivity()).setFlag("clickedddd");
                        // Starts VideosExpanded with MediaName, MediaPath and MediaPosition set to
                        // the host's mediaPosition.
                        fragment.startActivity(intent);
                    }
                } else {
                    MediaItem picture;
                    // Image lookups use the fragment's position field, each guarded against a null
                    // list or item.
                    ArrayList<MediaItem> pictures = fragment.mediaItems;
                    String picturName = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.picturName;
                    pictures = fragment.mediaItems;
                    String picturePath = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.picturePath;
                    pictures = fragment.mediaItems;
                    String pictureSize = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.size;
                    pictures = fragment.mediaItems;
                    String imageUri = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.imageUri;
                    pictures = fragment.mediaItems;
                    String pictureType = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.type;
                    MediaItem current = new MediaItem(picturName, picturePath, pictureSize, imageUri, pictureType);
                    // Shows the image at position in icon_view, with ic_image as placeholder and
                    // error drawable.
                    Glide.with(fragment.requireActivity()).load(current.picturePath).placeholder(R.drawable.ic_image).error(R.drawable.ic_image).centerCrop().into((ImageView) fragment.requireView().findViewById(R.id.icon_view));
                    pictures = fragment.mediaItems;
                    String picturName2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.picturName;
                    pictures = fragment.mediaItems;
                    String picturePath2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.picturePath;
                    pictures = fragment.mediaItems;
                    String pictureSize2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.size;
                    pictures = fragment.mediaItems;
                    String imageUri2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.imageUri;
                    pictures = fragment.mediaItems;
                    String pictureType2 = (pictures == null || (picture = (MediaItem) HttpMethodUtils.getListItem(fragment.position, pictures)) == null) ? null : picture.type;
                    MediaItem selected = new MediaItem(picturName2, picturePath2, pictureSize2, imageUri2, pictureType2);
                    // The shared list holds only this image when the next screen opens.
                    TrackRegistry.tracks = CollectionsKt.arrayListOf(new MediaItem[]{selected});
                    Intent intent = new Intent(fragment.getActivity(), CostumImageExpanded.class);
                    intent.putExtra("pictureName", selected.picturName);
                    intent.putExtra("picturepath", selected.picturePath);
                    // Forwards the listener's index, not the fragment's position, as the position
                    // extra.
                    intent.putExtra("position", index);
                    fragment.startActivity(intent);
                }
                // Ends the TestFragment handling; no branch returns a result or reports failure to
                // the caller.
                return;
            }
        }
    }
}
