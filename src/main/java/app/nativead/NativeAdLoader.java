/*
 * Loads native ads from AdMob and Facebook into a FrameLayout container, with the ad unit's
 * priority choosing which network goes first and whether to fall back. On AdMob success,
 * NativeAdRequest inflates a layout with inflateNativeAdView, posts AdLayoutUpdater, which fills
 * it through populateNativeAdView, and calls the caller's callback. loadNativeFB does the same for
 * Facebook by posting NativeAdBinder. On failure each loader calls the other one when the priority
 * names its own network first; otherwise it runs cancelAction and hides and empties the container.
 */
package app.nativead;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

import logging.Logger2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.app.pdf.mediation_ads_manager.ADUnitType;
import ads.app.pdf.mediation_ads_manager.AdsPriority;
import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class NativeAdLoader {

    /**
     * i is a layout resource id, or -1 for none; with -1 the ad still loads and onNativeLoadedAM
     * still runs, but nothing is shown. frameLayout, the callbacks and cancelAction may each be
     * null.
     */
    public static final void loadNativeAM(
            final Context context,
            final FrameLayout frameLayout,
            final int i,
            final ADUnitType aDUnitType,
            final Function1<? super com.google.android.gms.ads.nativead.NativeAd, Unit> onNativeLoadedAM,
            final Function1<? super NativeAd, Unit> onNativeLoadedFB,
            final Function0<Unit> cancelAction) {
        String string;
        Number adUnitIDAM = aDUnitType.getAdUnitIDAM();
        if (adUnitIDAM != null) {
            string = context.getString(adUnitIDAM.intValue());
        } else {
            string = null;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context, string);
        int mediaAspectRatio = aDUnitType.getMediaAspectRatio();
        int adChoicesPlacement = aDUnitType.getAdChoicesPlacement();
        // Media aspect ratio and AdChoices placement come from the unit type, so each placement
        // can ask for its own shape.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(mediaAspectRatio).setAdChoicesPlacement(adChoicesPlacement).build());
        // Success is handled by NativeAdRequest, which gets the layout id, the AdMob callback and
        // the container.
        final NativeAdRequest nativeAdRequest = new NativeAdRequest(context, i, onNativeLoadedAM, frameLayout);
        builder.forNativeAd(nativeAdRequest);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                Logger2.INSTANCE.info("onAdClosed ", new Object[0]);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                String formatted = "onADFailed AM " + adError;
                Logger2.INSTANCE.info(formatted, new Object[0]);
                // Fall back to Facebook when AdMob is tried first
                if (aDUnitType.getPriority() == AdsPriority.ADMOB_FACEBOOK) {
                    // The Facebook attempt gets a null AdMob callback. Its error handler falls
                    // back only under FACEBOOK_ADMOB priority, so with ADMOB_FACEBOOK a Facebook
                    // failure ends the chain with cancelAction and a hidden container rather than
                    // coming back here.
                    NativeAdLoader.loadNativeFB(context, frameLayout, i, aDUnitType, onNativeLoadedFB, null, cancelAction);
                    return;
                }

                // Reached when no fallback applies: the caller is told through cancelAction, and
                // the container is set to GONE and emptied so it takes no space.
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                }
            }
        };

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        // This goes into the global MobileAds configuration before each request, so it applies to
        // AdMob requests process-wide, not only to this one.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        AdRequest adRequest = new AdRequest.Builder().build();

        // loadAd returns at once; the outcome arrives later in NativeAdRequest or in the listener
        // above.
        adLoader.loadAd(adRequest);

    }

    /**
     * Expects the inflated layout to hold views with ids ad_media, ad_headline, ad_body,
     * ad_call_to_action and ad_icon. Text goes only into views that are TextViews, and a missing
     * view is skipped.
     */
    public static final void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        MediaView ad_media = adView.findViewById(R.id.ad_media);
        if (ad_media != null) {
            ad_media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The same ad_media view is looked up again as a FrameLayout, which MediaView extends, so
        // its children can be watched.
        FrameLayout mediaLayout = adView.findViewById(R.id.ad_media);
        if (mediaLayout != null) {
            // The listener is in place before setNativeAd runs at the end, so each ImageView later
            // added to the media view keeps its aspect bounds and is cropped to fill.
            mediaLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View view, View view2) {

                    String formatted;

                    if (view2 instanceof ImageView) {
                        ((ImageView) view2).setAdjustViewBounds(true);
                        android.widget.ImageView imageView = (android.widget.ImageView) view2;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    formatted = "parent " + (view != null ? view.getClass() : null) + " child " + (view2 != null ? view2.getClass() : null);
                    Logger2.INSTANCE.debug(formatted, new Object[0]);

                }

                @Override
                public void onChildViewRemoved(View view, View view2) {
                }
            });
        }

        // Registering each asset view tells the SDK which view holds which part of the ad.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        FrameLayout mediaView = adView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            mediaView.setVisibility(View.VISIBLE);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        // label is reused for the headline and then the body; each gets its text only when it is a
        // TextView.
        TextView label = null;
        View headlineView = adView.getHeadlineView();
        if (headlineView instanceof TextView) {
            label = (android.widget.TextView) headlineView;
        }
        if (label != null) {
            String headline = nativeAd.getHeadline();
            label.setText(headline);
        }

        View bodyView = adView.getBodyView();
        if (bodyView instanceof TextView) {
            label = (android.widget.TextView) bodyView;
        } else {
            label = null;
        }
        if (label != null) {
            label.setText(nativeAd.getBody());
        }

        TextView textView = null;
        View callToActionView = adView.getCallToActionView();
        if (callToActionView instanceof TextView) {
            textView = (android.widget.TextView) callToActionView;
        } else {
            textView = null;
        }
        if (textView != null) {
            String callToAction = nativeAd.getCallToAction();
            textView.setText(callToAction);
        }

        TextView targetView = null;
        // A null icon hides the icon view. Otherwise the icon drawable goes into the view when it
        // is an ImageView, and the view is made visible.
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            ImageView iconImage = null;
            View iconView = adView.getIconView();
            if (iconView instanceof ImageView) {
                iconImage = (ImageView) iconView;
            }
            if (iconImage != null) {
                iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // The body is hidden when it is null or empty, or when every character is whitespace.
        // Otherwise it is shown.
        View bodyView2 = adView.getBodyView();
        if (bodyView2 != null) {
            String text = nativeAd.getBody();
            boolean isBlank = true;
            if (text != null) {
                boolean allWhitespace;
                if (text.length() != 0) {
                    // The body counts as blank when every character is whitespace
                    IntProgression indices = new IntRange(0, text.length() - 1);
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        allWhitespace = true;
                    } else {
                        Iterator iterator = indices.iterator();
                        allWhitespace = false;
                        // The loop stops at the first non-whitespace character with allWhitespace
                        // still false, or sets it true once every index has been checked. For "
                        // a", indices 0 and 1 are spaces and index 2 is not, so the body is shown.
                        do {
                            if (!((IntProgressionIterator) iterator).hasNext()) {
                                allWhitespace = true;
                                break;
                            }
                        } while (CharsKt.isWhitespace(text.charAt(((IntIterator) iterator).nextInt())));
                    }
                } else {
                    allWhitespace = true;
                }
                if (!allWhitespace) {
                    isBlank = false;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE.
            bodyView2.setVisibility(isBlank ? 8 : 0);
        }
        // The body text is written into the view after the visibility choice, whether or not the
        // view was hidden.
        View bodyView3 = adView.getBodyView();
        if (bodyView3 instanceof TextView) {
            targetView = (android.widget.TextView) bodyView3;
        } else {
            targetView = null;
        }
        if (targetView != null) {
            targetView.setText(nativeAd.getBody());
        }
        String advertiser = nativeAd.getAdvertiser();
        // A null advertiser hides the advertiser view.
        // Otherwise the value is read again and shown.
        if (advertiser == null) {
            if (adView.getAdvertiserView() != null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            }
        } else {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView instanceof TextView) {
                targetView = (android.widget.TextView) advertiserView;
            } else {
                targetView = null;
            }
            if (targetView != null) {
                String advertiser2 = nativeAd.getAdvertiser();
                targetView.setText(advertiser2);
            }
            if (adView.getAdvertiserView() != null) {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // setNativeAd comes last, after every asset view is registered and filled, and ties the ad
        // to this view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Returns a NativeAdView wrapping layout i inflated with no parent, or null when i is -1, the
     * context is not an Activity, or inflation yields nothing. NativeAdRequest treats null as
     * nothing to show.
     */
    public static final NativeAdView inflateNativeAdView(Context context, int i) {

        NativeAdView view = null;
        if (i != -1) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                if (layoutInflater != null) {
                    View inflate = layoutInflater.inflate(i, null);
                    if (inflate != null) {
                        view = new NativeAdView(context);
                        view.addView(inflate);
                    }
                }

            }

        }
        return view;
    }

    /**
     * Returns null without loading when the user is subscribed or the unit has no Facebook id.
     * Otherwise it returns the ad at once, before its load finishes, and the results arrive in the
     * listener.
     */
    public static final NativeAd loadNativeFB(Context context, FrameLayout frameLayout, int i, ADUnitType aDUnitType,
            Function1<? super NativeAd, Unit> onNativeLoadedFB,
            Function1<? super com.google.android.gms.ads.nativead.NativeAd, Unit> onNativeLoadedAM,
            Function0<Unit> cancelAction) {
        if (!InterAdsManagerKt.isSubscribed(context)) {
            Log.e("NATIVE_FB", "1");

            NativeAd ad = null;
            Number adUnitIDFB = aDUnitType.getAdUnitIDFB();
            if (adUnitIDFB != null) {
                ad = new NativeAd(context, context.getString(adUnitIDFB.intValue()));
            }

            Log.e("NATIVE_FB", new StringBuilder().append('5').append(ad != null ? ad.getAdBodyText() : null).toString());
            if (ad != null) {
                // finalAd holds the requested ad because the listener's own parameter is also
                // named ad and hides the outer variable.
                NativeAd finalAd = ad;
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                        Log.e("NATIVE_FB", "4");
                        // areEqual is a null-safe equals. A result for any other ad instance is
                        // ignored, and so is the callback.
                        if (!Intrinsics.areEqual(finalAd, ad)) {
                            return;
                        }

                        NativeAdLayout view = null;
                        // Inflated into a NativeAdLayout the same way inflateNativeAdView does for
                        // AdMob, with the same -1 and non-Activity cases giving no view.
                        if (i != -1) {
                            Activity activity = null;
                            if (context instanceof Activity) {
                                activity = (Activity) context;
                            }
                            if (activity != null) {
                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                if (layoutInflater != null) {
                                    View inflate = layoutInflater.inflate(i, null);
                                    if (inflate != null) {
                                        view = new NativeAdLayout(context);
                                        view.addView(inflate);
                                    }
                                }

                            }

                        }

                        if (view != null) {
                            FrameLayout frameLayout2 = frameLayout;
                            FrameLayout $binding = frameLayout2;
                            NativeAd $finalAd = finalAd;
                            NativeAdLayout $view = view;
                            Context $context = context;

                            // Display is posted to the container's queue and skipped when the
                            // container is null, but the callback below still runs.
                            if (frameLayout2 != null) {
                                frameLayout2.post(new NativeAdBinder($binding,
                                        (NativeAd) $finalAd,
                                        (NativeAdLayout) $view,
                                        $context));
                            }


                        }

                        Function1<? super NativeAd, Unit> callback = onNativeLoadedFB;
                        if (callback != null) {
                            callback.invoke(finalAd);
                        }
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // adError may be null, so each field is read behind a null check.
                        Logger2.INSTANCE.info("onError " + (adError != null ? adError.getErrorMessage() : null) + ' ' + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null), new Object[0]);

                        Log.e("NATIVE_FB", "3");
                        Log.e("a", new StringBuilder().append("onError native FB ").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(' ').append(adError != null ? adError.getErrorMessage() : null).toString());
                        // Fall back to AdMob when Facebook is tried first
                        if (aDUnitType.getPriority() == AdsPriority.FACEBOOK_ADMOB) {
                            // Mirror of the AdMob handler: the AdMob attempt gets a null Facebook
                            // callback, and with FACEBOOK_ADMOB priority its own failure ends in
                            // cancelAction and a hidden container instead of coming back here.
                            NativeAdLoader.loadNativeAM(context, frameLayout, i, aDUnitType, onNativeLoadedAM, null, cancelAction);
                        } else {
                            if (cancelAction != null) {
                                cancelAction.invoke();
                            }
                            if (frameLayout != null) {
                                frameLayout.setVisibility(View.GONE);
                            }
                            if (frameLayout != null) {
                                frameLayout.removeAllViews();
                            }
                        }

                    }
                }).build());
            }
            return ad;
        }
        // A subscribed user gets no Facebook request and no callbacks at all, cancelAction
        // included.
        return null;
    }
}
