/*
 * Passes the view model's isAdsAllowed to r with a new AdInitState holding the text view and
 * activity.
 */
package app.mirror.ui

import android.widget.TextView
import app.media.r
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity

suspend fun AdInitCollector(tvSubscribed: TextView, activity: AutoDetectSubsActivity) {
    activity.viewModel.isAdsAllowed.r(AdInitState(tvSubscribed, null, activity))
}
