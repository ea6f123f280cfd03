/*
 * Hosts the app's two-page main screen and sends local photos, MP4 videos and music tracks to a
 * Google Cast receiver. onCreate finds the device's Wi-Fi address, starts the WebService and
 * attaches the route scan, session listener, pager and bottom navigation; with no address it stops
 * early. The click callbacks (onPictureClicked, onMusicSelected) turn a file's path under external
 * storage into an http URL on port 8080 at that address. They load that URL on the current
 * session's RemoteMediaClient. The options menu shows the cast state and offers connect and
 * disconnect dialogs. onPause, onResume and onDestroy register and release the cast listeners, the
 * route callback and the session.
 */
package zenrevo.tvcast.casttotv.screencast.miracast

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.viewpager2.widget.ViewPager2
import app.media.ui.MainPagerAdapter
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.media.CursorCloser
import app.media.MediaItem
import app.media.MediaViewHolder
import app.media.MusicListener
import app.media.PictureClickListener
import app.media.Track
import app.dialogs.NoOpDialogClickListener
import app.util2.AppHelpers
import app.lifecycle.LifecycleCallbacks
import kotlinx.android.synthetic.main.activity_main.*
import app.ui.listeners.MediaDialogClickListener
import app.dialogs.CastSessionListener
import app.dialogs.NoOpGalleryClickListener
import app.dialogs.StopCastSessionClickListener
import app.dialogs.StopCastClickListener
import logging.Logger
import helpers.ServiceHelper
import prefs.TinyDB
import app.billing.RatingDialogs
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity
import zenrevo.tvcast.casttotv.screencast.miracast.server.WebService
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Besides its own screen, the activity is the listener for picture and music clicks from the pages
 * and for the bottom navigation bar.
 */
