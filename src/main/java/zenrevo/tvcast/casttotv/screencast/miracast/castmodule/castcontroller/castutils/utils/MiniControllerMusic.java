/*
 * A Cast mini controller fragment that inflates its own music layout and wires its views to a
 * UIMediaController, keeping the bar hidden unless a media session exists. onCreateView looks up
 * each required child view in turn and builds the binding. It then loads two media lists, reads
 * three positions from the hosting activity's intent, and binds visibility, progress, subtitle,
 * play/pause and title to the controller. onDestroyView disposes that controller and clears the
 * field, so the bindings only live as long as one created view.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import app.cast.control.CastControlClickListener;
import app.media.MediaQuery;

import java.util.ArrayList;
import java.util.Objects;

import databinding.FragmentBinding2;

import logging.LoggerHolder;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class MiniControllerMusic extends MiniControllerFragment {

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
        View rootView = this.getLayoutInflater().inflate(R.layout.fragment_mini_controller_music, null, false);
        // viewId is reassigned before every lookup. If a lookup returns null, the nested checks
        // stop at that first failure and the code after them reports the resource name still held
        // in viewId.
        int viewId = R.id.button_0;
        ImageView button0 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (button0 != null) {
            viewId = R.id.button_1;
            ImageView button1 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (button1 != null) {
                viewId = R.id.button_2;
                ImageView button2 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (button2 != null) {
                    viewId = R.id.center;
                    View center = ViewBindings.findChildViewById(rootView, viewId);
                    if (center != null) {
                        // The inflated root must be a LinearLayout, or the cast throws
                        // ClassCastException. The root fills both the root slot and a second slot
                        // of the binding.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        viewId = R.id.container_current;
                        RelativeLayout containerCurrent = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (containerCurrent != null) {
                            viewId = R.id.icon_view;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (iconView != null) {
                                viewId = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
                                if (progressBar != null) {
                                    viewId = R.id.subtitle_view;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (subtitleView != null) {
                                        viewId = R.id.title_view;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (titleView != null) {
                                            // The binding is built only after all nine lookups
                                            // succeed. The last argument is 0 here.
                                            binding = new FragmentBinding2(rootLayout, button0, button1, button2, center, rootLayout, containerCurrent, iconView, progressBar, subtitleView, titleView, 0);

                                            FragmentActivity activity = requireActivity();
                                            // Both lists are stored in fields, and nothing else in
                                            // this class reads them.
                                            MediaQuery mediaStoreReader = new MediaQuery(activity);
                                            musicList = mediaStoreReader.queryVideosByPath("");
                                            mediaList = mediaStoreReader.querySongs();
                                            LoggerHolder.instance.log(new Object[0]);

                                            // getIntExtra falls back to 0 when an extra is absent,
                                            // so an intent without "MusicPosition" leaves
                                            // musicPosition at 0. The Log.e calls only trace these
                                            // values.
                                            musicPosition = requireActivity().getIntent().getIntExtra("MusicPosition", 0);
                                            Log.e("ContentValues", "onCreateViewvals:" + musicPosition + " ");

                                            // mediaPosition stays local and is used only to build
                                            // the click listener below.
                                            int mediaPosition = requireActivity().getIntent().getIntExtra("MediaPosition", 0);
                                            currentIndex = defaultIndex;
                                            Log.e("ContentValues", "onCreateViewvsals:" + defaultIndex + " ");
                                            position = requireActivity().getIntent().getIntExtra("position", 0);
                                            Log.e("ContentValues", "onCreateViewvaals:" + position + " ");

                                            // The bar starts hidden. The visibility binding then
                                            // shows the root while a Cast media session is active
                                            // and sets it back to GONE when there is none.
                                            binding.getRoot().setVisibility(View.GONE);

                                            mediaController = new UIMediaController(requireActivity());
                                            mediaController.bindViewVisibilityToMediaSession(binding.getRoot(), View.GONE);

                                            // The progress bar refreshes from the receiver's
                                            // playback position every 1000 ms.
                                            mediaController.bindProgressBar((ProgressBar) binding.progressBar, 1000L);

                                            mediaController.bindTextViewToSmartSubtitle((TextView) binding.subtitleView);

                                            // The toggle is bound only when the play icon
                                            // resolves. Once it does, the pause and ic_pausebtn
                                            // icons are both required, and requireNonNull throws
                                            // NullPointerException if either is missing.
                                            // ic_pausebtn fills the stop-state drawable slot, and
                                            // no loading-indicator view is passed.
                                            Drawable playItem = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_playbtn);
                                            if (playItem != null) {
                                                ImageView playPauseButton = (ImageView) binding.playPauseButton;
                                                Drawable pauseMediaItem = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pause);
                                                Objects.requireNonNull(pauseMediaItem);
                                                Drawable loadingCaption = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pausebtn);
                                                Objects.requireNonNull(loadingCaption);
                                                mediaController.bindImageViewToPlayPauseToggle(playPauseButton, playItem, pauseMediaItem, loadingCaption, null, false);
                                            }


                                            // The title text follows the title metadata of
                                            // whichever item is currently loaded on the receiver.
                                            mediaController.bindTextViewToMetadataOfCurrentItem((TextView) binding.titleView, "com.google.android.gms.cast.metadata.TITLE");
                                            // Tapping anywhere on the bar hands this fragment,
                                            // mediaPosition and 0 to CastControlClickListener.
                                            binding.getRoot().setOnClickListener(new CastControlClickListener(this, mediaPosition, 0));

                                            LinearLayout root = binding.getRoot();
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup returned null. If the layout lacked title_view, for
        // example, the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        // Releases the controller's view bindings before the views are torn down. Nulling the
        // field stops a later call from disposing the same controller twice.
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
