/*
 * Moves MusicExpanded to the next track when its seek bar reaches its maximum and auto play is on;
 * touch start and stop do nothing.
 */
package app.activity;

import android.widget.SeekBar;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicExpanded activity;

    public MusicSeekBarListener(MusicExpanded activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // At the end of the track, move on when auto play is on.
        if (seekBar != null && progress == seekBar.getMax()) {
            MusicExpanded activity = this.activity;
            if (activity.autoPlay) {
                activity.playNextTrack();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
