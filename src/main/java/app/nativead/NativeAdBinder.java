/*
 * Fills a shared native ad layout with a loaded Facebook Audience Network ad and shows it inside a
 * container, as a Runnable. Its run step clears the container, detaches the ad from earlier views,
 * fills in and shows or hides views, registers the clickable views, then attaches the layout and
 * logs one impression.
 */
package app.nativead;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.analytics.AdImpressionLogger;
import java.util.Arrays;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class NativeAdBinder implements Runnable {
    public final FrameLayout nativeAdContainer;

    public final NativeAd nativeAd;

    public final NativeAdLayout adLayout;

    /**
     * Used only for the impression log at the end of run.
     */
    public final Context $this_loadNativeFB;

    public NativeAdBinder(FrameLayout frameLayout, NativeAd nativeAd, NativeAdLayout nativeAdLayout, Context context) {
        this.nativeAdContainer = frameLayout;
        this.nativeAd = nativeAd;
        this.adLayout = nativeAdLayout;
        this.$this_loadNativeFB = context;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = this.nativeAdContainer;
        NativeAd nativeAd = this.nativeAd;
        NativeAdLayout nativeAdLayout = this.adLayout;
        Context $this$loadNativeFB = this.$this_loadNativeFB;

        Log.e("NATIVE_FB", "2");
        // Clearing first keeps a repeated run from stacking layouts, and addView below would throw
        // if the layout were still a child of this container.
        frameLayout.removeAllViews();

        // Drops click tracking from any earlier views, so the registration below covers this
        // layout alone.
        nativeAd.unregisterView();



        // The layout must contain this LinearLayout; the choices icon goes in at index 0, ahead of
        // any children already there.
        LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(nativeAdLayout.getContext(), nativeAd, nativeAdLayout);
        adOptionsView.setSingleIcon(true);
        linearLayout.addView(adOptionsView, 0);
        // >> FB ads properties
        MediaView  nativeAdIcon_fb = (MediaView) nativeAdLayout.findViewById(R.id.ad_icon_fb);
        // The layout has slots for both ad sources, so the Facebook icon and media views are shown
        // and the Google ones hidden, each only if present.
        if(nativeAdIcon_fb!=null)  nativeAdIcon_fb.setVisibility(View.VISIBLE);
        TextView nativeAdTitle =  (TextView) nativeAdLayout.findViewById(R.id.ad_headline);
        ImageView nativeAdIcon  = (ImageView) nativeAdLayout.findViewById(R.id.ad_icon);
        if(nativeAdIcon!=null) nativeAdIcon.setVisibility(View.GONE);
        MediaView nativeAdMedia_fb = (MediaView) nativeAdLayout.findViewById(R.id.ad_media_fb);
        if(nativeAdMedia_fb!=null) nativeAdMedia_fb.setVisibility(View.VISIBLE);

        com.google.android.gms.ads.nativead.MediaView nativeAdMedia = (com.google.android.gms.ads.nativead.MediaView) nativeAdLayout.findViewById(R.id.ad_media);
        if(nativeAdMedia!=null) nativeAdMedia.setVisibility(View.GONE);

        // The cast needs this view to be an AppCompatButton.
        Button nativeAdCallToAction = (AppCompatButton) nativeAdLayout.findViewById(R.id.ad_call_to_action);

        // Unlike the body, the headline is not null-checked, so the layout must contain it.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());

        TextView nativeAdBody = (TextView) nativeAdLayout.findViewById(R.id.ad_body);
        if(nativeAdBody!=null) nativeAdBody.setText(nativeAd.getAdBodyText());

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // Only the headline and button are passed as clickable views, with the Facebook media and
        // icon views as the ad's media targets.
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia_fb, nativeAdIcon_fb, Arrays.asList(new View[]{nativeAdTitle, nativeAdCallToAction}));
        frameLayout.addView(nativeAdLayout);
        frameLayout.setVisibility(View.VISIBLE);
        // Logged once per run, after the layout is attached and visible.
        AdImpressionLogger.log($this$loadNativeFB, "ad_impr_native_FB");
    }
}
