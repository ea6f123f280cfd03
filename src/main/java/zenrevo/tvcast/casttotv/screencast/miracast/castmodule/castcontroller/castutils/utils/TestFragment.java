/*
 * A Cast mini controller fragment that inflates a test layout and binds it to a UIMediaController.
 * onCreateView resolves nine required child views in order, and the first one missing aborts with
 * a NullPointerException naming its resource. It then builds the binding, loads video and music
 * lists through MediaStoreReader, and reads three positions from the activity's intent. It also
 * disposes any controller still held before creating a new one. That controller drives the bar's
 * visibility, progress, subtitle, play/pause toggle and title, and onDestroyView releases it.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import app.cast.control.CastControlClickListener;
import app.cast.control.MediaStoreReader;

import java.util.ArrayList;
import java.util.Objects;

import databinding.FragmentBinding2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class TestFragment extends MiniControllerFragment {

    public FragmentBinding2 binding;
    public ArrayList musicList;
    public ArrayList mediaList;
    public final Integer defaultIndex = 0;
    public Integer currentIndex;
    public Integer position;
    public Integer musicPosition;
    private UIMediaController mediaController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.layout_test_only, null, false);
        // viewId is updated before each lookup, so when a result is null it names the first
        // missing view for the throw at the end.
        int viewId = R.id.button_0;
        ImageView button0 = (ImageView) d_2.l(viewId, rootView);
        if (button0 != null) {
            viewId = R.id.button_1;
            ImageView button1 = (ImageView) d_2.l(viewId, rootView);
            if (button1 != null) {
                viewId = R.id.button_2;
                ImageView button2 = (ImageView) d_2.l(viewId, rootView);
                if (button2 != null) {
                    viewId = R.id.center;
                    View center = d_2.l(viewId, rootView);
                    if (center != null) {
                        // The root must be a LinearLayout. It is passed as both the root and a
                        // second slot of the binding, whose last argument is 1 here.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        viewId = R.id.container_current;
                        RelativeLayout containerCurrent = (RelativeLayout) d_2.l(viewId, rootView);
                        if (containerCurrent != null) {
                            viewId = R.id.icon_view;
                            ImageView iconView = (ImageView) d_2.l(viewId, rootView);
                            if (iconView != null) {
                                viewId = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) d_2.l(viewId, rootView);
                                if (progressBar != null) {
                                    viewId = R.id.subtitle_view;
                                    TextView subtitleView = (TextView) d_2.l(viewId, rootView);
                                    if (subtitleView != null) {
                                        viewId = R.id.title_view;
                                        TextView titleView = (TextView) d_2.l(viewId, rootView);
                                        if (titleView != null) {
                                            binding = new FragmentBinding2(rootLayout, button0, button1, button2, center, rootLayout, containerCurrent, iconView, progressBar, subtitleView, titleView, 1);

                                            // Both lists are kept in fields that no other code in
                                            // this class reads.
                                            MediaStoreReader mediaStoreReader = new MediaStoreReader(requireActivity());
                                            musicList = mediaStoreReader.getAllVideos();
                                            mediaList = mediaStoreReader.getMusicTracks();

                                            // Each extra defaults to 0 when the intent lacks it.
                                            // mediaPosition stays local and is used only for the
                                            // click listener.
                                            musicPosition = requireActivity().getIntent().getIntExtra("MusicPosition", 0);
                                            int mediaPosition = requireActivity().getIntent().getIntExtra("MediaPosition", 0);
                                            position = requireActivity().getIntent().getIntExtra("position", 0);
                                            currentIndex = defaultIndex;

                                            // The bar stays GONE until the visibility binding
                                            // below finds an active Cast media session.
                                            binding.getRoot().setVisibility(View.GONE);
                                            // If a controller from an earlier view is still held,
                                            // its bindings are released before the field is
                                            // overwritten.
                                            if (mediaController != null) {
                                                mediaController.dispose();
                                            }
                                            mediaController = new UIMediaController(requireActivity());
                                            mediaController.bindViewVisibilityToMediaSession(binding.getRoot(), View.GONE);
                                            // The progress bar polls the receiver's playback
                                            // position every 1000 ms.
                                            mediaController.bindProgressBar((ProgressBar) binding.progressBar, 1000L);
                                            mediaController.bindTextViewToSmartSubtitle((TextView) binding.subtitleView);

                                            // The play/pause toggle is bound only if the play icon
                                            // resolves. The pause and ic_pausebtn icons are then
                                            // mandatory, since requireNonNull throws
                                            // NullPointerException on either being null.
                                            // ic_pausebtn fills the stop-state slot, and no
                                            // loading view is given.
                                            Drawable playItem = f_2.m(requireActivity(), R.drawable.ic_playbtn);
                                            if (playItem != null) {
                                                mediaController.bindImageViewToPlayPauseToggle((ImageView) binding.playPauseButton, playItem, Objects.requireNonNull(f_2.m(requireActivity(), R.drawable.ic_pause)), Objects.requireNonNull(f_2.m(requireActivity(), R.drawable.ic_pausebtn)), null, false);
                                            }


                                            // The title view tracks the title metadata of the item
                                            // currently loaded on the receiver.
                                            mediaController.bindTextViewToMetadataOfCurrentItem((TextView) binding.titleView, MediaMetadata.KEY_TITLE);

                                            // A tap on the root passes this fragment,
                                            // mediaPosition and 1 to CastControlClickListener.
                                            binding.getRoot().setOnClickListener(new CastControlClickListener(this, mediaPosition, 1));


                                            return binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only after a null lookup, with viewId naming the missing view in the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        // Disposing before the superclass tears down the view releases the bindings. Clearing the
        // field prevents a second dispose and leaves the check at the next onCreateView with
        // nothing to release.
        if (mediaController != null) {
            mediaController.dispose();
            mediaController = null;
        }
        super.onDestroyView();
    }

    @Override
    public final UIMediaController getUIMediaController() {
        return null;
    }

    public static final int initialValue = 0;
}
