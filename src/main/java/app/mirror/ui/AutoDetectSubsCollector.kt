/*
 * Passes the view model's isSubscribed to r with a new StoreValueState for the activity.
 */
package app.mirror.ui

import app.media.r
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity

suspend fun AutoDetectSubsCollector(activity: AutoDetectSubsActivity) {
    activity.viewModel.isSubscribed.r(StoreValueState(activity, null))
}
