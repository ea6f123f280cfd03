/*
 * Shows the tracks of one album. The fragment reads an album id and a folder label from its
 * arguments, queries MediaStore for audio rows with that album id, and binds the resulting Track
 * list to a RecyclerView through MusicAdapter. It passes itself to the adapter as the
 * MusicListener and forwards selections to the host activity captured in onAttach. All querying
 * happens synchronously inside onCreateView.
 */
package albumui

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AudioRowCollector
import app.media.MediaQuery
import app.media.MusicListener
import app.media.Track
import app.media.ui.MusicAdapter
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView

class AlbumDetailFragment : Fragment,
    MusicListener {
    /**
     * Set from the "albumid" argument. Bundle.getLong yields 0 when the key is absent, and this is
     * null only when there are no arguments, which makes the later checkNotNull throw
     * IllegalStateException.
     */
    var albumId: Long? = null
    /**
     * The host activity seen as a listener, or null when the activity does not implement
     * MusicListener, since onAttach swallows the ClassCastException.
     */
    var musicListener: MusicListener? = null
    /**
     * Ends up holding the album's tracks and is the list handed to MusicAdapter.
     */
    var musicList: ArrayList<Track>? = null

    constructor() : super() {
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            this.musicListener = activity as MusicListener?
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_music_album_detail, container, false)
        var b= getArguments()
        checkNotNull(view)
        view.findViewById<TextView>(R.id.foldername_music).setText(b?.getString("folderNamemusic"))
        var folderFileName = b?.getString("musicfolderpath")
        albumId = b?.getLong("albumid")
        // musicList is reset to an empty list here, so the isEmpty check below is true and the
        // query runs on every onCreateView.
        musicList = ArrayList()
        checkNotNull(view)
        val mCastListRecyclerView = view.findViewById<AutoFitRecyclerView>(R.id.recycler_music)
        mCastListRecyclerView.layoutManager = LinearLayoutManager(context)
        val localMusicItems = musicList
        checkNotNull(localMusicItems)
        if (localMusicItems.isEmpty()) {
            view.findViewById<ProgressBar>(R.id.loader_music).visibility = View.VISIBLE
            val mQuery = MediaQuery(requireContext())
            val localAlbumIdFileName = albumId
            checkNotNull(localAlbumIdFileName)
            
            val items = java.util.ArrayList<Track>()
            val URI_ALBUM_ART = Uri.parse("content://media/external/audio/albumart")

            // The projection is basically what columns we want returned
            val audioProjection = arrayListOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.ALBUM_ID
            ).apply {
                // BUCKET_DISPLAY_NAME is requested only on Android 10 (Q) and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
            }.toTypedArray()

            // Location of the audio files stored on external storage
            val audioLocation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            // Matches rows whose album_id equals the single bound argument; an albumId of 42 is
            // bound as the string "42".
            val audioSelection = "album_id = ?"

            val audioSortOrder = null
            val albumIdFileName = albumId

            val selectionArgs = arrayOf(
                albumIdFileName.toString()
            )
            // Get the audio files of the album and the metadata for each of them
            mQuery.forEachRow(audioLocation, audioProjection, audioSelection, selectionArgs = selectionArgs, sortOrder = audioSortOrder, flag =  true, action = AudioRowCollector(mQuery, URI_ALBUM_ART, items))

            // items now holds whatever AudioRowCollector gathered. forEachRow ignores sortOrder
            // and flag and swallows query and row errors, so a failure leaves the list short or
            // empty instead of throwing.
            val localItems = items
            musicList = localItems
            val localMusicItems2 = musicList
            checkNotNull(localMusicItems2)
            checkNotNull(view)
            // The adapter receives this fragment as its MusicListener, so selections come back
            // through onMusicSelected below.
            view.findViewById<AutoFitRecyclerView>(R.id.recycler_music).adapter = MusicAdapter(
                localMusicItems2,
                requireContext(),
                this@AlbumDetailFragment
            )
            // The loader is hidden in the same call that showed it, after the list is bound.
            view.findViewById<ProgressBar>(R.id.loader_music).visibility = View.GONE
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Forwards the selection unchanged to the host activity; when the activity is not a
     * MusicListener the selection is dropped.
     */
    override fun onMusicSelected(music: ArrayList<Track>, position: Int, track: Track?) {
        musicListener?.onMusicSelected(music, position, track)
    }

    override fun openFolder(folderFileName: String?, fileName: String?, curPos: Long) {
        TODO("Not yet implemented")
    }
}
