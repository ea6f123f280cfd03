/*
 * Shows the device's music tracks in a list fragment hosted by MusicActivity, and forwards track
 * and menu events to the host activity when it implements the matching listener interfaces.
 * onCreateView builds the binding, attaches a TrackListAdapter and passes LoadTracksTask along
 * with the activity's lifecycle scope and the background dispatcher. A swipe refresh does the same
 * with RefreshTracksTask and posts StopRefreshRunnable two seconds later. A permission result with
 * request code 1 uses LoadPermittedTracksTask with AppScope. The volume view model's state is
 * handed ObserverCallbacks case 11 together with viewLifecycleOwner.
 */
package app.casting

import app.adapters.TrackListAdapter
import app.adapters.TrackMenuListener
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.q1_2
import androidx.lifecycle.x0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.LazyInitializers
import callbacks.ObserverCallbacks
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bytedance.sdk.component.a.q_2
import app.cast.control.TrackListener
import core.LazyValue
import coroutines.AppScope
import coroutines.CoroutineDispatchers
import scopes.LifecycleScopes
import cast.volume.VolumeViewModel
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track

class MusicListFragment : Fragment(), TrackListener, TrackMenuListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and null until then.
     */
    var musicAdapter: TrackListAdapter? = null
    /**
     * Both listeners are set from the host in onAttach; while they are null, forwarded events are
     * dropped.
     */
    var listener: TrackListener? = null
    var menuListener: TrackMenuListener? = null
    lateinit var binding: q_2
    /**
     * Reset to an empty list each time the view is created.
     */
    var tracks = ArrayList<Track>()
    val cachedValue = LazyValue(LazyInitializers(this, 9))
    val viewModel: x0_2 = e_2.h(
        this,
        VolumeViewModel::class,
        q1_2(this, 7),
        ViewModelExtrasProducer(this, 3),
        q1_2(this, 8)
    )

    override fun onTrackAdded(firstText: String, value: Long, secondText: String) {
    }

    /**
     * The host context must be a MusicActivity, otherwise the cast throws ClassCastException.
     */
    override fun onRefresh() {
        e_2.d(
            LifecycleScopes.scopeOf(context as MusicActivity),
            CoroutineDispatchers.background,
            RefreshTracksTask(this, null),
            2
        )
        // Stops the refresh indicator after two seconds
        Handler().postDelayed(StopRefreshRunnable(this, 0), 2000)
    }

    override fun onMenuItemClick(menuItem: MenuItem, track: Track, position: Int) {
        menuListener?.onMenuItemClick(menuItem, track, position)
    }

    override fun onTracksChanged(music: ArrayList<Track>, position: Int, track: Track) {
        listener?.onTracksChanged(music, position, track)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Both casts share one try. A host that is not a TrackMenuListener leaves both listeners
        // null, while a host that is only a TrackMenuListener gets menuListener but no listener.
        try {
            menuListener = activity as TrackMenuListener
            listener = activity as TrackListener
        } catch (ignored: ClassCastException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without a parent, so the layout's root must be a FrameLayout for the cast
        // below.
        val view = layoutInflater.inflate(R.layout.fragment_music_list, null, false)
        // missingId holds the ID of the view about to be checked, so the exception names the first
        // one absent. With no recycler_music_list, for example, the message names that ID and the
        // swipe layout is never looked up.
        var missingId = R.id.loader
        val progressBar: ProgressBar? = d_2.l(R.id.loader, view)
        if (progressBar != null) {
            val frameLayout = view as FrameLayout
            missingId = R.id.recycler_music_list
            val recyclerView: AutoFitRecyclerView? = d_2.l(R.id.recycler_music_list, view)
            if (recyclerView != null) {
                missingId = R.id.swipe_refresh_music_list
                val swipeRefreshLayout: SwipeRefreshLayout? =
                    d_2.l(R.id.swipe_refresh_music_list, view)
                if (swipeRefreshLayout != null) {
                    binding = q_2(frameLayout, progressBar, frameLayout, recyclerView, swipeRefreshLayout)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    val trackListAdapter = TrackListAdapter(this, this)
                    musicAdapter = trackListAdapter
                    (binding.d as AutoFitRecyclerView).adapter = trackListAdapter
                    // Drops any tracks kept from an earlier view before loading starts.
                    tracks = ArrayList<Track>()
                    e_2.d(
                        LifecycleScopes.scopeOf(context as MusicActivity),
                        CoroutineDispatchers.background,
                        LoadTracksTask(this, null),
                        2
                    )
                    val volumeViewModel = viewModel.a() as VolumeViewModel
                    volumeViewModel.state.d(
                        viewLifecycleOwner,
                        ObserverWrapper(
                            3,
                            ObserverCallbacks(this, 11)
                        )
                    )
                    (binding.e as SwipeRefreshLayout).setOnRefreshListener(this)
                    return binding.a as FrameLayout
                }
            }
        }
        // Reached only when one of the three required views is missing. getResourceName turns the
        // ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " +
            view.resources.getResourceName(
                missingId
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled. An empty grantResults, which Android reports when the
        // request is interrupted, skips loading, and the call still goes to super.
        if (requestCode == 1) {
            if ((grantResults.size == 0).not()) {
                e_2.d(AppScope, CoroutineDispatchers.background, LoadPermittedTracksTask(this, null), 2)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
