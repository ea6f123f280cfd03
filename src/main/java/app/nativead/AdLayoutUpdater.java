/*
 * Shows a loaded AdMob native ad as one task posted to its container's queue by NativeAdRequest,
 * so it runs on the container's thread. It clears the container, fills the inflated ad view from
 * the ad, adds it, makes the container visible and logs a native impression event.
 */
package app.nativead;

import android.view.View;
import android.content.Context;
import android.widget.FrameLayout;

import app.analytics.AdImpressionLogger;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdLayoutUpdater implements Runnable {
    public final FrameLayout $binding;
    public final NativeAd $nativeAd;
    public final NativeAdView $adLayout;
    public final Context $this_loadNativeAM;

    public AdLayoutUpdater(FrameLayout $binding, NativeAd $nativeAd, NativeAdView $adLayout, Context $this_loadNativeAM) {
        this.$binding = $binding;
        this.$nativeAd = $nativeAd;
        this.$adLayout = $adLayout;
        this.$this_loadNativeAM = $this_loadNativeAM;
    }

    @Override
    public final void run() {

        Context $this_loadNativeAM;
        NativeAd $nativeAd;
        NativeAdView $adLayout;
        FrameLayout $binding;
        $binding = this.$binding;
        $nativeAd = this.$nativeAd;
        $adLayout = this.$adLayout;
        $this_loadNativeAM = this.$this_loadNativeAM;
        // Clearing first leaves only this ad in the container when another load has filled it
        // before.
        $binding.removeAllViews();
        NativeAdLoader.populateNativeAdView($nativeAd, $adLayout);
        $binding.addView($adLayout);
        $binding.setVisibility(View.VISIBLE);
        AdImpressionLogger.log($this_loadNativeAM, "ad_impr_native_AM");

    }
}
