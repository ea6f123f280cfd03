package ads.app.pdf.mediation_ads_manager;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * A loaded interstitial, kept on the app until a screen shows it.
 */
public final class InterAdPair {
    public final MaxInterstitialAd interstitialAd;

    public InterAdPair(MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Shows the ad once, when it is ready; the listener it was loaded with hears it displayed and
     * hidden. An ad that is not ready is not shown.
     */
    public final void showAd(Context context, boolean showLoading) {
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
    }
}
