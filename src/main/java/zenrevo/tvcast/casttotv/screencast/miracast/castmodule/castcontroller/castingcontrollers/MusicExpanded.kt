/*
 * Runs a music remote-control screen for Google Cast. It builds a route selector and registers
 * cast state and session listeners. It binds title, artist, seek bars, position, duration and a
 * play/pause toggle to a UIMediaController, and hands a MediaLoadTask to a background executor.
 * Track changes from onMusicSelected, playNext or playPrevious update positionInitial.
 * buildMediaInfo then turns the track's storage path into an http URL on MainActivity.ipAddress
 * port 8080, which the session's RemoteMediaClient loads with autoplay from time zero. Listeners
 * are added in onResume and removed in onPause, and the UIMediaControllers created in onCreate are
 * disposed in onDestroy.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.media.MediaRouteSelector
import androidx.recyclerview.widget.LinearLayoutManager

import app.casting.CancelClickListener
import app.cast.controls.AutoPlayClickListener2
import app.cast.controls.ControlClickListener2
import app.cast.controls.ControllerClickListener
import app.cast.controls.DialogDismissListener
import app.cast.controls.MediaLoadTask
import app.cast.controls.MenuClickListener
import app.cast.controls.MusicCastSessionListener
import app.cast.controls.NoOpDialogClickListener
import app.cast.controls.PlaybackClickListener
import app.cast.controls.WifiClickListener
import app.clicks.ClickRouter
import app.dialogs.StopCastClickListener
import helpers.ServiceHelper
import app.media.MediaQuery
import app.media.MusicListener
import app.media.Track
import ui.UiRunnableTwo
import app.util2.AppHelpers

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.google.android.gms.common.images.WebImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File
import java.util.concurrent.Executors
import kotlin.properties.Delegates

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView

class MusicExpanded : AppCompatActivity(), MusicListener {
    /**
     * Track list indexed by positionInitial for sharing and loading. This class only reads it, so
     * it must be assigned from outside before loadAndPlayCurrent runs, whose !! on its size throws
     * while it is null.
     */
    @JvmField
    var musicList: ArrayList<Track>? = null
    lateinit var mCastContext: CastContext
    lateinit var mSessionManagerListener: SessionManagerListener<CastSession>
    /**
     * Session whose RemoteMediaClient receives track loads. While it is null, the safe calls in
     * the loading methods skip the load.
     */
    @JvmField
    var currentSession: CastSession? = null
    @JvmField
    var firstRun = true
    lateinit var mMediaRouteSelector: MediaRouteSelector
    /**
     * Each UIMediaController created in onCreate is added here so that onDestroy can dispose all
     * of them.
     */
    private val uiMediaControllers = ArrayList<UIMediaController>()

    // ---------------- Lifecycle ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_expanded)

        setSupportActionBar(findViewById(R.id.tb_expanded_music))
        findViewById<MaterialToolbar>(R.id.tb_expanded_music)
            .setNavigationOnClickListener { finish() }
        supportActionBar?.setDisplayShowTitleEnabled(false)


        // The selector is built from a bundle whose "controlCategories" list holds this single
        // Cast category. The route button set up in onCreateOptionsMenu therefore offers only
        // routes that match it.
        val category = CastMediaControlIntent.categoryForCast("CC1AD845")
        if (category == null) {
            throw IllegalArgumentException("category must not be null")
        }

        val categories: MutableList<String> = ArrayList()
        categories.add(category)
        var extras = Bundle()
        extras.putStringArrayList(
                "controlCategories", ArrayList(categories)
            )


        mMediaRouteSelector = MediaRouteSelector.fromBundle(extras)!!
        // This listener instance is the one added in onResume and removed in onPause, so both
        // calls must use this same reference.
        mCastStateListener = CastStateListener { }
        mCastContext = CastContext.getSharedInstance(this)
        mCastContext.addCastStateListener(CastStateListener { })
        ServiceHelper.start(this, false)
        // Session events go to MusicCastSessionListener, which is given this activity.
        mSessionManagerListener = MusicCastSessionListener(this)
        val sessionManager: SessionManager = mCastContext.sessionManager
        sessionManager.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)

        val mediaName = intent.getStringExtra("MediaName")
        val mediaPath = intent.getStringExtra("MediaPath")
        val musicArtist = intent.getStringExtra("musicArtist")
        // positionInitial is a notNull delegate, so it must be set here before playNext, sharing
        // or loading read it. It falls back to 0 when the extra is absent.
        positionInitial = intent.getIntExtra("MusicPosition", 0)
        Log.e("ControlsProviderService", "onCreate->>:$mediaPath ,,,$mediaName ")

        val mediaQuery = MediaQuery(this)
        // Horizontal track strip. Its adapter's item count is the bound that playNext checks.
        findViewById<AutoFitRecyclerView>(R.id.expanded_controller_recycler_music)
            .layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL,
            false
        )
        // Loading runs off the main thread. A coroutine on the IO dispatcher hands MediaLoadTask,
        // given this activity, the query and 0, to a new single-thread executor.
        GlobalScope.launch(Dispatchers.IO) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(MediaLoadTask(this@MusicExpanded, mediaQuery, 0))
        }

        // Initialize UI controller
        val castMediaController = UIMediaController(this)
        uiMediaControllers.add(castMediaController)

        // Bind views
        val title: TextView = findViewById(R.id.tv_title_mu)
        // This view follows the TITLE metadata key, the same key buildMediaInfo writes, so loaded
        // tracks show their title here.
        castMediaController.bindTextViewToMetadataOfCurrentItem(title, "com.google.android.gms.cast.metadata.TITLE")
        castMediaController.bindTextViewToSmartSubtitle(
            findViewById(R.id.tv_title_artis)
        )

        // The Cast seek bar and the plain SeekBar are both bound with a 1000 ms update interval.
        castMediaController.bindSeekBar(
            findViewById(R.id.cast_seek_bar_music) as CastSeekBar, 1000
        )
        castMediaController.bindSeekBar(
            findViewById<SeekBar>(R.id.seek_bar_music), 1000
        )
        val imageButton = findViewById<ImageButton>(R.id.cast_button_type_play_pause_toggle)


        val castPlay: Drawable =
            AppCompatResources.getDrawable(this, R.drawable.ic_play_circle)!!
        val castStop: Drawable =
            AppCompatResources.getDrawable(this, R.drawable.ic_pause_circle)!!
        val castPause: Drawable =
            AppCompatResources.getDrawable(this, R.drawable.ic_pause_circle)!!
        // img_mirro is passed as the loading indicator, and false keeps the toggle visible while
        // media is loading.
        castMediaController.bindImageViewToPlayPauseToggle(
            imageButton, castPlay, castStop, castPause, findViewById(R.id.img_mirro), false
        )
        // Initial art comes from the MediaPath extra; when the extra is absent, no art is
        // requested at this point.
        if (mediaPath != null) {
            loadAlbumArt(mediaPath)
        }
        // Taken from the shared CastContext; it stays null when no session is connected, and
        // onResume retries in that case.
        currentSession = CastContext.getSharedInstance(applicationContext).sessionManager.currentCastSession
        findViewById<ImageButton>(R.id.stop_button).setOnClickListener(ControllerClickListener(this, 0))
        findViewById<ImageButton>(R.id.music_queue).setOnClickListener(WifiClickListener(this, 0))
        findViewById<ImageButton>(R.id.volume_loww).setOnClickListener(PlaybackClickListener(this, 0))

        findViewById<ImageButton>(R.id.mute_togglee).setOnClickListener(ClickRouter(this, 1))

        findViewById<ImageButton>(R.id.volume_too).setOnClickListener(ControlClickListener2(this, 1))

        // Skip-next calls playNext directly, which advances only while a later adapter item
        // exists.
        findViewById<ImageButton>(R.id.type_skip_next).setOnClickListener {
            playNext()
        }
        findViewById<ImageButton>(R.id.type_skip_previous).setOnClickListener(MenuClickListener(this, 1))
        // true hides the position text while media is loading.
        castMediaController.bindTextViewToStreamPosition(
            findViewById(R.id.start_text_star) as TextView, true
        )
        castMediaController.bindTextViewToStreamDuration(
            findViewById(R.id.end_text_en)
        )

        findViewById<ImageButton>(R.id.loop_btn).setOnClickListener(AutoPlayClickListener2(this, 0))

        // The loader dialog is shown and then hidden at once, so its views exist without it
        // staying on screen. Its img_mirr_load card goes, together with a second controller, to
        // UiRunnableTwo on the UI thread.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.loader)
        val img_mirro = dialog.findViewById<CardView>(R.id.img_mirr_load)


        val mediaControllerUi = UIMediaController(this)
        uiMediaControllers.add(mediaControllerUi)

        runOnUiThread(UiRunnableTwo(mediaControllerUi, img_mirro, 1))
        dialog.show()
        dialog.hide()
    }

    /**
     * The route action provider gets the selector built in onCreate. The menu item must carry a
     * MediaRouteActionProvider, or the cast to that type throws.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        val mediaRouteMenuItem =
            menu.findItem(R.id.media_route_menu_item)
        val mediaRouteActionProvider = MenuItemCompat.getActionProvider(mediaRouteMenuItem)
                as MediaRouteActionProvider
        mediaRouteActionProvider.setRouteSelector(mMediaRouteSelector)
        val menuItem = menu.findItem(R.id.action_cast_expanded)
        // In state 4 the cast menu item shows the connected icon. (No invalidate here: it would
        // rebuild the menu again on every frame while connected.)
        if (mCastContext.castState == CastState.CONNECTED) {
            menuItem.setIcon(R.drawable.quantum_ic_cast_connected_white_24)
        }
        return true
    }

    /**
     * Handles two items, sharing and the cast button. Anything not handled returns through the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var intent: Intent? = null

        if (item.itemId == R.id.share_btn) {
            val outputFile = musicList?.get(positionInitial)?.path?.let {
                File(
                    it
                )
            }
            // When musicList is null or the track has no path, intent stays null and no chooser
            // opens.
            if (outputFile != null) {
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths. In that case a toast is shown and an empty Intent takes its
                // place.
                intent = try {
                    Intent().setAction(Intent.ACTION_SEND)
                        .putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                applicationContext,
                                applicationContext.applicationContext.packageName + ".provider",
                                outputFile
                            )
                        )
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setType("audio/*")
                        .putExtra(
                            Intent.EXTRA_TEXT, applicationContext.resources.getString(
                                R.string.app_install_link
                            )
                        )
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    Toast.makeText(
                        applicationContext,
                        "Could not share this file.",
                        Toast.LENGTH_SHORT
                    ).show()
                    Intent()
                }
            }
            if (intent != null) startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.app_share_text)
                )
            )
        }


        // Branches are tested in order: first NOT_CONNECTED, then Wi-Fi, then
        // NO_DEVICES_AVAILABLE, then CONNECTED. So NO_DEVICES_AVAILABLE with Wi-Fi off shows the
        // Wi-Fi dialog, and CONNECTING with Wi-Fi on returns false.
        if (item.itemId == R.id.action_cast_expanded) {
            val builder1 = AlertDialog.Builder(this)
            val castState = mCastContext.castState
            val castResult: Any = when {
                castState == CastState.NOT_CONNECTED -> {
                    // Opens the route chooser, then invalidates the menu so onCreateOptionsMenu
                    // re-reads the cast state for the icon.
                    AppHelpers.showCastRouteDialogWithoutCallback(
                        this, this,
                        mCastContext, null, 0
                    )
                    invalidateOptionsMenu()
                }

                !AppHelpers.isWifiConnected(this) -> {
                    invalidateOptionsMenu()
                    builder1.setTitle("No Wi-Fi Available")
                    // The positive button opens the system Wi-Fi settings screen.
                    builder1.setPositiveButton("Turn On Wi-Fi")
                    { _, _ ->
                        startActivity(
                            Intent(Settings.ACTION_WIFI_SETTINGS)
                        )
                    }
                    builder1.setNegativeButton(
                        "No",
                        NoOpDialogClickListener.INSTANCE
                    )
                    builder1.show()
                }

                castState == CastState.NO_DEVICES_AVAILABLE -> {
                    invalidateOptionsMenu()
                    builder1.setTitle("No Device Available")
                    builder1.setNegativeButton(
                        "Back",
                        DialogDismissListener.SECOND
                    )
                    builder1.show()
                }

                castState == CastState.CONNECTED -> {
                    // Asks before disconnecting. "Yes" goes to StopCastClickListener, given this
                    // activity and 2.
                    val builder = AlertDialog.Builder(this)
                    val castDevice: CastDevice? = currentSession?.castDevice
                    Log.e("ControlsProviderService", "castDevice:" + castDevice?.friendlyName + " ")
                    builder.setMessage("Are you sure you want to Disconnect from (" + castDevice?.friendlyName + ")")
                    builder.setTitle("Disconnect")
                    builder.setPositiveButton(
                        "Yes",
                        StopCastClickListener(
                            this, 2
                        )
                    )
                    builder.setNegativeButton("No", CancelClickListener())
                    builder.create().show()
                }

                else -> return false
            }
            if (castResult == castState) {
                return false
            }


        }
        return super.onOptionsItemSelected(item)
    }

    fun buildMediaInfo(
        audioUrl: String,
        title: String?,
        artist: String
    ): MediaInfo {
        // This local audioUrl shadows the parameter, so everything below uses the full URL.
        val audioUrl = "http://" +
                MainActivity.ipAddress + ":8080/" + audioUrl
        Log.e("ContentValues", "onPicClicked: $audioUrl ,,${MainActivity.ipAddress}")
        val audioMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        if (title != null) {
            audioMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title)
        }
        audioMetadata.putString(
            "com.google.android.gms.cast.metadata.ARTIST",
            artist
        )
        audioMetadata.addImage(
            WebImage(
                Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg"),
                0,
                0
            )
        )

        audioMetadata.addImage(
            WebImage(
                Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg"),
                0,
                0
            )
        )
        val builder = MediaInfo.Builder(audioUrl)
            .setStreamType(1)
            .setContentType("audio/*")
            .setMetadata(audioMetadata)

        return builder.build()
    }

    lateinit var mCastStateListener: CastStateListener

    fun getCastContext(): CastContext {
        return mCastContext
    }
    /**
     * Current index into musicList and the recycler adapter. It is set from MusicPosition,
     * onMusicSelected and the skip methods.
     */
    var positionInitial by Delegates.notNull<Int>()

    /**
     * Advances only when a later item exists. With 5 items, index 3 moves to 4 and loads; at index
     * 4, nothing happens. The !! throws when the recycler has no adapter yet.
     */
    fun playNext() {
        val mRecyclerView = findViewById<AutoFitRecyclerView>(R.id.expanded_controller_recycler_music)
        val current = mRecyclerView.adapter?.itemCount!!
        if (positionInitial < current - 1) {
            positionInitial++
            loadAndPlayCurrent()
        }
    }

    fun playPrevious() {
        positionInitial--
        loadAndPlayCurrent()
    }

    /**
     * Loads musicList[positionInitial] onto the receiver. It returns without loading when the
     * index is at or past the list size; with 5 tracks, index 5 loads nothing.
     */
    fun loadAndPlayCurrent() {
        if (positionInitial >= musicList?.size!!) {
            return
        }
        val folderPath = musicList?.get(positionInitial)?.path
        val mediaTitle = musicList?.get(positionInitial)?.title
        val mediaArtist = musicList?.get(positionInitial)?.artist
        val fullPath = musicList?.get(positionInitial)?.path

        musicList?.get(positionInitial)?.title
        musicList?.get(positionInitial)?.coverArt
        musicList?.get(positionInitial)?.coverArt
        musicList?.get(positionInitial)?.coverArt
        musicList?.get(positionInitial)?.coverArt
        val im = musicList?.get(positionInitial)?.coverArt
        // Art comes from coverArt, and an empty string is used when it is null.
        loadAlbumArt(im ?: "")
        val remoteMediaClient = currentSession?.remoteMediaClient
        // The external storage root plus a separator is stripped, so <root>/Music/a.mp3 becomes
        // Music/a.mp3. buildMediaInfo then appends that to the server URL.
        val thePathRemoved =
            fullPath?.replace(Environment.getExternalStorageDirectory().toString() + File.separator, "")
        Log.e(
            "ContentValues",
            "onMusicClicked: $thePathRemoved,,$fullPath"
        )
        // Starts playback at time 0 with autoplay and rate 1.0. No load happens without a session,
        // and a null artist gives a request with no MediaInfo.
        remoteMediaClient
            ?.load(
                MediaLoadRequestData.Builder().setMediaInfo(
                    mediaArtist?.let {
                        buildMediaInfo(
                            thePathRemoved!!,
                            mediaTitle,
                            it
                        )
                    }
                ).setAutoplay(true).setCurrentTime(0L).setPlaybackRate(1.0).build()
            )
    }

    /**
     * Called through MusicListener with the chosen index. Storing it in positionInitial lets skip
     * and share continue from this track, and the load follows the same path-stripping and request
     * steps as loadAndPlayCurrent.
     */
    override fun onMusicSelected(music: ArrayList<Track>, index: Int, track: Track) {
        Log.e("ContentValues", "onMAinActivtyMusic:${track.path} ")
        positionInitial = index
        // The !! throws for a track whose coverArt is null.
        loadAlbumArt(track.coverArt!!)
        val remoteMediaClient = currentSession?.remoteMediaClient
        // A new RemoteStatusCallback is registered on each selection.
        remoteMediaClient
            ?.registerCallback(RemoteStatusCallback())
        val path = track.path
        val thePathRemoved =
            path?.replace(Environment.getExternalStorageDirectory().toString() + File.separator, "")
        Log.e(
            "ContentValues",
            "onMusicClicked: $thePathRemoved,,${track.path}"
        )

        remoteMediaClient
            ?.load(
                MediaLoadRequestData.Builder().setMediaInfo(
                    track.artist?.let {
                        buildMediaInfo(
                            thePathRemoved!!,
                            track.title,
                            it
                        )
                    }
                ).setAutoplay(true).setCurrentTime(0L).setPlaybackRate(1.0).build()
            )
    }

    /**
     * Required by MusicListener; it does nothing here.
     */
    override fun openFolder(title: String?, artist: String?, duration: Long) {

    }

    /**
     * Removes the listeners that onResume adds, so registrations stay paired with the resume/pause
     * cycle.
     */
    override fun onPause() {
        mCastContext.removeCastStateListener(mCastStateListener)
        val sessionManager: SessionManager = mCastContext.sessionManager
        sessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        super.onPause()
    }

    /**
     * Re-registers the listeners and picks up a session that started while paused, but only when
     * none is held.
     */
    override fun onResume() {
        mCastContext.addCastStateListener(mCastStateListener)
        val sessionManager: SessionManager = mCastContext.sessionManager
        sessionManager.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        if (currentSession == null)
            currentSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession

        super.onResume()
    }

    /**
     * Disposing unbinds every view that was bound to the controllers in onCreate.
     */
    override fun onDestroy() {
        uiMediaControllers.forEach { it.dispose() }
        super.onDestroy()
    }

    /**
     * Loads into main_iv_music using the application context. ic_music serves as both the
     * placeholder and the error image, and a 0.3-size thumbnail request runs alongside the full
     * image.
     */
    fun loadAlbumArt(url: String) {
        Glide.with(applicationContext)
            .load(url)
            .placeholder(R.drawable.ic_music)
            .error(R.drawable.ic_music).thumbnail(0.3f)
            .listener(MusicArtLoadListener())
            .into(findViewById<ShapeableImageView>(R.id.main_iv_music))
    }

    /**
     * Both callbacks return false, so Glide still applies the error drawable or the loaded image
     * to the target itself.
     */
    class MusicArtLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            val d = resource as Drawable?
            return false
        }
    }

    /**
     * Registered in onMusicSelected; its empty body means status updates change nothing on this
     * screen.
     */
    class RemoteStatusCallback : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
        }
    }
}
