/*
 * Describes one animation segment between a start and an end value, with its interpolators and
 * frames, and converts those frames into progress from 0 to 1 over a composition's frame range.
 * Both progress values are computed lazily and cached in fields that start at sentinel values.
 * Without a composition, the range is fixed at 0 to 1, and a keyframe with no interpolators counts
 * as a hold.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.PermissionResultListener;

public class Keyframe {
    public final PermissionResultListener composition;
    public final Interpolator endXInterpolator;
    /**
     * Nullable and mutable; null makes the segment run to the end, giving an end progress of 1.
     */
    public Float endFrame;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float endProgress = Float.MIN_VALUE;
    public Object endValue;
    public final Interpolator endYInterpolator;
    public final Interpolator startInterpolator;
    public final float startFrame;
    public float startProgress = Float.MIN_VALUE;
    public final Object startValue;
    // Sentinel values mark these cached values as not yet computed.
    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int minFrame = 784923401;
    public int maxFrame = 784923401;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(PermissionResultListener composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endXInterpolator = null;
        this.endYInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * End progress is start progress plus the frame span over the composition span: a composition
     * of 0 to 100 with startFrame 25 and endFrame 75 gives 0.25 + 50/100 = 0.75. It is computed
     * once, so changing endFrame afterwards does not change the result.
     */
    public final float getEndProgress() {
        // With no composition, 1 is returned without caching.
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.composition.endFrame - this.composition.startFrame));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    /**
     * True for the single-value constructor, and for the x/y constructor when both interpolators
     * given are null.
     */
    public final boolean isHold() {
        return this.startInterpolator == null && this.endXInterpolator == null && this.endYInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }

    public Keyframe(PermissionResultListener composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endXInterpolator = xInterpolator;
        this.endYInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * endFrame is always null here, so end progress is 1.
     */
    public Keyframe(PermissionResultListener composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endXInterpolator = xInterpolator;
        this.endYInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Static value: start and end are the same object, and with no composition, progress spans 0
     * to 1 whatever the extreme frames.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endXInterpolator = null;
        this.endYInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }
}
