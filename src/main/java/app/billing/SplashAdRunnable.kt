/*
 * Requests the splash interstitial when run, unless the splash activity is already finishing. One
 * SplashInterAdCallback is built and passed twice: once wrapped in SetInterstitialAdAction with
 * the app, and once directly, alongside a no-op callback and the "show_splash_inter_ad" key.
 */
package app.billing

import app.dialogs.NoOpCallback
import app.dialogs.SetInterstitialAdAction
import logging.Logger2
import app.ads.interstitial.AdUnitSlot
import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt.loadInterstitialAd
import zenrevo.tvcast.casttotv.screencast.miracast.DApp
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity

class SplashAdRunnable(val splashActivity: SplashActivity) : Runnable {
    override fun run() {
        // This skips ad loading for an activity that is already being torn down.
        if (splashActivity.isFinishing) return
        // The cast requires the activity's application to be DApp.
        val app = splashActivity.application as DApp
        val callback = SplashInterAdCallback(splashActivity)
        Logger2.log("Inter 123 OnAdLoaded  before")
        loadInterstitialAd(
            splashActivity,
            AdUnitSlot.SPLASH_INTER_AD,
            false,
            SetInterstitialAdAction(app, callback),
            NoOpCallback.INSTANCE,
            callback,
            "show_splash_inter_ad"

        )
    }
}
