/*
 * Reacts to star changes in a rating bottom sheet by swapping the emoji image, headline text and
 * button label, and by rebinding the button to a RatingDialogClickListener that carries the new
 * rating. The rating is cut to an int and mapped: 1 to 4 enable the button and ask for feedback, 5
 * enables it and thanks the user, and any other value, such as 0, disables the button, restores
 * the starting emoji and prompt, and sets the bar back to zero. The image and title views may be
 * null and are skipped if so.
 */
package app.mirror.ui;

import utils.AppUtils;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import checks.KotlinIntrinsics;
import dialogs.BottomSheetQueueDialog;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final Button rateButton;
    public final Context context;
    public final ImageView emojiView;
    public final TextView titleView;
    public final RatingBar ratingBar;
    /**
     * Context handed on to the click listener for starting the follow-up activity, kept apart from
     * context, which supplies resources here.
     */
    public final Context dialogContext;
    public final BottomSheetQueueDialog bottomSheetDialog;

    public RatingBarChangeListener(Button button, Context context, ImageView imageView, TextView textView, RatingBar ratingBar, Context context2, BottomSheetQueueDialog bottomSheetQueueDialog) {
        this.rateButton = button;
        this.context = context;
        this.emojiView = imageView;
        this.titleView = textView;
        this.ratingBar = ratingBar;
        this.dialogContext = context2;
        this.bottomSheetDialog = bottomSheetQueueDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The bar captured at construction is used, not the ratingBar argument, both for the reset
        // below and for the click listener.
        RatingBar ratingBar2 = this.ratingBar;
        Context context = this.context;
        KotlinIntrinsics.checkNotNullParameter(context, "$ctx");
        Context context2 = this.dialogContext;
        KotlinIntrinsics.checkNotNullParameter(context2, "$this_showBottomSheetDialog");
        BottomSheetQueueDialog bottomSheetDialog = this.bottomSheetDialog;
        KotlinIntrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Button button = this.rateButton;
        // The click listener is replaced on every change so a click always acts on the latest
        // rating; a null button skips only this rebinding.
        if (button != null) {
            button.setOnClickListener(new RatingDialogClickListener(context, rating, context2, ratingBar2, bottomSheetDialog));
        }
        // The cast truncates: 4.5 becomes 4 and 0.5 becomes 0, which lands in the disabling
        // branch.
        int rate = (int) rating;
        ImageView imageView = this.emojiView;
        TextView textView = this.titleView;
        if (rate == 1) {
            KotlinIntrinsics.checkNotNull(button);
            AppUtils.enableButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_1));
            }
            if (textView != null) {
                textView.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
            }
            button.setText(R.string.RATE);
            return;
        } else if (rate == 2) {
            KotlinIntrinsics.checkNotNull(button);
            AppUtils.enableButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_2));
            }
            if (textView != null) {
                textView.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
            }
            button.setText(R.string.RATE);
            return;
        } else if (rate == 3) {
            KotlinIntrinsics.checkNotNull(button);
            AppUtils.enableButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_3));
            }
            if (textView != null) {
                textView.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
            }
            button.setText(R.string.RATE);
            return;
        } else if (rate == 4) {
            KotlinIntrinsics.checkNotNull(button);
            AppUtils.enableButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_4));
            }
            if (textView != null) {
                textView.setText(R.string.PLEASE_LEAVE_US_FEEDBACK);
            }
            button.setText(R.string.RATE);
            return;
        } else if (rate != 5) {
            KotlinIntrinsics.checkNotNull(button);
            button.setEnabled(false);
            button.setTextColor(context.getResources().getColor(R.color.black));
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_0));
            }
            if (textView != null) {
                textView.setText(R.string.RATE_US_REQUEST);
            }
            button.setText(R.string.RATE);
            // Snaps the bar back to empty so a fraction below one star is not left showing.
            ratingBar2.setRating(0.0f);
            return;
        } else {
            // Five stars: the title thanks the user and the button label switches to the
            // store-rating text.
            KotlinIntrinsics.checkNotNull(button);
            AppUtils.enableButton(context, button);
            if (imageView != null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rate_emoji_5));
            }
            if (textView != null) {
                textView.setText(R.string.THANKS_FOR_YOUR_FEEDBACK);
            }
            button.setText(R.string.RATE_US_ON_GOOGLE_PLAY);
            return;
        }
    }
}
