/*
 * Static helpers for opening links and for the star-rating bottom sheet. openUrl fires an
 * ACTION_VIEW intent and reports whether any activity handled it. showRatingDialog resets a stored
 * show counter, loads the rating layout into a BottomSheetDialog and attaches a
 * RatingChangeListener. That listener then updates the views and calls enableRateButton or
 * disableRateButton to switch the rate button's state and text colour.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.cast.controls.PlaybackClickListener;
import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class RatingDialogs {
    /**
     * Returns true once startActivity succeeds and false when no installed app can handle the URL.
     * Callers in this package pass newTask false with mask 2, so FLAG_ACTIVITY_NEW_TASK is not
     * added. Other exceptions from startActivity are not caught and propagate to the caller.
     */
    public static boolean openUrl(Context context, String url, boolean newTask, int mask) {
        Boolean bool;
        // bit 2 of the mask means newTask was left at its default
        if ((mask & 2) != 0) {
            newTask = false;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity, so such callers need newTask true and bit 2 clear.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            bool = Boolean.TRUE;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            bool = Boolean.FALSE;
        }
        return bool.booleanValue();
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public static final void showRatingDialog(Context context, Context context2) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
        String string = context.getString(R.string.rating_dialogue_show_count);
        Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.…ting_dialogue_show_count)");
        // The stored show count for the rating prompt is reset to 0 every time the dialog opens.
        defaultSharedPreferences.edit().putInt(string, 0).apply();
        BottomSheetDialog dialog = new BottomSheetDialog(context2);
        dialog.setContentView(R.layout.rating_dialog_layout);
        ImageView emojiView = (ImageView) dialog.findViewById(R.id.emoji_ID);
        TextView textView = (TextView) dialog.findViewById(R.id.text2ID);
        TextView textView2 = (TextView) dialog.findViewById(R.id.text1ID);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        Button button = (Button) dialog.findViewById(R.id.rateBtnID);
        if (button != null) {
            // This first handler lasts only until the first rating change, when
            // RatingChangeListener replaces it with a RatingFeedbackClickListener.
            button.setOnClickListener(new PlaybackClickListener(dialog, 6));
        }
        // The layout must contain R.id.ratingBar, or checkNotNull throws. The button must also
        // exist, because the bar starts below 1 star and disableRateButton is then called on it.
        Intrinsics.checkNotNull(ratingBar);
        if (ratingBar.getRating() < 1.0f) {
            Intrinsics.checkNotNull(button);
            disableRateButton(context2, button);
        }
        // context2 becomes the listener's $ctx and context becomes its
        // $this_showBottomSheetDialog, matching the constructor's parameter order.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(button, context2, emojiView, textView, textView2, ratingBar, context));
        dialog.show();
    }

    @SuppressLint({"UseCompatLoadingForColorStateLists", "ResourceType"})
    public static final void disableRateButton(Context context, Button button) {
        // Disabling the button blocks clicks, and the black text colour shows that state;
        // enableRateButton reverses both and uses white text.
        button.setEnabled(false);
        button.setTextColor(context.getResources().getColor(R.color.black));
    }

    @SuppressLint({"UseCompatLoadingForColorStateLists"})
    public static final void enableRateButton(Context context, Button button) {
        button.setEnabled(true);
        button.setTextColor(context.getResources().getColor(R.color.white));
    }
}
