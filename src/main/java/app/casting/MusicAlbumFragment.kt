/*
 * Shows music albums in a two-column grid and opens a track list for the chosen album.
 * onCreateView attaches a FolderAdapter with index 0, starts loadAlbums on an IO coroutine and
 * observes musicData to feed the adapter, and onRefresh repeats that load. The view model is
 * shared with the activity, and onTrackAdded replaces the container's content with the track list.
 */
package app.casting

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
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
import zenrevo.tvcast.casttotv.screencast.miracast.databinding.FragmentMusicAlbumBinding

class MusicAlbumFragment : Fragment(), TrackListener, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var adapter: FolderAdapter
    private lateinit var binding: FragmentMusicAlbumBinding
    private val lazyScope by lazy { lifecycleScope }
    /**
     * Activity-scoped, so any fragment in the same activity that also uses activityViewModels gets
     * this same instance and its musicData.
     */
    private val viewModel: MusicViewModel by activityViewModels()

    private var items: ArrayList<Any> = ArrayList()

    override fun onTrackAdded(path: String?, albumId: Long, folderName: String?) {
        val bundle = Bundle()
        bundle.putString("musicfolderpath", path)
        bundle.putLong("albumid", albumId)
        bundle.putString("folderNamemusic", folderName)
        val fragment: Fragment = MusicFolderTracksFragment()
        fragment.arguments = bundle
        // Null when the fragment is not attached; the selection is then dropped without opening
        // anything.
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            // replace swaps out what the container holds, and addToBackStack lets Back restore it;
            // tag is this fragment's own tag and may be null.
            transaction.replace(R.id.music_album, fragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    override fun onTracksChanged(music: ArrayList<Track>, i: Int, track: Track?) {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMusicAlbumBinding.inflate(layoutInflater)

        binding.musicFolderAlbum.layoutManager = GridLayoutManager(context, 2)
        adapter = FolderAdapter(this, DEFAULT_INDEX)
        binding.musicFolderAlbum.adapter = adapter
        (context as MusicActivity).lifecycleScope.launch(Dispatchers.IO) {
            // Runs in the activity's lifecycleScope, so the load is not cancelled when this
            // fragment's view goes away; requireContext throws if the fragment has detached before
            // this runs.
            viewModel.loadAlbums(requireContext())
        }
        // Tied to viewLifecycleOwner, so emissions stop after onDestroyView and the adapter is
        // only fed while the view exists.
        viewModel.musicData.observe(viewLifecycleOwner) { data ->
            items = data
            adapter.setData(data)
        }
        binding.swipeRefreshAlbum.setOnRefreshListener(this)
        return binding.root
    }

    /**
     * A 2000 ms timer clears the spinner, not the end of the load, so the spinner can stop before
     * new albums arrive.
     */
    override fun onRefresh() {
        (context as MusicActivity).lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadAlbums(requireContext())
        }
        // Hide the refresh indicator after a fixed delay.
        Handler().postDelayed({ binding.swipeRefreshAlbum.isRefreshing = false }, 2000)
    }
}
