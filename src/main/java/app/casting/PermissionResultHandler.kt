/*
 * Receives results for CastingFragment. Case 0 takes a map of permission names to grant flags and
 * opens a screen chosen by the stored onclicked preference. Any other case takes a single grant
 * flag and, above API 22, runs a permission check whose callback opens MusicActivity.
 * fragment.permissionFlag is set by the first entry that qualifies, so later entries open nothing
 * while it stays true.
 */
package app.casting

import android.content.Intent
import android.os.Build
import androidx.activity.result.b_2
import compat.PermissionChecker
import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery
import welterio.VideoActivity
import zenrevo.tvcast.casttotv.screencast.miracast.controller.Premium_1_Activity

class PermissionResultHandler(
    val fragment: CastingFragment,
    val caseIndex: Int
) : b_2<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun g(result: Any) {
        when (caseIndex) {
            0 -> {
                val map = result as Map<String, Boolean>
                var onclicked: Int? = null
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    // On API 34 and above, an entry counts only if READ_MEDIA_VISUAL_USER_SELECTED
                    // is held (checkSelfPermission returns 0, PERMISSION_GRANTED) and the entry
                    // itself is true.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Android 14+: react only when partial media access was granted
                        val ctx = fragment.context
                        if (ctx != null && PermissionChecker.checkSelfPermission(ctx, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0 && value) {
                            if (!fragment.permissionFlag) {
                                val settings = fragment.prefs
                                // onclicked is -1 when unset and null when prefs is null. Only 0
                                // and 1 open anything, so -1, null or any other value just sets
                                // the flag.
                                onclicked = if (settings != null) settings.prefs.getInt("onclicked", -1) else null
                                if (onclicked == null || onclicked != 0) {
                                    if (onclicked != null && onclicked == 1) {
                                        // Value 1 starts VideoActivity and Premium_1_Activity
                                        // together through startActivities, with the context cast
                                        // to MainActivity.
                                        val intent: Intent = Intent(fragment.context, VideoActivity::class.java)
                                        val intent2: Intent = Intent(fragment.requireActivity(), Premium_1_Activity::class.java)
                                        intent2.putExtra("subs_type_key", 0)
                                        intent2.putExtra("isFromSplashKey", true)
                                        val intents = listOf(intent, intent2)
                                        val ctx2 = fragment.context
                                        (ctx2 as MainActivity).startActivities(intents.toTypedArray())
                                    }
                                } else {
                                    fragment.startActivity(Intent(fragment.context, PhotoGallery::class.java))
                                }
                            }
                            fragment.permissionFlag = true
                        }
                    } else if (value && !fragment.permissionFlag) {
                        val settings = fragment.prefs
                        onclicked = if (settings != null) settings.prefs.getInt("onclicked", -1) else null
                        // Below API 34, value 0 checks permission again through
                        // PermissionGrantCallback case 1 (above API 22 only), which opens
                        // PhotoGallery when granted. Value 1 opens the media picker.
                        if (onclicked == null || onclicked != 0) {
                            if (onclicked != null && onclicked == 1) {
                                fragment.startMediaPicker()
                            }
                        } else if (Build.VERSION.SDK_INT > 22) {
                            fragment.checkPermissionGranted(PermissionGrantCallback(fragment, 1))
                        }
                        fragment.permissionFlag = true
                    }
                }
            }
            else -> {
                // result must be a Boolean. false, or API 22 and below, does nothing.
                val granted = result as Boolean
                if (granted && Build.VERSION.SDK_INT > 22) {
                    fragment.checkPermissionGranted(PermissionGrantCallback(fragment, 0))
                }
            }
        }
    }
}
