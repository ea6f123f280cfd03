// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): a loaded
// native ad's assets. The ad the stand-in AdLoader answers is a plain one: a headline, a body
// and a call to action, no icon, no advertiser.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getAdvertiser();

    public abstract void destroy();

    /** The plain ad that the stand-in answers for an ad unit. */
    public static NativeAd forAdUnit(String adUnitId) {
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Test Ad";
            }

            @Override
            public String getBody() {
                return "An ad of unit " + adUnitId;
            }

            @Override
            public String getCallToAction() {
                return "Learn More";
            }

            @Override
            public Image getIcon() {
                return null;
            }

            @Override
            public String getAdvertiser() {
                return null;
            }

            @Override
            public void destroy() {
            }
        };
    }
}
