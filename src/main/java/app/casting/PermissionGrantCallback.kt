/*
 * Handles the result of a storage permission check started from CastingFragment. When granted, it
 * opens MusicActivity (case 0, which also shows DApp's secondInterAd if present) or PhotoGallery
 * (other cases). When denied, it calls CastingFragment.requestStoragePermission.
 */
package app.casting

import android.content.Intent
import app.collections.BaseTask
import core.EmptyResult
import app.functions.PermissionCallback
import logging.LoggerHolder
import zenrevo.tvcast.casttotv.screencast.miracast.DApp
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery

class PermissionGrantCallback(
    val fragment: CastingFragment,
    val caseIndex: Int
) : BaseTask(1), PermissionCallback {

    fun onPermissionChecked(isGranted: Boolean) {
        when (caseIndex) {
            0 -> {
                if (!isGranted) {
                    CastingFragment.requestStoragePermission(fragment)
                } else {
                    // The new activity is started before the ad is shown on the fragment's current
                    // activity.
                    fragment.startActivity(Intent(fragment.context, MusicActivity::class.java))
                    val app = fragment.requireActivity().application as DApp
                    if (app.secondInterAd != null) {
                        val ad = (fragment.requireActivity().application as DApp).secondInterAd
                        if (ad != null) {
                            val activity = fragment.requireActivity()
                            ad.showAd(activity, false)
                        }
                    } else {
                        // Without an ad, only a log call with no arguments is made.
                        LoggerHolder.logger.log(arrayOfNulls<Any>(0))
                    }
                }
            }
            else -> {
                if (!isGranted) {
                    CastingFragment.requestStoragePermission(fragment)
                } else {
                    fragment.startActivity(Intent(fragment.context, PhotoGallery::class.java))
                }
            }
        }
    }

    /**
     * result must be a Boolean or the cast throws. Both cases return EmptyResult after acting.
     */
    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val isGranted = result as Boolean
                onPermissionChecked(isGranted)
                return EmptyResult
            }
            else -> {
                val isGranted = result as Boolean
                onPermissionChecked(isGranted)
                return EmptyResult
            }
        }
    }
}
