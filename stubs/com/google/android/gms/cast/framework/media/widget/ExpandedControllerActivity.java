// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity.
// A full-screen controller for the TV's media: the item's image, title and subtitle, a seek bar
// with position and duration, play/pause and four button slots (rewind 30 s, forward 30 s, mute,
// and an empty one a subclass may fill). It closes when the session with the TV ends.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public class ExpandedControllerActivity extends AppCompatActivity {
    private static final long SKIP_STEP_MS = 30000L;
    private static final int[] BUTTON_IDS = {R.id.cast_stub_button_0, R.id.cast_stub_button_1,
            R.id.cast_stub_button_2, R.id.cast_stub_button_3};

    private UIMediaController uiMediaController;
    private final ImageView[] buttons = new ImageView[BUTTON_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cast_stub_expanded_controller);
        Toolbar toolbar = findViewById(R.id.cast_stub_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            buttons[i] = findViewById(BUTTON_IDS[i]);
        }
        uiMediaController = new UIMediaController(this);
        uiMediaController.bindImageViewToImageOfCurrentItem((ImageView) findViewById(R.id.cast_stub_background_image), null, R.drawable.cast_stub_ic_media);
        uiMediaController.bindTextViewToMetadataOfCurrentItem((TextView) findViewById(R.id.cast_stub_title), MediaMetadata.KEY_TITLE);
        uiMediaController.bindTextViewToSmartSubtitle((TextView) findViewById(R.id.cast_stub_subtitle));
        uiMediaController.bindViewToLoadingIndicator(findViewById(R.id.cast_stub_loading_indicator));
        uiMediaController.bindSeekBar((SeekBar) findViewById(R.id.cast_stub_seek_bar), 1000L);
        uiMediaController.bindTextViewToStreamPosition((TextView) findViewById(R.id.cast_stub_start_text), true);
        uiMediaController.bindTextViewToStreamDuration((TextView) findViewById(R.id.cast_stub_end_text));
        uiMediaController.bindImageViewToPlayPauseToggle((ImageView) findViewById(R.id.cast_stub_play_pause),
                ContextCompat.getDrawable(this, R.drawable.cast_stub_ic_play),
                ContextCompat.getDrawable(this, R.drawable.cast_stub_ic_pause),
                ContextCompat.getDrawable(this, R.drawable.cast_stub_ic_stop), null, false);
        // This stub binds fixed buttons to the slots (rewind and forward by 30 s, then mute, with
        // the fourth left empty), unlike the Cast SDK's controller, which takes its slot buttons
        // from the castControlButtons theme attribute.
        uiMediaController.bindViewToRewind(buttons[0], SKIP_STEP_MS);
        uiMediaController.bindViewToForward(buttons[1], SKIP_STEP_MS);
        uiMediaController.bindImageViewToMuteToggle(buttons[2]);
        // the controller closes when the session with the TV ends
        uiMediaController.bindViewToUIController(toolbar, new UIController() {
            @Override
            public void onSessionEnded() {
                super.onSessionEnded();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (uiMediaController != null) {
            uiMediaController.dispose();
            uiMediaController = null;
        }
        super.onDestroy();
    }

    /** The number of button slots, 0 to getButtonSlotCount() - 1. */
    public final int getButtonSlotCount() {
        return BUTTON_IDS.length;
    }

    /** The image view of a button slot. */
    public final ImageView getButtonImageViewAt(int slotIndex) {
        if (slotIndex < 0 || slotIndex >= buttons.length) {
            throw new IndexOutOfBoundsException("slot " + slotIndex + " of " + buttons.length);
        }
        return buttons[slotIndex];
    }

    public UIMediaController getUIMediaController() {
        return uiMediaController;
    }
}
