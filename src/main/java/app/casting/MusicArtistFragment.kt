/*
 * Shows music artists in a two-column grid through a FolderAdapter with index 1 and opens a track
 * list for the chosen entry. The list comes from loadArtists on an IO coroutine and reaches the
 * adapter through the musicData observer, and onRefresh repeats that load. Unlike the album
 * screen, this fragment owns its view model and stacks the track list on top instead of replacing
 * the container's content.
 */
package app.casting

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.FolderAdapter
import app.cast.control.TrackListener
import app.viewmodels.MusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track
import zenrevo.tvcast.casttotv.screencast.miracast.databinding.FragmentMusicArtistBinding

class MusicArtistFragment : Fragment(), TrackListener, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var adapter: FolderAdapter
    private lateinit var binding: FragmentMusicArtistBinding
    private val lazyScope by lazy { lifecycleScope }
    private var items: ArrayList<Any> = ArrayList()
    /**
     * Fragment-scoped through viewModels(), so this instance and its musicData are separate from
     * the activity-scoped one that MusicAlbumFragment uses.
     */
    private val viewModel: MusicViewModel by viewModels()

    override fun onTrackAdded(path: String?, albumId: Long, folderName: String?) {
        val bundle = Bundle()
        bundle.putString("musicfolderpath", path)
        bundle.putLong("albumid", albumId)
        bundle.putString("folderNamemusic", folderName)
        val fragment: Fragment = MusicFolderTracksFragment()
        fragment.arguments = bundle
        // requireActivity throws if the fragment is detached, so a selection made then fails
        // instead of being skipped.
        val supportFragmentManager = requireActivity().supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // add keeps this fragment in R.id.artist_fragment beneath the new one, and popping the
        // back stack removes the track list again.
        transaction.add(R.id.artist_fragment, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onTracksChanged(music: ArrayList<Track>, i: Int, track: Track?) {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMusicArtistBinding.inflate(layoutInflater)
        // Reset here so a recreated view starts empty; each musicData emission then replaces the
        // list.
        items = java.util.ArrayList()
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.musicFolderArtist.layoutManager = gridLayoutManager
        adapter = FolderAdapter(this, 1)
        binding.musicFolderArtist.adapter = adapter
        (context as MusicActivity).lifecycleScope.launch(Dispatchers.IO) {
            // Runs in the activity's lifecycleScope, so the load outlives this fragment's view;
            // requireContext throws if the fragment has detached first.
            viewModel.loadArtists(requireContext())
        }
        // Bound to the view's lifecycle, so no updates reach the adapter after onDestroyView.
        viewModel.musicData.observe(viewLifecycleOwner) { data ->
            items = data
            adapter.setData(data)
        }
        binding.swipeRefreshArtist.setOnRefreshListener(this)
        return binding.root
    }

    /**
     * A 2000 ms timer, not the end of the load, clears the spinner, so it may stop before new
     * artists arrive.
     */
    override fun onRefresh() {
        (context as MusicActivity).lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadArtists(requireContext())
        }
        // Hide the refresh indicator after a fixed delay.
        Handler().postDelayed({ binding.swipeRefreshArtist.isRefreshing = false }, 2000)
    }
}
