/*
 * Passes activity.view()'s isSubscribed to r with a new StateRequest for the activity.
 */
package app.mirror.ui

import app.media.r
import zenrevo.tvcast.casttotv.screencast.miracast.controller.Premium_1_Activity

suspend fun PremiumStateCollector(activity: Premium_1_Activity) {
    activity.view().isSubscribed.r(StateRequest(activity, null))
}
