/*
 * Passes activity.view()'s premiumEvents to r with a new PremiumFinishAction for the activity.
 */
package app.mirror.ui

import app.media.r
import zenrevo.tvcast.casttotv.screencast.miracast.controller.Premium_1_Activity

suspend fun PremiumFlowCollector(activity: Premium_1_Activity) {
    activity.view().premiumEvents.r(PremiumFinishAction(activity, null))
}
