// Stand-in for com.facebook.ads.NativeAd (Meta Audience Network SDK): a native ad; see
// NativeAdBase for what loading answers.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Interaction tracking is the ad server's part; nothing is tracked here. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
