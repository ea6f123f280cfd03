/*
 * Builds a bare SeekBar as the whole sheet, sets it from the current Cast session's volume and
 * writes user drags back to that same session object.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with one slider for the receiver's volume, 0 to 100 %; moving it sets the volume of
 * the current cast session.
 */
class VolumeFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val session = CastContext.getSharedInstance(requireContext()).sessionManager.currentCastSession
        val volume = SeekBar(requireContext())
        volume.max = 100
        // Cast volume runs from 0.0 to 1.0, so 0.37 shows as 37; with no session the bar starts at
        // 0.
        volume.progress = ((session?.volume ?: 0.0) * 100).toInt()
        volume.setPadding(48, 48, 48, 48)
        volume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are sent, e.g. progress 55 becomes 0.55; when no session existed
                // at creation, a drag changes nothing.
                if (fromUser) session?.volume = progress / 100.0
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        return volume
    }
}
