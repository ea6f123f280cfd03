/*
 * Shows the subscription offer: privacy and terms links, a cancel button, monthly and yearly
 * buttons, and a price text. onCreate builds a billing client with this activity as the purchases
 * listener and starts its connection. It also wires view-model LiveData to observers and, one
 * second later, asks for details of the two subscription IDs. The detail results go to
 * SkuDetailsListener. Completed purchases come back through onPurchasesUpdated, which acknowledges
 * each one, records the subscription in the default shared preferences and closes the screen.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.controller

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import app.cast.controls.WifiClickListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.SkuDetails

import e.BaseActivity

import app.tasks.PurchaseDetailsBinder
import app.tasks.SkuDetailsListener
import app.tasks.AcknowledgeListener

import app.billing.PrivacyPolicyClickListener
import app.billing.TermsClickListener
import app.billing.SkuLoadBillingListener

import g4.PurchaseStatusObserver

import ib.SubscriptionViewModel

import logging.Logger2

import zenrevo.tvcast.casttotv.screencast.miracast.R

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

import app.lifecycle.LifecycleCallbacks

class AutoDetectSubsActivity : BaseActivity(), LifecycleCallbacks, PurchasesUpdatedListener {
    @JvmField
    var billingClient: BillingClient? = null
    @JvmField
    var monthlySkuDetails: SkuDetails? = null
    @JvmField
    var yearlySkuDetails: SkuDetails? = null
    @JvmField
    var monthlyButton: AppCompatButton? = null
    @JvmField
    var yearlyButton: AppCompatButton? = null
    @JvmField
    var viewModel: SubscriptionViewModel? = null

    /**
     * Queries the details of the monthly and yearly subscriptions.
     */
    fun querySubscriptions() {
        // Nothing happens if the connection is not ready yet, and this method has no retry of its
        // own.
        if (billingClient!!.isReady) {
            val skuList: MutableList<String> = ArrayList()
            skuList.add(getString(R.string.AUTO_DET_MONTHLY_SUBS_ID))
            skuList.add(getString(R.string.AUTO_DET_YEARLY_SUBS_ID))

            // "subs" selects subscription products; both resource IDs go into one request, and the
            // answer arrives asynchronously in SkuDetailsListener.
            val skusWithSkuDetails = SkuDetailsParams.newBuilder()
                .setType("subs")
                .setSkusList(ArrayList(skuList)).build()
            billingClient!!.querySkuDetailsAsync(skusWithSkuDetails, SkuDetailsListener(this))
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A result other than OK, or a null list, is ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Pending and unspecified purchases are skipped, so only completed ones are
                // acknowledged and saved.
                if (purchase.purchaseState == PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase.purchaseToken)
                    // Despite its name, this value is the purchase's first SKU id, and that id is
                    // what gets stored under PREF_PURCHASE_KEY.
                    val purchaseJSON = purchase.skus[0]
                    Logger2.logw("onPurchasesUpdated: JSON:  $purchaseJSON")
                    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                    prefs.edit().putBoolean(getString(R.string.PREF_IS_SUBSCRIBED), true).apply()
                    prefs.edit().putString(getString(R.string.PREF_PURCHASE_KEY), purchaseJSON.toString()).apply()
                    // This runs once for each completed purchase, and the first call already
                    // closes the screen.
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The dispatcher handles back first, and then the activity is closed in any case.
        onBackPressedDispatcher.onBackPressed()

        finish()
    }

    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken).build()
        // The acknowledgement result goes to an AcknowledgeListener that holds this activity.
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgeListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_detect_subs)

        // The links and the subscription buttons share listener classes, which are told apart by
        // the 0 or 1 passed along with the activity.
        findViewById<TextView>(R.id.subsTwoTvPrivacyPolicy).setOnClickListener(PrivacyPolicyClickListener(this, 0))

        findViewById<TextView>(R.id.subsTwoTvTermOfUse).setOnClickListener(TermsClickListener(this, 0))
        findViewById<ImageView>(R.id.subsTwoCancelButton).setOnClickListener(WifiClickListener(this, 1))
        monthlyButton = findViewById(R.id.subsmonthly)
        yearlyButton = findViewById(R.id.subsyearly)
        monthlyButton!!.setOnClickListener(TermsClickListener(this, 1))
        yearlyButton!!.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        val skuDetailTextView = findViewById<TextView>(R.id.subs_textPrice)
        // The activity itself receives purchase updates, while the connection outcome goes to
        // SkuLoadBillingListener.
        billingClient = BillingClientImpl(true, this, this)
        billingClient!!.startConnection(SkuLoadBillingListener(this))

        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        // The view model survives activity recreation, so its LiveData is created only the first
        // time and is then observed again with this activity as the lifecycle owner.
        if (viewModel!!.purchaseStatus == null) {
            viewModel!!.purchaseStatus = MutableLiveData()
        }
        viewModel!!.purchaseStatus!!.observe(this, PurchaseStatusObserver(this))
        if (viewModel!!.purchaseDetails == null) {
            viewModel!!.purchaseDetails = MutableLiveData()
        }
        // Values posted to purchaseDetails are handed to a binder together with the price text
        // view.
        viewModel!!.purchaseDetails!!.observe(this, PurchaseDetailsBinder(this, skuDetailTextView))


        // This runs on the current thread's looper after 1000 ms; if the billing connection is not
        // ready by then, no query is made.
        Handler().postDelayed({ querySubscriptions() }, 1000)

    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val INIT_MARKER = 0

        @JvmStatic
        @JvmOverloads
        fun openUrl(activity: AutoDetectSubsActivity, url: String, newTask: Boolean = false): Boolean {
            var isOpened = false
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(intent)
                isOpened = true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return isOpened
        }
    }
}
