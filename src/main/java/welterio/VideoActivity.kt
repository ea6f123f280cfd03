/*
 * Shows a two-tab pager of pictures and videos and sends a clicked video to a Cast receiver. The
 * shared CastContext gets one activity-wide session listener between onResume and onPause. Each
 * tap on the cast menu item adds a second listener, which stores the current CastSession and
 * rebuilds the menu; onDestroy removes it. When an item is clicked while connected,
 * onPictureClicked starts WebService, asks the session's RemoteMediaClient to load a URL built
 * from MainActivity.ipAddress, port 8080 and the file's path relative to external storage, and
 * opens VideosExpanded on the first status update. In any other cast state it opens a route dialog
 * instead.
 */
package welterio

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouteSelector
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.media.ui.HomePagerAdapter
import app.lifecycle.LifecycleCallbacks
import app.media.MediaItem
import app.media.MediaViewHolder
import app.media.PictureClickListener
import app.util2.AppHelpers
import app.ui.listeners.CastSessionListener
import app.ui.listeners.EndSessionClickListener
import app.ui.listeners.ModeClickListener
import app.ui.listeners.NoOpClickListener
import app.ui.listeners.PlaybackStartTask
import app.ui.listeners.SimpleDialogClickListener
import app.ui.listeners.ViewClickListener
import listeners.WifiCancelClickListener
import logging.Logger2
import prefs.TinyDB
import helpers.ServiceHelper
import java.io.File
import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded
import zenrevo.tvcast.casttotv.screencast.miracast.server.WebService

