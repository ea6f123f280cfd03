/*
 * Shows the host video screen's picture list as a three-column grid in a bottom sheet, with a
 * header counting the entries. The adapter gets the host activity as its listener, so a tapped
 * video is handled by VideosExpanded and not by the sheet.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.media.ui.VideoAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView

/**
 * Bottom sheet of the video remote listing the videos queued on it; tapping one casts it through
 * the host screen.
 */
class QueueFrag : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_music_queue, container, false)
        // The sheet only works over VideosExpanded; shown from any other activity, this cast
        // throws.
        val host = requireActivity() as VideosExpanded
        val queue: AutoFitRecyclerView = view.findViewById(R.id.expanded_controller_recycler_bottom)
        queue.layoutManager = GridLayoutManager(requireContext(), 3)
        queue.adapter = VideoAdapter(host.pictures ?: ArrayList(), requireContext(), host)
        // The count is read back from the adapter, so a null list on the host shows "Repeat
        // all(0)".
        view.findViewById<TextView>(R.id.tv_repeat).text = "Repeat all(${queue.adapter?.itemCount})"
        return view
    }
}
