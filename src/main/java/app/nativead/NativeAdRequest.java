package app.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds what a loaded AdMob native ad needs: the context, the layout resource id, the load
 * callback and the container to fill.
 */
public final class NativeAdRequest implements NativeAd.OnNativeAdLoadedListener {
    public final Context $this_loadNativeAdMob;
    public final Function1<? super NativeAd, Unit> $onNativeLoaded;
    public final int $res;
    public final FrameLayout $binding;

    public NativeAdRequest(Context $this_loadNativeAdMob, int $res, Function1<? super NativeAd, Unit> $onNativeLoaded, FrameLayout $binding) {
        this.$this_loadNativeAdMob = $this_loadNativeAdMob;
        this.$res = $res;
        this.$onNativeLoaded = $onNativeLoaded;
        this.$binding = $binding;
    }

    /**
     * Puts the loaded ad into the layout inflated from $res, posted to the container's queue
     * (AdLayoutUpdater). If inflation fails or the container is null, the container is left
     * unchanged. The callback runs whether or not the ad view was shown.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adLayout = NativeAdLoader.inflateNativeAdView(this.$this_loadNativeAdMob, this.$res);
        if (adLayout != null && this.$binding != null) {
            this.$binding.post(new AdLayoutUpdater(this.$binding, nativeAd, adLayout, this.$this_loadNativeAdMob));
        }
        if (this.$onNativeLoaded != null) {
            this.$onNativeLoaded.invoke(nativeAd);
        }
    }
}
