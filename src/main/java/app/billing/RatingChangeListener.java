/*
 * Updates the rating bottom sheet each time the star rating changes. On every change it first
 * rebinds the rate button's click handler to a RatingFeedbackClickListener that holds the new
 * rating. It then picks the emoji, title, subtitle and button label from the whole-star count.
 * Ratings 1 to 3 ask for feedback, and 4 and 5 thank the user; only 5 relabels the button to rate
 * on Google Play. Any other value, such as 0, disables the button and restores the prompt.
 */
package app.billing;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * The rate button, which is rebound and relabelled on every change.
     */
    public final Button $button;
    /**
     * Context used for resources and for the button's colours; showRatingDialog passes its dialog
     * context here.
     */
    public final Context $ctx;
    public final ImageView $emojiView;
    public final RatingBar $ratingBar;
    public final TextView $subtitleView;
    public final TextView $titleView;
    /**
     * Context that the feedback click later uses to start the email or store activity;
     * showRatingDialog passes its first context here.
     */
    public final Context $this_showBottomSheetDialog;

    public RatingChangeListener(Button button, Context context, ImageView imageView, TextView textView, TextView textView2, RatingBar ratingBar, Context context2) {
        this.$button = button;
        this.$ctx = context;
        this.$emojiView = imageView;
        this.$titleView = textView;
        this.$subtitleView = textView2;
        this.$ratingBar = ratingBar;
        this.$this_showBottomSheetDialog = context2;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Button button = this.$button;
        Context context = this.$ctx;
        ImageView imageView = this.$emojiView;
        TextView textView = this.$titleView;
        TextView textView2 = this.$subtitleView;
        RatingBar ratingBar2 = this.$ratingBar;
        Context context2 = this.$this_showBottomSheetDialog;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(context2, "$this_showBottomSheetDialog");
        // Rebinding on every change keeps the click handler's stored rating equal to the latest
        // one. For example, moving from 5 stars to 2 and then clicking sends feedback instead of
        // opening the store.
        if (button != null) {
            button.setOnClickListener(new RatingFeedbackClickListener(rating, ratingBar2, context2, context));
        }
        // The cast truncates toward zero, so 3.5 is handled as 3 and 0.5 as 0.
        int stars = (int) rating;
        if (stars == 1) {
            Intrinsics.checkNotNull(button);
            RatingDialogs.enableRateButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_1));
            }
            Intrinsics.checkNotNull(textView);
            // Style 1 is Typeface.BOLD; the null typeface keeps the default font family.
            textView.setTypeface((Typeface) null, 1);
            textView.setText(R.string.OH_NO);
            if (textView2 != null) {
                textView2.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
            }
        } else if (stars != 2) {
            if (stars == 3) {
                Intrinsics.checkNotNull(button);
                RatingDialogs.enableRateButton(context, button);
                if (imageView != null) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_3));
                }
                Intrinsics.checkNotNull(textView);
                textView.setTypeface((Typeface) null, 1);
                textView.setText(R.string.OH_NO);
                if (textView2 != null) {
                    textView2.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
                }
            } else if (stars != 4) {
                Intrinsics.checkNotNull(button);
                if (stars != 5) {
                    // Covers 0 and any value outside 1 to 5; the button is disabled because there
                    // is no rating to submit.
                    RatingDialogs.disableRateButton(context, button);
                    if (imageView != null) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_0));
                    }
                    if (textView != null) {
                        textView.setText(R.string.RATE_US_MSG_0);
                    }
                    if (textView2 != null) {
                        textView2.setText(R.string.RATE_US_REQUEST);
                    }
                    button.setText(R.string.RATE);
                    // Resetting the bar to 0 also clears a fraction below 1, such as 0.5, leaving
                    // an empty bar.
                    ratingBar2.setRating(0.0f);
                    return;
                }
                RatingDialogs.enableRateButton(context, button);
                if (imageView != null) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_5));
                }
                Intrinsics.checkNotNull(textView);
                textView.setTypeface((Typeface) null, 1);
                textView.setText(R.string.WE_LIKE_YOU_TOO);
                if (textView2 != null) {
                    textView2.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
                }
                button.setText(R.string.RATE_US_ON_GOOGLE_PLAY);
                // The early return stops the shared RATE label at the end from overwriting the
                // Google Play label.
                return;
            } else {
                Intrinsics.checkNotNull(button);
                RatingDialogs.enableRateButton(context, button);
                if (imageView != null) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_4));
                }
                Intrinsics.checkNotNull(textView);
                textView.setTypeface((Typeface) null, 1);
                textView.setText(R.string.WE_LIKE_YOU_TOO);
                if (textView2 != null) {
                    textView2.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
                }
            }
        } else {
            Intrinsics.checkNotNull(button);
            RatingDialogs.enableRateButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_2));
            }
            Intrinsics.checkNotNull(textView);
            textView.setTypeface((Typeface) null, 1);
            textView.setText(R.string.OH_NO);
            if (textView2 != null) {
                textView2.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
            }
        }
        // Reached by ratings 1 to 4, which all share the plain RATE label.
        button.setText(R.string.RATE);
    }
}
