/*
 * Builds the main screen: it inflates the layout, shows the mirroring image, hides the ad
 * container and fills it with a native ad only for eligible users. It wires the four main buttons
 * to their click listeners, and in debug builds it also shows a test-app button. While the
 * fragment is resumed, wifiStateReceiver listens for Wi-Fi state broadcasts and rewrites the Wi-Fi
 * button's label and icon. The receiver is registered in onResume and unregistered in onPause, so
 * it only touches the view between those two calls.
 */
package app.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import app.cast.controls.PlaybackClickListener
import app.cast.controls.WifiClickListener
import app.clicks.ClickRouter
import app.clicks.ControlClickHandler
import app.nativead.NativeAdLoader
import ads.app.pdf.mediation_ads_manager.AdsPriority
import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt
import app.ads.interstitial.AdUnitSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.facebook.ads.AdSettings
import zenrevo.tvcast.casttotv.screencast.miracast.BuildConfig
import zenrevo.tvcast.casttotv.screencast.miracast.R

class MainFragment : Fragment() {

    @JvmField
    var wifiManager: WifiManager? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_main_view, container, false)
        view.findViewById<ImageView>(R.id.img_mirroring).visibility = View.VISIBLE
        // The ad container starts hidden on every inflate, so any path below that loads no ad
        // leaves it gone.
        view.findViewById<FrameLayout>(R.id.constraintLayout).visibility = View.GONE


        // The device is registered with the Audience Network SDK before the native ad request
        // below, which may go to that SDK.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH")

        // Load native ad
        context?.let { context ->
            val container = view.findViewById<FrameLayout?>(R.id.constraintLayout)
            val placement = AdUnitSlot.HOME_NATIVE_AD

            // A native ad is requested only when the user is not subscribed and the
            // "show_main_native_ad" flag is on. Otherwise the container stays hidden.
            if (!InterAdsManagerKt.isSubscribed(context) && InterAdsManagerKt.isAdUnitAllowed("show_main_native_ad")) {
                // The slot's priority picks the loader: ADMOB goes to loadNativeAM, FACEBOOK or
                // FACEBOOK_ADMOB go to loadNativeFB, and any other priority loads nothing and
                // leaves the container hidden.
                when (placement.priority) {
                    AdsPriority.ADMOB -> NativeAdLoader.loadNativeAM(
                        context, container, R.layout.native_ad_main, placement, null, null, null
                    )
                    AdsPriority.FACEBOOK, AdsPriority.FACEBOOK_ADMOB -> NativeAdLoader.loadNativeFB(
                        context, container, R.layout.native_ad_main, placement, null, null, null
                    )
                    else -> {}
                }
            } else {
                container?.visibility = View.GONE
                // Posts a task that holds nothing (its only capture is null) 300 ms after hiding
                // the container, on the container's own queue.
                container?.postDelayed({ }, 300)
            }
        }
        // The service is fetched on every view creation and then kept in the wifiManager field.
        val wifiService: WifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager


        wifiManager = wifiService


        // Mirror runs WifiClickListener's cast/Wi-Fi display flow; Wi-Fi runs PlaybackClickListener's
        // Wi-Fi settings flow.
        view.findViewById<AppCompatButton>(R.id.btn_mirror).setOnClickListener(WifiClickListener(this, 3))


        // Each listener receives this fragment and an int; btn_wifi and btn_how_to both pass 4,
        // but to different listener classes.
        view.findViewById<AppCompatButton>(R.id.btn_wifi).setOnClickListener(PlaybackClickListener(this, 4))
        view.findViewById<AppCompatButton>(R.id.btn_how_to).setOnClickListener(ClickRouter(this, 4))
        view.findViewById<AppCompatButton>(R.id.btn_help).setOnClickListener(ControlClickHandler(this, 5))


        // The launched block runs on the main thread after onCreateView has returned; in release
        // builds it does nothing.
        GlobalScope.launch(Dispatchers.Main) {
           if(BuildConfig.DEBUG)
           {
               // The safe call means a layout without btn_test_app is silently skipped.
               view.findViewById<AppCompatButton>(R.id.btn_test_app)?.apply {
                   visibility = View.VISIBLE
                   setOnClickListener {
                       // The context is qualified with the fragment because, inside apply, a bare
                       // context would resolve to the button's own context.
                       startActivity(
                           Intent(
                               this@MainFragment.context, TestAppActivity::class.java
                           )
                       )
                   }
               }
           }

        }

        return view
    }

    /**
     * The receiver only updates btn_wifi, and only while it is registered between onResume and
     * onPause, when requireView has a view to return.
     */
    val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without the extra reads as WIFI_STATE_UNKNOWN, which matches no branch
            // and leaves the button unchanged.
            val wifiState = intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_UNKNOWN
            )

            when (wifiState) {
                WifiManager.WIFI_STATE_ENABLED -> {
                    // When Wi-Fi is enabled but not yet connected, nothing is updated and the
                    // button keeps its previous label and icon.
                    if (isWifiConnected()) {
                        requireView().findViewById<AppCompatButton>(R.id.btn_wifi).text=getString(R.string.connect)
                        // The icon goes only in the left slot; the three zeros clear the top,
                        // right and bottom drawables.
                        requireView().findViewById<AppCompatButton>(R.id.btn_wifi).setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_wifi,
                                        0,
                                        0,
                                        0
                                    )
                    }
                }
                // The disabled and enabling states share ic_no_wifi and differ only in their
                // string; states such as DISABLING change nothing.
                WifiManager.WIFI_STATE_DISABLED -> {
                    requireView().findViewById<AppCompatButton>(R.id.btn_wifi).text=getString(R.string.con)
                    requireView().findViewById<AppCompatButton>(R.id.btn_wifi).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_no_wifi,
                        0,
                        0,
                        0
                    )
                }
                WifiManager.WIFI_STATE_ENABLING -> {
                    requireView().findViewById<AppCompatButton>(R.id.btn_wifi).text=getString(R.string.disconnect)
                    requireView().findViewById<AppCompatButton>(R.id.btn_wifi).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_no_wifi,
                        0,
                        0,
                        0
                    )

                }
            }
        }
    }

    /**
     * Returns true only if an active network exists, is connected and has type TYPE_WIFI; a
     * connected mobile-data network, for example, returns false.
     */
    fun isWifiConnected(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // The `== true` check rules out a null network, which lets activeNetwork.type be read
        // without a safe call.
        return activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_WIFI
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // Registration repeats on every resume and is balanced by the unregister in onPause.
        context?.registerReceiver(wifiStateReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on every pause keeps the calls paired, since unregistering a receiver that
        // is not registered throws.
        context?.unregisterReceiver(wifiStateReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
