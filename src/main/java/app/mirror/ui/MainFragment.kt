/*
 * Builds the main mirroring screen. It inflates the layout, binds its views into
 * FragmentMainBinding and starts an ad load into the ad frame. It then attaches a
 * ButtonClickHandler with codes 0 to 3 to the mirror, Wi-Fi, how-to and help buttons, and those
 * handlers read the wifiManager set just before them. Between onStart and onStop, wifiReceiver is
 * registered for Wi-Fi state and connectivity broadcasts. onResume hides the ad frame again when
 * the stored subscription flag is set.
 */
package app.mirror.ui

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.interstitial.AdLoader
import app.ads.interstitial.AdUnitSlot
import app.datastore.PopupClickListener
import app.receiver.ConnectivityReceiver
import com.airbnb.lottie.LottieAnimationView
import qd.h0_2
import qd.r0_2
import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.databinding.FragmentMainBinding

class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView only after every required view was found; reading it earlier
     * throws.
     */
    lateinit var binding: FragmentMainBinding

    /**
     * System Wi-Fi service, set in onCreateView and read by ButtonClickHandler actions 0 and 1.
     */
    var wifiManager: WifiManager? = null

    /**
     * Built once per fragment with this fragment and code 8, and registered only while the
     * fragment is started.
     */
    val wifiReceiver = ConnectivityReceiver(this, 8)

    /**
     * Returns true only when an active network exists, is connected and is Wi-Fi. The cast
     * requires the fragment to be hosted by MainActivity.
     */
    fun isOnWifi(): Boolean {
        val cm = (context as MainActivity).getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetworkInfo
        if (activeNetwork != null) {
            return activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is itself cast to ConstraintLayout when the
        // binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_main_view, null, false)
        // Holds the id of the first required view that came back null, so the exception below can
        // name it.
        val missingId: Int
        // Each required view comes from d_2.l with its id and the inflated view. The first null
        // result stops the chain and falls through to the exception at the end.
        val btn_help = com.bumptech.glide.d_2.l(R.id.btn_help, view) as AppCompatButton?
        if (btn_help != null) {
            val btn_how_to = com.bumptech.glide.d_2.l(R.id.btn_how_to, view) as AppCompatButton?
            if (btn_how_to != null) {
                val btn_mirror = com.bumptech.glide.d_2.l(R.id.btn_mirror, view) as AppCompatButton?
                if (btn_mirror != null) {
                    val btn_wifi = com.bumptech.glide.d_2.l(R.id.btn_wifi, view) as AppCompatButton?
                    if (btn_wifi != null) {
                        val constraintLayout = com.bumptech.glide.d_2.l(R.id.constraintLayout, view) as FrameLayout?
                        if (constraintLayout != null) {
                            val img_guide = com.bumptech.glide.d_2.l(R.id.img_mirroring, view) as LottieAnimationView?
                            if (img_guide != null) {
                                val iv_ad_container =
                                    com.bumptech.glide.d_2.l(R.id.iv_ad_container, view) as ConstraintLayout?
                                if (iv_ad_container != null) {
                                    val txt_title = com.bumptech.glide.d_2.l(R.id.txt_instructions, view) as TextView?
                                    if (txt_title != null) {
                                        binding = FragmentMainBinding((view as ConstraintLayout), btn_help,
                                            btn_how_to, btn_mirror, btn_wifi, constraintLayout, img_guide, iv_ad_container,
                                            txt_title
                                        )
                                        // The guide animation starts visible and the ad frame
                                        // hidden; AdLoader.load receives that frame, so any later
                                        // change to it depends on that call.
                                        binding.imgMirroring.visibility = View.VISIBLE
                                        binding.constraintLayout.visibility = View.GONE
                                        AdLoader.load(
                                            requireActivity(),
                                            0,
                                            binding.constraintLayout,
                                            R.layout.native_ad,
                                            AdUnitSlot.HOME_NATIVE_AD,
                                            PopupClickListener(this, 15)
                                        )
                                        val context: Context? = context
                                        // Resolved before the click handlers are attached, because
                                        // actions 0 and 1 read it on every click.
                                        wifiManager = if (context != null) {
                                            context.getSystemService(Context.WIFI_SERVICE)
                                        } else {
                                            null
                                        } as WifiManager
                                        // Codes 0 to 3 select the mirror, Wi-Fi, how-to and help
                                        // actions in ButtonClickHandler.
                                        binding.btnMirror.setOnClickListener(
                                            ButtonClickHandler(
                                                this,
                                                0
                                            )
                                        )

                                        binding.btnWifi.setOnClickListener(
                                            ButtonClickHandler(
                                                this,
                                                1
                                            )
                                        )
                                        binding.btnHowTo.setOnClickListener(
                                            ButtonClickHandler(
                                                this,
                                                2
                                            )
                                        )
                                        binding.btnHelp.setOnClickListener(
                                            ButtonClickHandler(
                                                this,
                                                3
                                            )
                                        )
                                        com.bumptech.glide.e_2.d(r0_2.a, h0_2.b, LauncherMode(this, null), 2)
                                        return binding.root
                                    }
                                    missingId = R.id.txt_instructions
                                } else {
                                    missingId = R.id.iv_ad_container
                                }
                            } else {
                                missingId = R.id.img_mirroring
                            }
                        } else {
                            missingId = R.id.constraintLayout
                        }
                    } else {
                        missingId = R.id.btn_wifi
                    }
                } else {
                    missingId = R.id.btn_mirror
                }
            } else {
                missingId = R.id.btn_how_to
            }
        } else {
            missingId = R.id.btn_help
        }
        // Reached only when a required view is null; getResourceName turns the id into its
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Reads the subscription flag from default shared preferences, keyed by the
        // PREF_IS_SUBSCRIBED string resource; a missing key counts as not subscribed.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPreferences.getBoolean(getString(R.string.PREF_IS_SUBSCRIBED), false)) {
            // For subscribers the animation is shown and the ad frame hidden; with the flag false
            // nothing changes here.
            binding.imgMirroring.visibility = View.VISIBLE
            binding.constraintLayout.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        val conFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // The same receiver is registered with two filters, so it gets both connectivity and Wi-Fi
        // state broadcasts.
        context?.registerReceiver(wifiReceiver, conFilter)
        context?.registerReceiver(wifiReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // One unregister call removes the receiver for both filters registered in onStart.
        context?.unregisterReceiver(wifiReceiver)
    }

    companion object {
        const val ACTION_BASE = 0
    }
}
