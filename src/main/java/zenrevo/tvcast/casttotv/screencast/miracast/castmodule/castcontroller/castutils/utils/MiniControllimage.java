/*
 * Replaces the Cast mini controller's view with a custom layout whose thumbnail, title, subtitle
 * and visibility are bound to the current cast session through a UIMediaController. While building
 * the view, it loads the device's video list and song list into public fields. It also copies
 * three integer extras from the host activity's intent into public fields. The controller is
 * created in onCreateView and released in onDestroyView, so the bindings live exactly as long as
 * the view.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ControlClickHandler;

import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.common.internal.Preconditions;

import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.Track;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class MiniControllimage extends MiniControllerFragment {
    public static final int DEFAULT_VALUE = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Set in onCreateView from the "position" extra. It is 0 (DEFAULT_VALUE) when the extra is
     * absent, and null when there is no activity or intent.
     */
    public Integer position;

    public Integer mediaPosition;

    public Integer musicPosition;

    public ArrayList<Track> queueItems;
    public ArrayList<MediaItem> mediaItems;

    /**
     * Owned by the current view. It is created in onCreateView, then disposed and nulled in
     * onDestroyView so a second destroy does nothing.
     */
    private UIMediaController uiMediaController;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_mini_controllimage, container, false);
        // requireActivity throws if the fragment is not attached, so the view cannot be built
        // without a host activity.
        UIMediaController _uiMediaController = new UIMediaController(requireActivity());
        this.uiMediaController = _uiMediaController;

        _uiMediaController.bindImageViewToImageOfCurrentItem((ImageView) rootView.findViewById(R.id.icon_view), new ImageHints(R.drawable.ic_image, R.drawable.ic_image, R.drawable.ic_image), (ImageView) rootView.findViewById(R.id.icon_view));
        ImageView iconView = (ImageView) rootView.findViewById(R.id.icon_view);
        ImageHints imageHints = new ImageHints(R.drawable.ic_image, R.drawable.ic_image, R.drawable.ic_image);
        // Throws if reached off the main thread, before any further bindings are made.
        Preconditions.checkMainThread("Must be called from the main thread.");
        // The third argument is the placeholder drawable shown until the current item's image is
        // loaded.
        _uiMediaController.bindImageViewToImageOfCurrentItem(iconView, imageHints, R.drawable.ic_image);
        _uiMediaController.bindViewVisibilityToMediaSession(rootView, 8);
        _uiMediaController.bindTextViewToSmartSubtitle((TextView) rootView.findViewById(R.id.subtitle_view));
        // The key is the Cast metadata title key, so this view shows the current item's title.
        _uiMediaController.bindTextViewToMetadataOfCurrentItem((TextView) rootView.findViewById(R.id.title_view), "com.google.android.gms.cast.metadata.TITLE");

        MediaQuery mediaQuery = new MediaQuery(requireActivity());
        // The same MediaQuery also supplies queueItems further down.
        this.mediaItems = mediaQuery.queryVideosByPath("");

        // Retrieve media position
        Activity activity = getActivity();
        Intent intent1;
       Integer mediaPosition = null;
        // An intent carrying MediaPosition 4 gives 4, and an intent without the extra gives
        // DEFAULT_VALUE 0. If getActivity() or getIntent() is null, the value is null, so readers
        // of this field must handle null.
        mediaPosition = activity != null && (intent1 = activity.getIntent()) != null
                ? Integer.valueOf(intent1.getIntExtra("MediaPosition", DEFAULT_VALUE))
                : null;
        this.mediaPosition = mediaPosition;
        Log.e("ControlsProviderService", "onCreateViegfgfw: " + this.mediaPosition);

        // Retrieve position

        Activity activity1 = getActivity();
        Intent intent;
        Integer positionValue = null;
        // Same pattern for the "position" extra, with the same null and default cases.
        positionValue = activity1 != null && (intent = activity1.getIntent()) != null
                ? Integer.valueOf(intent.getIntExtra("position", DEFAULT_VALUE))
                : null;
        this.position = positionValue;
        Log.e("ControlsProviderService", "onCreateVimmmmmw: " + this.position);


        this.queueItems = mediaQuery.querySongs();


        // Retrieve music position

        Activity activity2 = getActivity();
        Intent intent2;
        Integer musicPositionValue = null;
        // Same pattern for the "MusicPosition" extra.
        musicPositionValue = activity2 != null && (intent2 = activity2.getIntent()) != null
                ? Integer.valueOf(intent2.getIntExtra("MusicPosition", DEFAULT_VALUE))
                : null;
        this.musicPosition = musicPositionValue;

        // Starts hidden. Later visibility changes come from the media-session visibility binding
        // made above.
        rootView.setVisibility(View.GONE);
        // Taps anywhere on the mini controller go to ControlClickHandler, which receives this
        // fragment and the code 3.
        rootView.setOnClickListener(new ControlClickHandler(this, 3));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // dispose detaches every binding made in onCreateView so the old views stop receiving
        // session updates.
        if (this.uiMediaController != null) {
            this.uiMediaController.dispose();
            this.uiMediaController = null;
        }
        super.onDestroyView();

        // Cleared after the superclass has torn down the view, so no entry outlives it.
        this.viewCache.clear();
    }
}
