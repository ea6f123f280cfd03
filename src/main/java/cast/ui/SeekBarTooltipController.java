/*
 * Positions a tooltip above a cast seek bar that shows the time at the bar's current progress.
 * Every callback (status update, session connect or end, seek change, suppression change) funnels
 * into updateTooltip. updateTooltip shows the container only while a media session exists and the
 * controller is not suppressed, and otherwise hides it. It reads the remoteMediaClient and
 * suppressed state held by the superclass, and the bar, formatter and views passed to the
 * constructor.
 */
package cast.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.util2.CastStyleable;
import cast.framework.Session;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import v1.TimeFormatter;

public final class SeekBarTooltipController extends SeekBarUiController {
    public final CastSeekBar seekBar;
    public final TextView tooltipView;
    public final RelativeLayout container;
    public final TimeFormatter formatter;

    /**
     * The layout must contain a TextView with id tooltip; its background is tinted once here from
     * the cast expanded-controller style.
     */
    public SeekBarTooltipController(RelativeLayout relativeLayout, CastSeekBar castSeekBar, TimeFormatter timeFormatter) {
        this.container = relativeLayout;
        this.tooltipView = (TextView) relativeLayout.findViewById(R.id.tooltip);
        this.seekBar = castSeekBar;
        this.formatter = timeFormatter;
        Context context = this.tooltipView.getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, CastStyleable.CAST_EXPANDED_CONTROLLER, R.attr.castExpandedControllerStyle, R.style.CastExpandedController);
        // Reads the resource id at index 22 of the styled attributes, falling back to 0 when it is
        // absent; the array is recycled before the id is used.
        int colorResId = obtainStyledAttributes.getResourceId(22, 0);
        obtainStyledAttributes.recycle();
        int color = this.tooltipView.getContext().getResources().getColor(colorResId);
        Drawable background = this.tooltipView.getBackground();
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        // SRC_IN keeps the background's shape but replaces its colour with the style colour.
        background.setColorFilter(color, mode);
    }

    public final void updateTooltip() {
        // A null client, a client without a media session, or suppression all lead to the hide
        // branch at the end.
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession() && !suppressed) {
            this.container.setVisibility(0);
            TextView textView = this.tooltipView;
            TimeFormatter timeFormatter = this.formatter;
            // The label shows the formatter's start offset plus the bar's progress, so the time is
            // shifted by that offset rather than starting at zero.
            textView.setText(timeFormatter.formatTime(timeFormatter.getStartOffset() + this.seekBar.getProgress()));
            // Usable track width excludes the bar's horizontal padding.
            int measuredWidth = (this.seekBar.getMeasuredWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight();
            // Measures the tooltip with AT_MOST the track width and an UNSPECIFIED height, so
            // getMeasuredWidth below is current.
            this.tooltipView.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredWidth2 = this.tooltipView.getMeasuredWidth();
            CastSeekBar castSeekBar = this.seekBar;
            int progress = castSeekBar.getProgress();
            int maxProgress = this.seekBar.getMaxProgress();
            // center the tooltip over the thumb, clamped to the track
            int max = Math.max(0, (int) (((double) progress / maxProgress) * measuredWidth) - (measuredWidth2 / 2));
            // Example with track 400, tooltip 60, max 100: progress 30 gives 120 - 30 = 90, which
            // is kept; progress 100 gives 370, capped to 340; progress 0 gives -30, raised to 0.
            int min = Math.min(max, measuredWidth - measuredWidth2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.tooltipView.getLayoutParams();
            layoutParams.leftMargin = min;
            this.tooltipView.setLayoutParams(layoutParams);
            return;
        }
        // 8 is View.GONE, so the hidden container takes no layout space.
        this.container.setVisibility(8);
    }

    @Override
    public final void onStatusUpdated() {
        updateTooltip();
    }

    @Override
    public final void onSessionConnected(Session session) {
        super.onSessionConnected(session);
        updateTooltip();
    }

    @Override
    public final void onSessionEnded() {
        // Clears the client before updating, so the hide branch is taken.
        remoteMediaClient = null;
        updateTooltip();
    }

    @Override
    public final void onSeekProgressChanged(long progressMs) {
        // The passed position is ignored; the bar's own progress is read instead.
        updateTooltip();
    }

    @Override
    public final void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        updateTooltip();
    }
}
