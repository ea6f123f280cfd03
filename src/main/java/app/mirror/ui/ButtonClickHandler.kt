/*
 * Handles clicks on the main fragment's buttons, choosing behaviour from the action code it was
 * built with. Code 0 opens a cast settings screen, 1 opens Wi-Fi settings, 2 starts
 * HowToUseActivity and any other value starts HelpCenterActivity. Actions 0 and 1 first read Wi-Fi
 * state from the fragment's wifiManager, so MainFragment.onCreateView must have set it. When Wi-Fi
 * is off they instead show a Wi-Fi dialog from a MediaFactory resource loader, chosen by Android
 * version.
 */
package app.mirror.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.media2.MediaFactory
import cast.volume.WifiSettingsClickListener
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity

/**
 * Holds the fragment to reach its context, wifiManager and startActivity; MainFragment creates one
 * instance per button.
 */
class ButtonClickHandler(
    val fragment: MainFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (fragment.wifiManager?.isWifiEnabled == true) {
                    try {
                        // Tries three screens in turn: the generic cast settings action, then the
                        // Wi-Fi display settings action, then an explicit component in the
                        // settings package. Each later attempt runs only when the previous one
                        // threw; a toast follows the first failure and the last failure is only
                        // logged.
                        val intent1 = Intent("android.settings.CAST_SETTINGS")
                        fragment.context?.startActivity(intent1)
                    } catch (e: Exception) {
                        Toast.makeText(fragment.context, "Device not supported", Toast.LENGTH_LONG).show()
                        try {
                            val intent2 = Intent("android.settings.WIFI_DISPLAY_SETTINGS")
                            fragment.context?.startActivity(intent2)
                        } catch (e1: ActivityNotFoundException) {
                            e1.printStackTrace()
                            try {
                                val intent3 = Intent(Intent.ACTION_MAIN, null)
                                intent3.addCategory(Intent.CATEGORY_LAUNCHER)
                                val cn = ComponentName(
                                    "com.android.settings",
                                    "com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"
                                )
                                intent3.component = cn
                                intent3.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                fragment.context?.startActivity(intent3)
                            } catch (e2: ActivityNotFoundException) {
                                e2.printStackTrace()
                            }
                        }
                    }
                } else if (!fragment.wifiManager?.isWifiEnabled!!) {
                    // From API 29 the dialog_wifi layout is shown with its btn_on button wired to
                    // WifiSettingsClickListener in mode 2; older versions use the loader's own
                    // settings dialog.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val lanFactory = MediaFactory.newResourceLoader(fragment.requireContext())
                        val dialog = Dialog(lanFactory.context, R.style.CustomAlertDialog)
                        dialog.setContentView(R.layout.dialog_wifi)
                        dialog.findViewById<AppCompatButton>(R.id.btn_on)?.setOnClickListener(
                            WifiSettingsClickListener(lanFactory, dialog, 2)
                        )
                        dialog.show()
                    } else {
                        val d = MediaFactory.newResourceLoader(fragment.requireContext())
                        d.showWifiSettingsDialog()
                    }
                }
            }
            1 -> when {
                // With Wi-Fi off, API 29 and later get the loader's enable dialog and earlier
                // versions its settings dialog.
                fragment.wifiManager!!.isWifiEnabled == false -> {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val lanFactory = MediaFactory.newResourceLoader(fragment.requireContext())
                        lanFactory.showWifiEnableDialog()
                    } else if (Build.VERSION.SDK_INT <= 29) {
                        val d = MediaFactory.newResourceLoader(fragment.requireContext())
                        d.showWifiSettingsDialog()
                    }
                }
                fragment.wifiManager!!.isWifiEnabled == true -> {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // On API 29 and later the system Wi-Fi panel opens with request code 101,
                        // so the host activity can receive a result. Older versions launch the
                        // settings app's Wi-Fi screen directly in a new task.
                        val intent = Intent(Settings.Panel.ACTION_WIFI)
                        if (fragment.context is Activity) {
                            (fragment.context as Activity).startActivityForResult(intent, 101)
                        } else {
                            (fragment.context as Activity).startActivity(intent)
                        }
                    } else {
                        val d1 = MediaFactory.newResourceLoader(fragment.requireContext())
                        val intent1 = Intent(Intent.ACTION_MAIN, null)
                        intent1.addCategory(Intent.CATEGORY_LAUNCHER)
                        val cn = ComponentName(
                            "com.android.settings",
                            "com.android.settings.wifi.WifiSettings"
                        )
                        intent1.component = cn
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        d1.context.startActivity(intent1)
                    }
                }
            }
            // Code 2 belongs to the how-to button; 3, or any other code, falls to the help screen
            // below.
            2 -> {
                val d = Intent(fragment.context, HowToUseActivity::class.java)
                fragment.startActivity(d)
            }
            else -> {
                fragment.startActivity(Intent(fragment.context, HelpCenterActivity::class.java))
            }
        }
    }
}
