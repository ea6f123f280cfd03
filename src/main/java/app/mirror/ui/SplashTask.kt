/*
 * Runs one of two checks for SplashActivity, chosen by mode. Mode 0 returns quietly when the
 * active network is validated. Otherwise it reports the outage, clears canShowAd and cancels the
 * activity's timer. Any other mode loads the splash interstitial only while the activity is not
 * finishing and canShowAd is still true, so a failed network check run earlier blocks later ad
 * loads.
 */
package app.mirror.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.interstitial.AdUnitSlot
import app.datastore.InterAdCallback
import logging.LoggerHolder
import zenrevo.tvcast.casttotv.screencast.miracast.DApp
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity

class SplashTask(
    private val activity: SplashActivity,
    private val mode: Int // 0 -> network check, otherwise -> splash interstitial ad
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    
                    // Only a validated network counts as connected; a null network or null
                    // capabilities give false.
                    val isNetworkConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
                    if (isNetworkConnected) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                // Reached both when the check finds no validated network and when the check
                // throws.
                activity.onNetworkUnavailable()
                activity.canShowAd = false
                activity.timer.cancel() 
            }
            else -> {
                if (!activity.isFinishing && activity.canShowAd) {
                    // Any failure while loading the ad is caught and only logged, so the splash
                    // flow carries on.
                    try {
                        LoggerHolder.log()
                        (activity.application as DApp).loadInterAd(
                            activity, 
                            AdUnitSlot.SPLASH_INTER_AD, 
                            false, 
                            InterAdCallback(activity, 14)
                        )
                    } catch (e: Exception) {
                        e.message
                        LoggerHolder.log()
                    }
                }
            }
        }
    }
}
