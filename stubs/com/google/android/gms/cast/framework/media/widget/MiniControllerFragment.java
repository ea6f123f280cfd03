// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.media.widget.MiniControllerFragment.
// A small controller for the TV's media: the item's title and subtitle, a progress bar and a
// play/pause toggle, shown only while the TV has a media session.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public class MiniControllerFragment extends Fragment {
    private UIMediaController uiMediaController;

    public MiniControllerFragment() {
    }

    /**
     * Layout attributes such as castControlButtons and castShowImageThumbnail are not read here,
     * unlike the Cast SDK's fragment. So this one always shows title, subtitle, progress and
     * play/pause, with no thumbnail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cast_stub_mini_controller, container, false);
        uiMediaController = new UIMediaController(requireActivity());
        root.setVisibility(View.GONE);
        uiMediaController.bindViewVisibilityToMediaSession(root, View.GONE);
        uiMediaController.bindTextViewToMetadataOfCurrentItem((TextView) root.findViewById(R.id.cast_stub_mini_title), MediaMetadata.KEY_TITLE);
        uiMediaController.bindTextViewToSmartSubtitle((TextView) root.findViewById(R.id.cast_stub_mini_subtitle));
        uiMediaController.bindProgressBar((ProgressBar) root.findViewById(R.id.cast_stub_mini_progress), 1000L);
        uiMediaController.bindImageViewToPlayPauseToggle((ImageView) root.findViewById(R.id.cast_stub_mini_play_pause),
                ContextCompat.getDrawable(requireContext(), R.drawable.cast_stub_ic_play),
                ContextCompat.getDrawable(requireContext(), R.drawable.cast_stub_ic_pause),
                ContextCompat.getDrawable(requireContext(), R.drawable.cast_stub_ic_stop), null, false);
        return root;
    }

    @Override
    public void onDestroy() {
        if (uiMediaController != null) {
            uiMediaController.dispose();
            uiMediaController = null;
        }
        super.onDestroy();
    }

    public UIMediaController getUIMediaController() {
        return uiMediaController;
    }
}
