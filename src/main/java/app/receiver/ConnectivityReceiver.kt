/*
 * Handles broadcasts for several unrelated owners, with kind deciding how owner is cast and what
 * runs. Kinds 0 and 1 forward to an observer or listener. Kind 3 tracks a connectivity value on an
 * r_2 object, kind 5 parses intents for an EventDispatcher, and kind 6 classifies the active
 * network for a DataSpec. Kind 7 is registered through registerConnectivityReceiver, starts a
 * messaging sync once, and then unregisters itself. Remaining kinds update a MainFragment's Wi-Fi
 * button. Branches cast owner without type checks, so each owner must match its kind.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.appcompat.widget.AppCompatButton
import androidx.emoji2.text.r_2
import com.google.firebase.messaging.FirebaseMessaging
import zenrevo.tvcast.casttotv.screencast.miracast.R
import app.events.BroadcastListener
import app.messaging.MessagingHost
import app.mirror.ui.MainFragment
import app.monitor.ConnectivityCallback
import app.network.DataSpec
import app.network.DeviceInfo
import app.network.TelephonyStateCallback
import app.push.EventDispatcher
import app.push.IntentParser
import app.util.Checks

// Shared receiver; [kind] selects how [owner] handles the broadcast.
class ConnectivityReceiver : BroadcastReceiver {
    companion object {
        const val DEFAULT_TYPE = 0
    }
    /**
     * This field is mutable because kind 7 clears it after unregistering, which makes later
     * deliveries return early.
     */
    var owner: Any?
    var kind: Int

    /**
     * The kind passed here must suit the owner's type, because onReceive casts owner according to
     * kind alone.
     */
    constructor(obj: Any?, kind: Int) { this.owner = obj; this.kind = kind }
    /**
     * Each typed constructor fixes the kind its owner type needs: EventDispatcher gets 5,
     * MessagingHost gets 7 and DataSpec gets 6.
     */
    constructor(dispatcher: EventDispatcher) : this(dispatcher, 5)
    constructor(b: MessagingHost) : this(b, 7)
    constructor(w: DataSpec) : this(w, 6)


    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Kinds 0 and 1 only signal the event; neither context nor intent is passed on.
            0 -> {
                (owner as ChangeObserver).onChange()
            }

            1 -> {
                (owner as BroadcastListener).onBroadcast()
            }

            2 -> {
                // Only a music-stream volume change with a non-negative new value reaches
                // Checks.fail. A missing extra reads as -1 and is ignored.
                if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                    val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                    val newVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
                    if (streamType == AudioManager.STREAM_MUSIC) {
                        if (newVolume >= 0) {
                            Checks.fail(owner)
                            throw NullPointerException()
                        }
                    }
                }
            }

            3 -> {
                // The previous value of a is kept, a is overwritten with g(), and
                // onConnectivityChanged runs only when the two differ, so repeated broadcasts with
                // an unchanged result stay silent.
                val connectivityMonitor = owner as r_2
                val wasConnected = connectivityMonitor.a
                connectivityMonitor.a = connectivityMonitor.g()
                if (wasConnected != connectivityMonitor.a) {
                    if (android.util.Log.isLoggable("ConnectivityMonitor", 3)) {
                        android.util.Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + connectivityMonitor.a)
                    }

                    (connectivityMonitor.c as ConnectivityCallback).onConnectivityChanged(connectivityMonitor.a)
                }
            }

            4 -> {
                Checks.fail(owner)
                throw NullPointerException()
            }

            5 -> {
                // Sticky broadcasts replayed at registration are skipped, so only changes that
                // arrive while registered are parsed and dispatched.
                if (isInitialStickyBroadcast) {
                    return
                } else {
                    val taskDataObjectFromIntent = IntentParser.parse(context, intent)
                    EventDispatcher.dispatch(owner as EventDispatcher, taskDataObjectFromIntent)
                }
            }

            6 -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var type = 0
                // The run block lets each return@run end classification early while still reaching
                // the notification below. type stays 0 when the manager is null or reading the
                // active network throws SecurityException.
                run {
                    if (connectivityManager != null) {
                        val networkInfo: NetworkInfo? = try {
                            connectivityManager.activeNetworkInfo
                        } catch (e: SecurityException) {
                            return@run
                        }
                        // A missing active network, or one that is not connected, yields 1.
                        if (networkInfo == null || !networkInfo.isConnected) {
                            type = 1
                            return@run
                        } else {
                            when (networkInfo.type) {
                                // For network types 0, 4 and 5, the subtype picks the code. For
                                // example, subtype 13 gives 5 and subtype 1 gives 3. Subtype 20
                                // gives 9 only from SDK 29 on; below that, type stays 0. Unlisted
                                // subtypes give 6.
                                0, 4, 5 -> when (networkInfo.subtype) {
                                    1 -> type = 3
                                    2 -> type = 3
                                    3 -> type = 4
                                    4 -> type = 4
                                    5 -> type = 4
                                    6 -> type = 4
                                    7 -> type = 4
                                    8 -> type = 4
                                    9 -> type = 4
                                    10 -> type = 4
                                    11 -> type = 4
                                    12 -> type = 4
                                    13 -> type = 5
                                    14 -> type = 4
                                    15 -> type = 4
                                    17 -> type = 4
                                    18 -> type = 2
                                    20 -> if (DeviceInfo.sdkInt >= 29) type = 9
                                    0 -> type = 6
                                    else -> {
                                        type = 6
                                        return@run
                                    }
                                }
                                // Network type 1 gives 2, types 6 and 9 give 5 and 7, and any
                                // other type gives 8.
                                1 -> { type = 2; return@run }
                                6 -> type = 5
                                9 -> type = 7
                                else -> { type = 8; return@run }
                            }
                        }

                    }
                }
                // From SDK 31 on, a result of 5 goes through a telephony callback instead of being
                // reported here. Every other result, and 5 on older SDKs, goes straight to
                // notifyNetworkType.
                if (DeviceInfo.sdkInt >= 31 && type == 5) {
                    val dataSpec = owner as DataSpec
                    try {
                        val telephonyManager =
                            context.getSystemService("phone") as TelephonyManager
                        val callback = TelephonyStateCallback(dataSpec)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor,
                            callback
                        )
                        // The callback is removed right after registering.
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        // If registering or unregistering throws a RuntimeException, 5 is reported
                        // directly so the DataSpec still receives a result.
                        DataSpec.notifyNetworkType(5, dataSpec)
                    }
                } else {
                    DataSpec.notifyNetworkType(type, owner as DataSpec)
                }
            }
             
            7 -> {
                // A null owner means this receiver has already started its sync and detached, so
                // late broadcasts are ignored.
                if (owner == null) {
                    return
                } else if ((owner as MessagingHost).isReady()) {
                    if (android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG) || Build.VERSION.SDK_INT == Build.VERSION_CODES.M && android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG)) {
                        android.util.Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // The sync starts with 0L. The receiver then unregisters from holder.b and
                    // drops owner, so each registration triggers at most one sync.
                    FirebaseMessaging.b(owner as MessagingHost, 0L)
                    (owner as MessagingHost).holder.b.unregisterReceiver(this)
                    owner = null
                }
            }

            else -> {

                // Every kind not matched above lands here and needs a MainFragment owner.
                val mainFragment = owner as MainFragment

                // Listen for Wi-Fi ON/OFF
                val wifiState = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN
                )
                // A missing Wi-Fi state extra reads as WIFI_STATE_UNKNOWN and changes nothing
                // here. Enabling, or enabled while isOnWifi is false, shows the disconnect label
                // with the no-Wi-Fi icon.
                if (wifiState == WifiManager.WIFI_STATE_ENABLING) {
                    (mainFragment.binding.wifiButton as AppCompatButton).text = mainFragment.getString(R.string.disconnect)
                    (mainFragment.binding.wifiButton as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_no_wifi,
                        0,
                        0,
                        0
                    )
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED && !mainFragment.isOnWifi()
                ) {
                    (mainFragment.binding.wifiButton as AppCompatButton).text = mainFragment.getString(R.string.disconnect)
                    (mainFragment.binding.wifiButton as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_no_wifi,
                        0,
                        0,
                        0
                    )
                }

                // This block runs after the Wi-Fi state block, so for a connectivity broadcast it
                // overwrites the label set above. A connected network shows connect with the Wi-Fi
                // icon; otherwise the button shows con with the no-Wi-Fi icon.
                if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        (mainFragment.binding.wifiButton as AppCompatButton).text = mainFragment.getString(R.string.connect)
                        (mainFragment.binding.wifiButton as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_wifi,
                            0,
                            0,
                            0
                        )
                    } else {
                        (mainFragment.binding.wifiButton as AppCompatButton).text = mainFragment.getString(R.string.con)
                        (mainFragment.binding.wifiButton as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_no_wifi,
                            0,
                            0,
                            0
                        )
                    }
                }

            }
        }
    }

    /**
     * Registers for connectivity broadcasts through the owner's holder.b, so owner must be a
     * MessagingHost. Kind 7 later unregisters from the same holder.b once its sync starts.
     */
    fun registerConnectivityReceiver() {
        if (android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG)
            || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                    && android.util.Log.isLoggable("FirebaseMessaging", android.util.Log.DEBUG))
        ) {
            android.util.Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        (owner as MessagingHost).holder.b.registerReceiver(this, intentFilter)
    }
}
