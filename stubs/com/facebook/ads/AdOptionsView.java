// Stand-in for com.facebook.ads.AdOptionsView (Meta Audience Network SDK): the AdChoices icon of a
// native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        ImageView icon = new ImageView(context);
        icon.setContentDescription("AdChoices");
        addView(icon);
    }

    public void setSingleIcon(boolean singleIcon) {
    }
}
