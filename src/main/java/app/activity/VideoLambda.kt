/*
 * Wraps one of two VideoActivity actions as a zero-argument function chosen by kind: 0 returns the
 * application cast to DApp, and any other kind plays the selected video.
 */
package app.activity

import zenrevo.tvcast.casttotv.screencast.miracast.DApp
import welterio.VideoActivity

class VideoLambda(val activity: VideoActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return activity.application as DApp
            }
            else ->  {
                // An empty list or a null selection skips playback, and Unit is returned either
                // way.
                if (activity.videoList.isNotEmpty()) {
                    activity.selectedVideo?.let {
                        activity.playVideo(
                            activity.videoList,
                            it
                        )
                    }
                }
                return Unit
            }
        }
    }
}