class VideoActivity : AppCompatActivity(),
    PictureClickListener, LifecycleCallbacks {

    /**
     * Built once in onCreate and shown while a connected click loads media; only onResume
     * dismisses it, so it stays up until the activity is resumed again.
     */
    private var loaderDialog: Dialog? = null

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var mCastContext: CastContext

    /**
     * Stored by the menu listener on session start or resume, and refilled in onResume when
     * missing or disconnected; while it is null, a connected click sends no load because every use
     * goes through a safe call.
     */
    @JvmField
    var castSession: CastSession? = null

    /**
     * Last clicked item, its list, holder and index, all overwritten by onPictureClicked before
     * any cast work; position is also handed to VideosExpanded.
     */
    @JvmField
    var selectedPicture: MediaItem? = null
    @JvmField
    var pictures: ArrayList<MediaItem>? = null
    @JvmField
    var mediaStatus: MediaViewHolder? = null
    @JvmField
    var position: Int? = null


    /**
     * Replaced once in onCreate; onPause and onResume remove and add whichever instance is
     * current, so the swap has to finish before the first onResume.
     */
    lateinit var mSessionManagerListener: SessionManagerListener<CastSession>

    private lateinit var mMediaRouteSelector: MediaRouteSelector
    /**
     * Added in onResume and removed in onPause through this same reference; a fresh lambda in each
     * call could not be removed.
     */
    private lateinit var mCastStateListener: CastStateListener
    /**
     * Holds the listener from the latest cast-menu tap so the next tap and onDestroy can
     * unregister it; at most one is registered at a time.
     */
    private var menuSessionListener: SessionManagerListener<CastSession>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        val toolbarShots: MaterialToolbar = findViewById(R.id.tb_video)
        setSupportActionBar(toolbarShots)
        toolbarShots.setNavigationOnClickListener(ViewClickListener(this, 0))
        // Matches only routes that can run the default media receiver, and the route button in the
        // menu is limited to these.
        mMediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(
                CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            )
            .build()
        mCastStateListener = CastStateListener { }

        mCastContext = CastContext.getSharedInstance(this)
        mCastContext.addCastStateListener { }
        ServiceHelper.start(this, false)


        mSessionManagerListener = CastSessionListener(null, this)



        mCastContext.sessionManager
            .addSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )


        val tabLayout: TabLayout = findViewById(R.id.tab_layout_video)
        val viewPager: ViewPager2 = findViewById(R.id.vp_main_video)
        viewPager.adapter = HomePagerAdapter(supportFragmentManager, lifecycle)
        // Position 0 is labelled Pictures and 1 Videos; any further page the adapter reports would
        // get a tab with no text.
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "Pictures"
                1 -> tab.text = "Videos"
            }
        }
        tabLayoutMediator.attach()
        loaderDialog = Dialog(this)
        loaderDialog!!.setContentView(R.layout.loader)


        val playbackStartTask =
            PlaybackStartTask(this)
        // Swaps the listener registered above for one holding a PlaybackStartTask; removing the
        // old one first keeps a single CastSessionListener attached to the session manager.
        mCastContext.sessionManager
            .removeSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )
        mSessionManagerListener = CastSessionListener(playbackStartTask, this)
        mCastContext.sessionManager
            .addSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )




    }

    /**
     * menu is force-unwrapped, and the cast throws ClassCastException unless media_route_menu_item
     * carries a MediaRouteActionProvider.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_video, menu)

        val actionProvider =
            MenuItemCompat.getActionProvider(menu!!.findItem(R.id.media_route_menu_item)) as MediaRouteActionProvider
        actionProvider.setRouteSelector(mMediaRouteSelector)
        val menuItem: MenuItem = menu.findItem(R.id.action_cast_vid)

        // Shows the connected icon only when a session is already up when the menu is built. (No
        // invalidate here: it would rebuild the menu again on every frame while connected.)
        if (mCastContext.castState == CastState.CONNECTED) {
            menuItem.setIcon(R.drawable.quantum_ic_cast_connected_white_24)

        }
        return true
    }

    /**
     * A tap on action_cast_vid re-registers the menu listener, then picks a dialog from the cast
     * state; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_cast_vid) {

            // The activity-wide listener is dropped while the menu flow runs and is only added
            // back by the next onResume.
            mCastContext.sessionManager
                .removeSessionManagerListener(
                    mSessionManagerListener,
                    CastSession::class.java
                )
            // Each callback that can change whether a session exists calls invalidateOptionsMenu,
            // so onCreateOptionsMenu reads the cast state again and picks the icon.
            val x = object : SessionManagerListener<CastSession> {
                override fun onSessionEnded(session: CastSession, error: Int) {
                    invalidateOptionsMenu()
                    Log.e(
                        "ControlsProviderService",
                        "onSessionSuspendedssnn: $session,,,$error"
                    )
                }

                override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                    setCastSession(session)
                    Log.e(
                        "ControlsProviderService",
                        "onSessionSuspendedssjj: $session,,,$wasSuspended"
                    )
                }

                override fun onSessionSuspended(session: CastSession, reason: Int) {
                    Log.e(
                        "ControlsProviderService",
                        "onSessionSuspendedsstt: $session,,,$reason"
                    )
                }

                override fun onSessionEnding(session: CastSession) {
                    Log.e(
                        "ContentValues",
                        "onSessionSuspendedsshh: $session,,,"
                    )
                }

                override fun onSessionResuming(session: CastSession, error: String) {

                    Log.e(
                        "ContentValues",
                        "onSessionSuspendedssdd: $session,,,$error"
                    )
                }

                override fun onSessionResumeFailed(session: CastSession, error: Int) {
                    invalidateOptionsMenu()
                    Log.e(
                        "ControlsProviderService",
                        "onSessionSuspendedsskk: $session,,,$error"
                    )
                }

                override fun onSessionStarted(session: CastSession, error: String) {
                    setCastSession(session)
                    Log.e(
                        "ControlsProviderService",
                        "onSessionSuspendedssmm: session started  $session,,,$error"
                    )
                }

                override fun onSessionStartFailed(session: CastSession, error: Int) {
                    invalidateOptionsMenu()
                    Log.e(
                        "ContentValues",
                        "onSessionSuspendedsshh: $session,,,$error"
                    )
                }

                override fun onSessionStarting(session: CastSession) {
                    Log.e(
                        "ContentValues",
                        "onSessionSuspendedssffg: $session,,,"
                    )

                }


                // Stores the session that onPictureClicked and the disconnect dialog use, then
                // rebuilds the menu.
                fun setCastSession(session: CastSession) {
                    castSession = session
                    invalidateOptionsMenu()
                    Log.e("ControlsProviderService", "onSessionSuspendedssdde: on app connected $session,,,")
                }
            }
            // Unregisters the listener from an earlier tap, so repeated taps do not stack
            // listeners that each log and rebuild the menu.
            menuSessionListener?.let {
                mCastContext.sessionManager.removeSessionManagerListener(it, CastSession::class.java)
            }
            menuSessionListener = x
            mCastContext.sessionManager
                .addSessionManagerListener(
                    x,
                    CastSession::class.java
                )
            val builder = AlertDialog.Builder(this@VideoActivity)
            val castState = mCastContext.castState
            // Branches are tested top to bottom: with NOT_CONNECTED the chooser opens even without
            // Wi-Fi, so the Wi-Fi prompt only appears for the other states when Wi-Fi is off.
            val result: Any = when {
                castState == CastState.NOT_CONNECTED -> {
                    MediaRouteChooserDialog(this@VideoActivity).apply {
                        // Uses the context's merged selector when it has one; otherwise the
                        // chooser keeps its default selector.
                        mCastContext.mergedSelector?.let { this.routeSelector = it }
                        show()
                    }


                    invalidateOptionsMenu()
                    Unit
                }
                !AppHelpers.isWifiConnected(this) -> {
                    invalidateOptionsMenu()
                    builder
                        .apply {
                            setTitle("No Wi-Fi Available")
                            setPositiveButton(
                                "Turn On Wi-Fi",
                                ModeClickListener(this@VideoActivity, 0)
                            )
                            setNegativeButton("No", WifiCancelClickListener)
                        }
                        .show()
                }
                castState == CastState.NO_DEVICES_AVAILABLE -> {
                    invalidateOptionsMenu()
                    builder
                        .apply {
                            setTitle("No Device Available")
                            setNegativeButton(
                                "Back",
                                SimpleDialogClickListener.NOOP_VIDEO
                            )
                        }
                        .show()
                }
                castState == CastState.CONNECTED -> {
                    // Null when no listener has stored a session yet, and the message then reads
                    // (null).
                    val deviceName = castSession?.castDevice?.friendlyName
                    Log.e("ControlsProviderService", "castDevice:$deviceName ")
                    AlertDialog.Builder(this@VideoActivity)
                        .apply {
                            setMessage(
                                "Are you sure you want to Disconnect from ($deviceName)"
                            )

                            setTitle("Disconnect")
                            setPositiveButton(
                                "Yes",
                                EndSessionClickListener(this@VideoActivity)
                            )
                            setNegativeButton("No", NoOpClickListener.INSTANCE)
                        }
                        .create()
                        .show()

                    Unit
                }
                else -> return false
            }
            if (result is Int && castState == result) {
                return false
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Records the click, resets a stored value, then either asks for a route or, when connected,
     * sends the item to the receiver and waits for its first status.
     */
    override fun onPictureClicked(
        holder: MediaViewHolder?,
        position: Int,
        list: ArrayList<MediaItem>?,
        pictureFacer: MediaItem?
    ) {
        this.position = position
        mediaStatus = holder
        pictures = list
        this.selectedPicture = pictureFacer
        Log.e(
            "ContentValues",
            "onStatusUpdatedssss: ${position + 1},,,,${selectedPicture?.equals(null)}"
        )

        val tinyDB =
            TinyDB(this)
        val sdsf = getString(R.string.store_value)

        // Resets the value stored under store_value to 0 on every click, before the cast state is
        // checked.
        tinyDB.putValue(sdsf, 0)

        when (mCastContext.castState) {
            // CONNECTING counts as not connected, so a click during connection opens the route
            // dialog rather than waiting for the session.
            CastState.NO_DEVICES_AVAILABLE, CastState.NOT_CONNECTED, CastState.CONNECTING -> {

                AppHelpers.showCastRouteDialog(this, this,
                    mCastContext
                ) {
                }
            }
            CastState.CONNECTED -> {
                loaderDialog?.show()
                Logger2.log("ip address is ${MainActivity.ipAddress}")
                // Runs on every connected click; startService on a running service delivers
                // another start command rather than creating a second instance.
                startService(Intent(this, WebService::class.java))
                val remoteMediaClient = castSession?.remoteMediaClient


                // The first status update after registration opens VideosExpanded with the item's
                // name, path and index, then unregisters itself so later updates do not open it
                // again.
                val listener = object : RemoteMediaClient.Callback() {
                    override fun onStatusUpdated() {
                        val title = pictureFacer?.picturName
                        val path = pictureFacer?.picturePath
                        val intent = Intent(
                            this@VideoActivity,
                            VideosExpanded::class.java
                        )
                        intent.putExtra("MediaName", title)
                        intent.putExtra("MediaPath", path)
                        intent.putExtra("MediaPosition", this@VideoActivity.position)
                        startActivity(intent)


                        remoteMediaClient?.unregisterCallback(this)
                    }
                }
                remoteMediaClient?.registerCallback(listener)
                // With external storage at /storage/emulated/0, /storage/emulated/0/Movies/a.mp4
                // becomes Movies/a.mp4; a path outside that directory is left whole, and a null
                // item throws here.
                val path =
                    pictureFacer!!.picturePath.replace(
                        "${Environment.getExternalStorageDirectory()}${File.separator}",
                        ""
                    )

                // Starts playback at time 0 with autoplay; if the session or its client is null,
                // nothing is loaded and the loader dialog stays on screen.
                remoteMediaClient?.load(
                    MediaLoadRequestData.Builder()
                        .setMediaInfo(
                            buildMediaInfo(
                                pictureFacer.picturName,
                                pictureFacer.picturePath,
                                path
                            )
                        )
                        .setAutoplay(true)
                        .setCurrentTime(0)
                        .build()
                )
            }
        }
    }

    // Describes the video as served by the local web server on port 8080.
    private fun buildMediaInfo(title: String, path: String, relativePath: String): MediaInfo {
        // For relativePath Movies/a.mp4 the URL ends in :8080/Movies/a.mp4, on the host held by
        // MainActivity.ipAddress when this runs.
        val url = "http://${MainActivity.ipAddress}:8080/$relativePath"
        Log.e("ContentValues", "onPicClicked: $url ,,${MainActivity.ipAddress}")
        // Applies the same prefix strip the caller used, so the subtitle equals relativePath
        // whenever path was the caller's picturePath.
        val subtitle = path.replace(
            "${Environment.getExternalStorageDirectory()}${File.separator}",
            ""
        )
        // A URI carrying only the relative path, with no scheme or host.
        val thumbnail = WebImage(Uri.Builder().encodedPath(subtitle).build())
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title)
        Log.e("ContentValues", "buildMediaVideos: $title....$relativePath")
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
        // Images keep insertion order: the absolute device path comes first, the relative
        // thumbnail second.
        movieMetadata.addImage(WebImage(Uri.parse(path)))
        movieMetadata.addImage(thumbnail)
        // Buffered stream typed as MP4 whatever the file's real format is.
        return MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .build()
    }


    override fun onFolderClick(action: String?, command: String?) {
    }

    /**
     * Paired with onResume: both listeners are removed here and added there, so the activity-wide
     * listener only hears session events in the foreground, while the menu listener stays until
     * onDestroy.
     */
    override fun onPause() {
        mCastContext.removeCastStateListener(mCastStateListener)
        mCastContext.sessionManager
            .removeSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )
        super.onPause()
    }

    override fun onResume() {
        // Closes the loader left open by a connected click, for example on return from
        // VideosExpanded.
        loaderDialog?.dismiss()
        mCastContext.addCastStateListener(mCastStateListener)
        mCastContext.sessionManager
            .addSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )
        // Picks up a session that started while the screen was paused, before any listener had
        // stored one, or after the stored one was no longer connected.
        if (castSession?.isConnected != true) {
            castSession = CastContext.getSharedInstance(this@VideoActivity)
                .sessionManager.currentCastSession
        }

        super.onResume()
    }

    /**
     * Only the menu listener is removed here; the activity-wide one was already removed in
     * onPause.
     */
    override fun onDestroy() {
        menuSessionListener?.let {
            mCastContext.sessionManager.removeSessionManagerListener(it, CastSession::class.java)
        }
        super.onDestroy()
    }
}