class MainActivity : AppCompatActivity(), LifecycleCallbacks, PictureClickListener, MusicListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    lateinit var sessionManagerListener: SessionManagerListener<CastSession>
    /**
     * Null until onResume finds a current session; both click handlers and the disconnect dialog
     * read it, and the handlers cast nothing while it is null.
     */
    var castSession: CastSession? = null
    lateinit var castStateListener: CastStateListener
    lateinit var castContext: CastContext
    lateinit var mediaRouter: MediaRouter
    lateinit var mediaRouteSelector: MediaRouteSelector
    /**
     * Taken once in onCreate and never refreshed, so it does not follow routes found later by the
     * scan.
     */
    lateinit var routes: List<MediaRouter.RouteInfo>
    /**
     * Created with the activity so that onDestroy can remove the same instance that onCreate
     * registered.
     */
    private val mediaRouterCallback = MediaRouterCallback()

    companion object {
        // Shared by every instance and read when building each media URL; onCreate and
        // onMusicSelected overwrite it, and it is null when no Wi-Fi address could be read.
        var ipAddress: String? = null
    }

    /**
     * Order matters here: the cast objects and the selector must exist before any return, because
     * onCreateOptionsMenu, onPause, onResume and onDestroy use them even when no address was
     * found.
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        var toolbar: MaterialToolbar = findViewById(R.id.t_main_screen)
        setSupportActionBar(toolbar)

        mediaRouter = MediaRouter.getInstance(this)
        routes = mediaRouter.routes
        castStateListener = CastStateListener { }
        castContext = CastContext.getSharedInstance(this)
        castContext.addCastStateListener { }
        // Paired with ServiceHelper.stop() in onDestroy.
        ServiceHelper.start(this, false)
        sessionManagerListener = CastSessionListener(this)

        //set the ip address used in casting
        val wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // The Wi-Fi int comes back in little-endian byte order, so it is written little-endian and
        // read as four address bytes. Any exception, a null connection info or the address 0 (Wi-Fi
        // off or not connected) leaves the shared address null.
        ipAddress = try {
            var ipAddress: String? = null
            if (wm.connectionInfo != null && wm.connectionInfo.ipAddress != 0) {
                val ip = wm.connectionInfo.ipAddress
                val bytes: ByteArray =
                    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ip).array()
                ipAddress = InetAddress.getByAddress(bytes).hostAddress
            }
            ipAddress
        } catch (ex: Exception) {
            Log.e(CursorCloser::class.java.name, "Error finding IpAddress: ${ex.message}", ex)
            null
        }

        // add media router controller selection (built before the address check: the options
        // menu reads it whether or not an address was found)
        mediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(
                CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            )
            .build()

        // Without an address, onCreate returns here, so the web service, the pager adapter, the
        // route callback and the page-change callback below are never set up.
        if (ipAddress == null) {
            Toast.makeText(this, "Connect to a wifi device or hotspot", Toast.LENGTH_SHORT).show()
            return
        } else {

            Logger.log("ip address is $ipAddress")

            //start the webservice
            startService(Intent(this, WebService::class.java))

            // The same listener is added again in every onResume and removed in onPause.
            val sessionManager = castContext.sessionManager
            sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
            window.navigationBarColor = resources.getColor(R.color.toolbar_col)
            // An interstitial is shown only when the application object already holds an ad pair;
            // otherwise nothing happens.
            val dApp = application as DApp
            if (dApp.interAdPair != null) {
                val interAd = (application as DApp).interAdPair
                val context = this.applicationContext

                if (interAd != null) {
                    context.let { interAd.showAd(it, false) }
                }
            }
            // Swiping is disabled just below, so pages change only through the bottom navigation,
            // the pager callback below or onBackPressed.
            val fragmentAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
            vp_main_act.adapter = fragmentAdapter

            //disable swiping
            vp_main_act.setUserInputEnabled(false)

            // start the bottom navigation
            bottom_navigation.setOnNavigationItemSelectedListener(this)


            // The first state matches unchecked items and the second matches checked ones.
            // Unselected icons and labels become white and the selected one becomes blue.
            val colorStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#0087FE")
            )
            val colorStateList = ColorStateList(colorStates, colors)

            bottom_navigation.itemIconTintList = colorStateList
            bottom_navigation.itemTextColor = colorStateList

            // The active scan flag makes the router look for devices actively while the callback
            // stays registered, which lasts until onDestroy removes it.
            mediaRouter.addCallback(
                mediaRouteSelector,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
            )

        }

        // Keeps the bottom bar in step with the pager: page 0 selects the home item and page 1
        // selects the second item; other positions leave the bar unchanged.
        vp_main_act.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

                Logger.log("selected item : ${bottom_navigation.selectedItemId}   $position")

                when (position) {
                    0 -> {

                        bottom_navigation.selectedItemId = R.id.navigation_home

                    }

                    1 -> {
                        bottom_navigation.selectedItemId = R.id.navigation_sms
                    }

                }


            }


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}

        }
        )
    }

    /**
     * Only logs route additions, removals and selections; it does not change any state of the
     * activity.
     */
    class MediaRouterCallback : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            Log.e(TAG, "Add:$router,,$route ")
            Log.e(TAG, "Add:$router,,$route ")
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            Log.e(TAG, "onRouteRemovedaa:$router,,$route ")
        }

        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {
            Log.e(TAG, "onRouteSed:$router,,,$route ")

            Log.e(TAG, "onRouteSed:$router,,,$route ")

        }
    }

    /**
     * Builds the toolbar menu each time it is created or invalidated. The invalidateOptionsMenu()
     * calls in onOptionsItemSelected rebuild it, so the cast icon shows the state current at that
     * moment.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // Set up the media route button
        val mediaRouteMenuItem = menu!!.findItem(R.id.media_route_menu_item)
        val mediaRouteActionProvider =
            MenuItemCompat.getActionProvider(mediaRouteMenuItem) as MediaRouteActionProvider
        mediaRouteActionProvider.setRouteSelector(mediaRouteSelector)


        val iconAdFree = menu.findItem(R.id.icon_adfree)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)

        // The ad-free item is hidden when the subscription flag in the default shared preferences
        // is true, and shown when the flag is missing or false.
        if (sharedPref.getBoolean(getString(R.string.PREF_IS_SUBSCRIBED), false)) iconAdFree.isVisible =
            false

        val action_cast = menu.findItem(R.id.action_cast)
        // Every state other than CONNECTED keeps the menu's default cast icon.
        if (castContext.castState == CastState.CONNECTED) {
            action_cast.setIcon(R.drawable.quantum_ic_cast_connected_white_24)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each item check is independent. Settings and ad-free fall through to super after starting
     * their activity. The cast item may return false early.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_fav) {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        if (item.itemId == R.id.icon_adfree) {
            if (!TinyDB(this).getBoolean(getString(R.string.PREF_IS_SUBSCRIBED), false)) {
                startActivity(Intent(this, AutoDetectSubsActivity::class.java))
            }
        }

        // Flow for the cast item: not connected opens the route picker. Otherwise the code first
        // requires an active Wi-Fi network, and only then chooses a dialog by the cast state.
        if (item.itemId == R.id.action_cast) {
            val builder = AlertDialog.Builder(this)
            val castState = castContext.castState

            // Each branch yields Unit, except CONNECTING, which yields the state constant itself.
            val result: Any = if (castState == CastState.NOT_CONNECTED) {
                AppHelpers.showCastRouteDialogWithoutCallback(this, this, castContext, null, 4)

                invalidateOptionsMenu()
                Unit
            } else {
                // With no active network, a disconnected one or a non-Wi-Fi network such as mobile
                // data, the Wi-Fi dialog is shown instead of any state dialog.
                val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                            activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI)
                ) {
                    // No Wi-Fi
                    invalidateOptionsMenu()
                    builder.setTitle("No Wi-Fi Available")
                    builder.setPositiveButton("Turn On Wi-Fi", StopCastClickListener(this, 0))
                    builder.setNegativeButton("No", NoOpDialogClickListener.mainListener)
                    builder.show()
                } else when (castState) {
                    CastState.NO_DEVICES_AVAILABLE -> {
                        invalidateOptionsMenu()
                        builder.setTitle("No Device Available")
                        builder.setNegativeButton("Back", NoOpGalleryClickListener.mainListener)
                        builder.show()
                    }
                    // While connecting, no dialog is shown. result then equals castState, so the
                    // check below returns false and super is not called.
                    CastState.CONNECTING -> CastState.CONNECTING
                    // The device name comes from castSession. If onResume found no session, the
                    // message shows null instead of a name.
                    CastState.CONNECTED -> {
                        val builder = AlertDialog.Builder(this)
                        val castDevice = castSession?.castDevice?.friendlyName
                        Log.e("ControlsProviderService", "castDevice:$castDevice ")
                        builder.setMessage("Are you sure you want to Disconnect from ($castDevice)")
                        builder.setTitle("Disconnect")
                        // Confirming hands the activity to StopCastSessionClickListener; declining
                        // closes the dialog without action.
                        builder.setPositiveButton(
                            "Yes", StopCastSessionClickListener(
                                this, 0
                            )
                        )
                        builder.setNegativeButton("No", MediaDialogClickListener.MAIN_NOOP)
                        builder.create().show()

                        Unit
                    }
                    else -> return false
                }
            }

            // a plain cast state as result means the click is not handled
            if (result is Int && castState == result) return false

        }

        // Reached for items that are not handled above and for cast branches that return Unit.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Undoes the registrations made in onResume, so session and state events are not delivered
     * while the activity is in the background.
     */
    override fun onPause() {
        castContext.removeCastStateListener(castStateListener)
        val sessionManager = castContext.sessionManager
        sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
        super.onPause()
    }

    override fun onResume() {
        castContext.addCastStateListener(castStateListener)
        val sessionManager = castContext.sessionManager
        sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        // An existing session is kept. The shared session manager is asked only when none is
        // stored, for example after returning from the route picker.
        if (castSession == null) castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        super.onResume()
    }

    /**
     * Session events and track changes from the lifecycle interface are accepted and ignored.
     */
    override fun onSessionEvent(sessionId: String?, applicationId: String?) {
    }

    override fun onTrackChanged(sessionId: String?, applicationId: String?, value: Long) {
    }


    /**
     * Casts the tapped item. A null type is sent as a photo, "video/mp4" in any letter case is
     * sent as a buffered movie, and any other type only shows a toast.
     */
    override fun onPictureClicked(
        holder: MediaViewHolder,
        position: Int,
        list: ArrayList<MediaItem>,
        mediaItem: MediaItem?
    ) {
        Log.e(TAG, "onMainActivityClicked:${mediaItem?.picturePath} ")

        // The expanded controls screen is wired to the client before loading, so the first status
        // update after the load opens it.
        var remoteClient: RemoteMediaClient? = null
        if (castSession != null) {
            remoteClient = castSession!!.remoteMediaClient
        }
        if (remoteClient != null) {
            val finalRemoteClient: RemoteMediaClient = remoteClient
            // The callback unregisters itself after its first onStatusUpdated() call, so expanded controls open
            // at most once per registration.
            remoteClient.registerCallback(object :
                RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    val intent = Intent(
                        this@MainActivity,
                        ExpandedControlsActivity::class.java
                    )
                    startActivity(intent)
                    finalRemoteClient.unregisterCallback(this)
                }
            })
        }

        // A null mediaItem throws here. This happens after the status callback may already have
        // been registered.
        val picturePath = mediaItem!!.picturePath

        val rmvpath: String = picturePath.replace(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator, ""
        )
        Log.e(TAG, "newpath:$rmvpath ")

        val type = mediaItem.type
        // Without a remote client the method returns before building anything, so nothing is
        // loaded or shown.
        if (type == null) {
            if (remoteClient == null) return
            val url = "http://$ipAddress:8080/$rmvpath"
            Log.e(TAG, "onPicClicked: $url ,,$ipAddress")
            val subtitle = picturePath.replace(
                Environment.getExternalStorageDirectory().toString() + File.separator, ""
            )
            val photoMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO)
            photoMetadata.putString(MediaMetadata.KEY_TITLE, mediaItem.picturName)
            photoMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            photoMetadata.addImage(WebImage(Uri.parse("https://cdn4.iconfinder.com/data/icons/ionicons/512/icon-image-512.png")))
            photoMetadata.addImage(WebImage(Uri.parse("https://cdn4.iconfinder.com/data/icons/ionicons/512/icon-image-512.png")))
            val mediaInfo: MediaInfo = MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType("image/*")
                .setMetadata(photoMetadata)
                .build()

            // Loading starts at position 0 with autoplay on and normal rate 1.0; the video branch
            // uses the same settings.
            val mediaLoadOptions = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCredentials(null)
                .setCurrentTime(0L)
                .setPlaybackRate(1.0)
                .build()
            remoteClient.load(mediaLoadOptions)
        } else if (type.equals("video/mp4", true)) {
            if (remoteClient == null) return
            val url = "http://$ipAddress:8080/$rmvpath"
            Logger.log("onPicClicked: $url ,,$ipAddress")
            val subtitle = picturePath.replace(
                Environment.getExternalStorageDirectory().toString() + File.separator, ""
            )
            val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            movieMetadata.putString(MediaMetadata.KEY_TITLE, mediaItem.picturName)
            Log.e(TAG, "buildMediaVideos: ${mediaItem.picturName}....$rmvpath")
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            movieMetadata.addImage(WebImage(Uri.parse("https://cdn.icon-icons.com/icons2/2645/PNG/512/camera_video_icon_160318.png")))
            movieMetadata.addImage(WebImage(Uri.parse("https://cdn.icon-icons.com/icons2/2645/PNG/512/camera_video_icon_160318.png")))
            // Unlike the photo branch, video uses STREAM_TYPE_BUFFERED with the explicit
            // "video/mp4" content type.
            val mediaInfo: MediaInfo = MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(movieMetadata)
                .build()

            val mediaLoadOptions = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCredentials(null)
                .setCurrentTime(0L)
                .setPlaybackRate(1.0)
                .build()
            remoteClient.load(mediaLoadOptions)
        } else {
            // Reached for any non-null type other than "video/mp4", such as other video formats;
            // nothing is cast.
            Toast.makeText(this, "null", Toast.LENGTH_SHORT).show()
        }


    }

    /**
     * Unlike the picture handler, this reads the Wi-Fi address again on every selection, so a
     * network change since onCreate is picked up. It also starts the WebService itself before
     * building the URL.
     */
    override fun onMusicSelected(music: ArrayList<Track>, position: Int, mediaItem: Track) {
        Log.e(TAG, "onMAinActivtyMusic:${mediaItem.path} ")

        val wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // The same little-endian conversion as in onCreate; it overwrites the shared address,
        // including setting it to null.
        ipAddress = try {
            var ipAddress: String? = null
            if (wm.connectionInfo != null && wm.connectionInfo.ipAddress != 0) {
                val ip = wm.connectionInfo.ipAddress
                val bytes: ByteArray =
                    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ip).array()
                ipAddress = InetAddress.getByAddress(bytes).hostAddress
            }
            ipAddress
        } catch (ex: Exception) {
            Log.e(CursorCloser::class.java.name, "Error finding IpAddress: ${ex.message}", ex)
            null
        }

        Log.e(TAG, "ip address is $ipAddress")
        // With no address, the method stops before touching the session, so nothing is registered
        // or loaded.
        if (ipAddress == null) {
            Toast.makeText(this, "Connect to a wifi device or hotspot", Toast.LENGTH_SHORT).show()
            return
        } else {
            //start the webservice
            startService(Intent(this, WebService::class.java))
        }
        // Same one-shot callback as in onPictureClicked: the first status update opens the
        // expanded controls and then unregisters.
        var remoteClient: RemoteMediaClient? = null
        if (castSession != null) {
            remoteClient = castSession!!.remoteMediaClient
        }
        if (remoteClient != null) {
            val finalRemoteClient: RemoteMediaClient = remoteClient
            remoteClient.registerCallback(object :
                RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    val intent = Intent(
                        this@MainActivity,
                        ExpandedControlsActivity::class.java
                    )
                    startActivity(intent)
                    finalRemoteClient.unregisterCallback(this)
                }
            })
        }

        val picturePath = mediaItem.path

        // Null when the track has no path. The !! in the URL below then throws, but only when a
        // remote client exists.
        val rmvpath: String? =
            picturePath?.replace(
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator, ""
            )

        Log.e(TAG, "onMusicClicked: ${rmvpath},,${mediaItem.path}")

        // The remaining steps need a live session client; without one, the service was started but
        // nothing is cast.
        if (remoteClient == null) return
        var mediaInfo: MediaInfo? = null
        val artist = mediaItem.artist
        // The title and the artist are added only when present.
        run {
            val url = "http://$ipAddress:8080/${rmvpath!!}"
            Log.e(TAG, "onPicClicked: $url ,,$ipAddress")
            val musicMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
            mediaItem.title?.let { musicMetadata.putString(MediaMetadata.KEY_TITLE, it) }
            artist?.let { musicMetadata.putString(MediaMetadata.KEY_ARTIST, it) }
            musicMetadata.addImage(WebImage(Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg")))
            musicMetadata.addImage(WebImage(Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg")))
            mediaInfo = MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("audio/*")
                .setMetadata(musicMetadata)
                .build()
        }

        // mediaInfo is always assigned by the run block above, so the load request never receives
        // null.
        val mediaLoadOptions = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .setCredentials(null)
            .setCurrentTime(0L)
            .setPlaybackRate(1.0)
            .build()
        remoteClient.load(mediaLoadOptions)


    }

    // Home shows no music albums, so a chosen album folder needs nothing here.
    override fun openFolder(folderPath: String?, folderName: String?, albumId: Long) {
    }

    /**
     * Tears down what onCreate set up: the route callback, the cast session and the helper
     * service.
     */
    override fun onDestroy() {
        if (castSession != null) {
            castSession!!.isConnected
        }

        // Also runs when onCreate returned early and the callback was never added.
        mediaRouter.removeCallback(mediaRouterCallback)

        val sessionManager = castContext.sessionManager
        // Passing true asks the receiver to stop casting as well, not just this sender to
        // disconnect.
        sessionManager.endCurrentSession(true)

        // Pairs with ServiceHelper.start in onCreate.
        ServiceHelper.stop()
        super.onDestroy()
    }

    /**
     * On the first page, back goes to the dispatcher's default handling. On any other page, back
     * returns to the first page and counts toward the rating prompt.
     */
    override fun onBackPressed() {

        if (vp_main_act != null && vp_main_act.currentItem == 0) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            vp_main_act.setCurrentItem(0)

            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val countKey: String = getString(R.string.rating_dialogue_show_count)
            // A missing key reads as 0, so the first such back press stores 1. A negative stored
            // value skips counting and the prompt entirely.
            val countSetting = prefs.getInt(countKey, 0)
            if (countSetting >= 0) {
                // The count rises on every back press from a later page and is never reset here.
                // Once it reaches 3, the rating dialog is offered on that press and on every later
                // one, for example stored 2, then newCount 3, then the dialog is shown.
                val newCount = countSetting + 1
                prefs.edit().putInt(countKey, newCount).apply()
                //show rating dialogue

                var valueBeforeShow = 3
                if (!valueBeforeShow.equals(0.0)) {
                    Logger.log("value ad:$valueBeforeShow")
                    if (newCount >= valueBeforeShow) RatingDialogs.showRatingDialog(this, this)
                }
            }
        }

    }

    /**
     * Maps the home item to page 0 and the second item to page 1. The pager callback in onCreate
     * maps pages back to items, keeping the two in sync.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.navigation_home -> {
                vp_main_act.setCurrentItem(0)
            }
            R.id.navigation_sms -> {
                vp_main_act.setCurrentItem(1)
            }

        }
        // Returning true for any item, matched or not, marks it as the selected item in the bar.
        return true
    }


}
