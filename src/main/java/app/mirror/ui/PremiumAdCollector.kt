/*
 * Calls repository() on activity.view(), then passes to r a SharedFlowCollector built from the
 * current state's updates, the activity and code 2, with a new PermissionFragment.
 */
package app.mirror.ui

import android.widget.TextView
import app.flow.SharedFlowCollector
import app.viewmodel.StateProvider
import app.media.r
import zenrevo.tvcast.casttotv.screencast.miracast.controller.Premium_1_Activity

suspend fun PremiumAdCollector(textView: TextView, activity: Premium_1_Activity) {
    activity.view().repository()
    val state = StateProvider.current()
    SharedFlowCollector(state.updates, activity, 2).r(PermissionFragment(textView, null, activity))
}
