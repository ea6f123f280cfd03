/*
 * Wraps one of two MusicActivity actions as a zero-argument function chosen by kind: 0 plays the
 * selected track and returns Unit, and any other kind returns the application cast to DApp.
 */
package app.activity

import zenrevo.tvcast.casttotv.screencast.miracast.DApp
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity

class MusicLambda(val activity: MusicActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Playback happens only when both the selected position and the selected track are
                // non-null.
                activity.selectedPosition?.let {
                    activity.selectedTrack?.let { it1 ->
                        activity.playTrack(
                            it1,
                            it.toInt()
                        )
                    }
                }
                return Unit
            }
            else ->  {
                return activity.application as DApp
            }
        }
    }
}
