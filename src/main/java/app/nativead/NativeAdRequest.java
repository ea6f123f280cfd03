package app.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import app.core.DeferredValue;

import functions.Function1;

import nativead.GoogleNativeAd;

/**
 * Holds what a loaded AdMob native ad needs: the context, the layout resource id, the load
 * callback and the container to fill.
 */
public final class NativeAdRequest implements GoogleNativeAd.OnNativeAdLoadedListener {
    public final Context $this_loadNativeAdMob;
    public final Function1<? super GoogleNativeAd, DeferredValue> $onNativeLoaded;
    public final int $res;
    public final FrameLayout $binding;

    public NativeAdRequest(Context $this_loadNativeAdMob, int $res, Function1<? super GoogleNativeAd, DeferredValue> $onNativeLoaded, FrameLayout $binding) {
        this.$this_loadNativeAdMob = $this_loadNativeAdMob;
        this.$res = $res;
        this.$onNativeLoaded = $onNativeLoaded;
        this.$binding = $binding;
    }
}
