/*
 * A splash screen that restores subscription state and then routes the user to the main screen.
 * onCreate posts SplashAdRunnable after one second. It also connects a billing client whose
 * updates go to PurchaseUpdateListener and whose connection is handled by
 * PurchaseRestoreBillingListener. A ten-second timer runs only while the activity is resumed. When
 * the timer ends, proceedToNextScreen opens MainActivity, with the subscription screen on top when
 * the user is not subscribed and a remote switch allows it. handlePurchaseQuery and
 * onPurchasesUpdated write the subscribed flag that proceedToNextScreen reads.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager

import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.facebook.ads.AdSettings

import e.BaseActivity

import app.billing.PurchaseRestoreBillingListener
import app.billing.SplashAdRunnable
import app.billing.PurchaseUpdateListener

import i4.AcknowledgeCallbacks

import prefs.TinyDB

import logging.Logger2

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), PurchasesUpdatedListener {
    /**
     * The timer runs for ten seconds, with one-second ticks that do nothing. onResume calls start,
     * which restarts the full ten seconds, and onPause cancels it; so pausing at second 7 and then
     * resuming means another ten seconds. onFinish moves on only if the activity is still resumed
     * and not finishing.
     */
    val splashTimer: CountDownTimer? = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            if (isResumed && !isFinishing) {
                proceedToNextScreen(this@SplashActivity)
            } else {
                Logger2.logw("Not resumed")
            }
        }
    }
    /**
     * tinyDB is set in onCreate and replaced on each onResume; the companion functions read it, so
     * they throw if they are called before onCreate.
     */
    lateinit var tinyDB: TinyDB
    @JvmField
    var billingClient: BillingClient? = null
    @JvmField
    var isResumed: Boolean = false

    fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken).build()
        // Every acknowledgement made here shares the single AcknowledgeCallbacks instance.
        billingClient!!.acknowledgePurchase(
            acknowledgePurchaseParams, AcknowledgeCallbacks.INSTANCE )

    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Unlike the subscription screen, this stores the completed purchase without
                // finishing the activity; the stored key is the purchase's first SKU id.
                if (purchase.purchaseState == PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase.purchaseToken)
                    val purchaseJSON = purchase.skus[0]
                    Logger2.logw("onPurchasesUpdated: JSON:  $purchaseJSON")
                    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                    prefs.edit().putBoolean(getString(R.string.PREF_IS_SUBSCRIBED), true).apply()
                    prefs.edit().putString(getString(R.string.PREF_PURCHASE_KEY), purchaseJSON.toString()).apply()

                }
            }

        }
    }
    companion object {
        const val DEFAULT_FLAG = 0
        const val INIT_MARKER = 0

        @JvmStatic
        fun proceedToNextScreen(activity: SplashActivity) {
            // The premium screen is shown only when the subscribed flag is missing or false and
            // this remote ad-unit switch is also on.
            val showPremium = InterAdsManagerKt.isAdUnitAllowed("show_splash_subs_screen")
            if (!activity.tinyDB.getBoolean(activity.getString(R.string.PREF_IS_SUBSCRIBED), false) &&  showPremium
            ) {
                Logger2.logw("onStart:Not Subscribed ")
                val intent = Intent(activity, AutoDetectSubsActivity::class.java)


                // startActivities puts the last intent on top, so the subscription screen shows
                // first and backing out of it lands on MainActivity.
                val intents = listOf(Intent(activity, MainActivity::class.java), intent)
                activity.startActivities(intents.toTypedArray())
            } else {
                Logger2.logw("onStart: Subscribed ")
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
            // The splash is finished in both branches, so pressing back never returns to it.
            activity.finish()
        }


        @JvmStatic
        fun handlePurchaseQuery(activity: SplashActivity, purchases: HashSet<Purchase>) {
            for (purchase in purchases) {
                // The SKU is read before the state check, so every purchase must carry at least
                // one SKU.
                val productId = purchase.skus[0]
                if (purchase.purchaseState == PurchaseState.PURCHASED) {
                    Logger2.logw("onQueryPurchasesResponse: Purchases : " + purchase.skus[0] + ",,," + purchase.originalJson)

                    // The flag goes to TinyDB's preferences, while the product id goes to the
                    // default shared preferences.
                    activity.tinyDB.preferences.edit().putBoolean(activity.getString(R.string.PREF_IS_SUBSCRIBED), true).apply()
                    val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                    prefs.edit().putString(activity.getString(R.string.PREF_PURCHASE_KEY), productId).apply()
                    // This skips the false write below, which every other state reaches, including
                    // pending.
                    continue
                } else if (purchase.purchaseState == PurchaseState.UNSPECIFIED_STATE) {
                    Logger2.logw("onQueryPurchasesResponse: Purchases Found But State is Unspecified")
                } else {
                    Logger2.logw("onQueryPurchasesResponse: Purchases Not Found")
                }
                // Each purchase overwrites the flag, so when there are several purchases the one
                // iterated last decides it, and the iteration order of a HashSet is not defined.
                activity.tinyDB.preferences.edit().putBoolean(activity.getString(R.string.PREF_IS_SUBSCRIBED), false).apply()
            }
        }
    }


    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tinyDB = TinyDB(this)
        setContentView(R.layout.activity_splash)
        AdSettings.addTestDevice("TEST_DEVICE_ID_HASH")

        window.navigationBarColor = resources.getColor(R.color.toolbar_col)
        Handler().postDelayed(SplashAdRunnable(this), 1000)

        tinyDB.preferences.getString(getString(R.string.PREF_PURCHASE_KEY), "")
        val checkSubPref = ""

        if ("" == checkSubPref) {
            val appContext: Context? = applicationContext
            val purchasesListener = PurchaseUpdateListener(this)
            if (appContext == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            // The client is built on the application context, and its purchase updates go to a
            // PurchaseUpdateListener that holds this activity.
            billingClient = BillingClientImpl(
                true, appContext, purchasesListener)
            billingClient!!.startConnection(PurchaseRestoreBillingListener(this))
        } else {
            tinyDB.putBoolean(getString(R.string.PREF_IS_SUBSCRIBED), false)
        }

    }

    override fun onPause() {
        super.onPause()
        // Cancelling here keeps the timer from firing while the splash is not in the foreground.
        isResumed = false
        splashTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        tinyDB = TinyDB(this)
        isResumed = true
        splashTimer?.start()
    }
}
