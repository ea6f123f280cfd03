/*
 * Shows the device's music library in tabs and sends a chosen track to a Cast receiver. onCreate
 * builds the tab pager, asks for storage read permission and registers a session listener built
 * around a refresh task. onResume and onPause add and remove that listener and the cast state
 * listener as the activity comes and goes. A tap in the list arrives through onMusicSelected,
 * which either opens the route chooser or, with a connected session, starts the local web service
 * and loads an HTTP URL for the track on the receiver's media client. The first status update from
 * that client opens the expanded player screen, and the toolbar cast item picks a dialog from the
 * cast state and Wi-Fi.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import app.media.ui.MainPagerAdapter2
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouteSelector
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle.LifecycleCallbacks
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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.media.MusicListener
import app.media.Track
import kotlinx.android.synthetic.main.activity_music.*
import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.server.WebService
import app.cast.controls.MusicRefreshTask
import app.cast.controls.MusicSessionListener
import helpers.ServiceHelper
import app.util2.AppHelpers

class MusicActivity : AppCompatActivity(), MusicListener, LifecycleCallbacks {
    /**
     * Set only in onMusicSelected, together with musicPosition and musicList, so the three
     * describe the last selection and stay null until the first tap.
     */
    @JvmField
    var currentTrack: Track? = null


    @JvmField
    var musicPosition: Int? = null
    @JvmField
    var musicList: ArrayList<Track>? = null

    /**
     * Assigned in onCreate; every other method reads it, so any of them running before onCreate
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var mCastContext : CastContext


    /**
     * Filled by the menu listener's updateSession, or in onResume from the session manager's
     * current session; onMusicSelected reaches the remote media client through it, so while it is
     * null nothing is loaded.
     */
    @JvmField
    var castSession: CastSession? = null
    /**
     * Replaced once in onCreate; onPause removes it and onResume adds it back, so it only hears
     * session events while the activity is in front.
     */
    lateinit var mSessionManagerListener: SessionManagerListener<CastSession>
    lateinit var mCastStateListener: CastStateListener
    lateinit var mMediaRouteSelector: MediaRouteSelector
    /**
     * Holds the listener added from the cast menu item, so a later tap can remove the old one
     * before adding a new one, and onDestroy can remove the last one.
     */
    private var mMenuSessionListener: SessionManagerListener<CastSession>? = null


    /**
     * Created in onCreate, shown while a track is being loaded and dismissed in onResume, when the
     * activity comes back into view.
     */
    var loaderDialog: Dialog? = null
    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Stores the selection, writes 1 under the store_value preference key, then branches on the
     * cast state: no devices, not connected or connecting open the route chooser, while connected
     * casts the track.
     */
    override fun onMusicSelected(
        music: ArrayList<Track>,
        position: Int,
        musicModel: Track,
    ) {
        this.musicList = music
        this.musicPosition = position
        this.currentTrack = musicModel
        var sp = PreferenceManager.getDefaultSharedPreferences(this)
        sp.edit().putInt(getString(R.string.store_value), 1).apply()

         // The track is not cast in the chooser branch; the user has to pick a route and tap the
         // track again.
         var v = mCastContext.castState
          if (v == CastState.NO_DEVICES_AVAILABLE || v == CastState.NOT_CONNECTED || v == CastState.CONNECTING) {
              val mediaRouteDialog = MediaRouteChooserDialog(this)
              // mergedSelector may be null; the chooser is then shown without a selector being set
              // on it.
              val selector = mCastContext.mergedSelector
              if (selector != null) {
                  mediaRouteDialog.setRouteSelector(selector)
              }
              mediaRouteDialog.show()
          } else if (v == CastState.CONNECTED) {
              loaderDialog?.show()
              Log.e("ContentValues", "onMAinActivtyMusic:" + musicModel.path + " ")
              // The receiver fetches the track over HTTP from this device, so the web server must
              // be running before load is called.
              startService(Intent(this, WebService::class.java))
              val remoteMediaClient = castSession?.remoteMediaClient
              // Fires on the first status update after the load. It opens MusicExpanded with the
              // title, the cover art under the "MediaPath" key, the list position and the artist,
              // then unregisters itself so later updates do not open the screen again.
              remoteMediaClient?.registerCallback(object : RemoteMediaClient.Callback() {
                  override fun onStatusUpdated() {
                      val intent = Intent(this@MusicActivity, MusicExpanded::class.java)
                      intent.putExtra("MediaName", musicModel.title)
                      intent.putExtra("MediaPath", musicModel.coverArt)
                      intent.putExtra("MusicPosition", position)
                      intent.putExtra("musicArtist", musicModel.artist)
                      startActivity(intent)

                      remoteMediaClient.unregisterCallback(this)
                  }
              })
              val PicDrawable = musicModel.path
              // Makes the file path relative to external storage so the port-8080 URL can use it.
              // For example, "<storage>/Music/a.mp3" becomes "Music/a.mp3". If path is null this
              // stays null, and the !! below throws.
              val trimmedMusicDrawableName =
                  PicDrawable?.replace(
                      Environment.getExternalStorageDirectory().toString() + java.io.File.separator,
                      ""
                  )
              Log.e(
                  "ContentValues",
                  "onMusicClicked: " + trimmedMusicDrawableName + ",," + musicModel.path

              )
              // remoteMediaClient is null when castSession is null or has no client, and then no
              // load request is sent.
              if (remoteMediaClient != null) {
                  val artist = musicModel.artist
                  var mediaInfo: MediaInfo? = null
                  // When artist is null, the media info is still built, only without the
                  // artist key.
                  run {
                      // The host comes from MainActivity.ipAddress and the port is 8080, so a
                      // trimmed name of "Music/a.mp3" is requested at path /Music/a.mp3 on this
                      // device's server.
                      val musicUrl =
                          "http://${MainActivity.ipAddress}:8080/${trimmedMusicDrawableName!!}"
                      Log.e(
                          "ContentValues",
                          "onPicClicked: " + musicUrl + " ,," + MainActivity.ipAddress
                      )
                      // The title key is set only when the track has a title, so a null title
                      // leaves the receiver without one.
                      val musicMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
                      if (musicModel.title != null) {
                          musicMetadata.putString(MediaMetadata.KEY_TITLE, musicModel.title!!)
                      }
                      if (artist != null) musicMetadata.putString(MediaMetadata.KEY_ARTIST, artist)
                      musicMetadata.addImage(
                          WebImage(
                          Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg"))
                      )
                      musicMetadata.addImage(
                          WebImage(
                          Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg"))
                      )
                      mediaInfo = MediaInfo.Builder(musicUrl)
                          .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("audio/*")
                          .setMetadata(musicMetadata).build()
                  }
                  // Playback starts automatically at position 0 and at normal speed (rate 1.0).
                  val request = MediaLoadRequestData.Builder().setMediaInfo(mediaInfo)
                      .setAutoplay(true).setCurrentTime(0).setPlaybackRate(1.0)
                  remoteMediaClient.load(request.build())
              }

          }
    }


    /**
     * Order matters here: the layout must be set before the toolbar and pager views are looked up,
     * and mCastContext must exist before any listener is added to its session manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music)
        setSupportActionBar(tb_music)
        tb_music.setNavigationOnClickListener { onBackPressed() }

        // The selector limits routes to the control category of the given receiver application id;
        // onCreateOptionsMenu hands it to the media route action provider.
        mMediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(CastMediaControlIntent.categoryForCast("CC1AD845"))
            .build()
        // An empty listener, added in onResume and removed in onPause, so it only pairs the
        // register and unregister calls.
        mCastStateListener = CastStateListener { }
        mCastContext  = CastContext.getSharedInstance(this)

        mCastContext.addCastStateListener { }
        ServiceHelper.start(this, false)
        // This first listener has no refresh task; it is swapped out a few lines below once
        // MusicRefreshTask exists.
        mSessionManagerListener = MusicSessionListener(null, this)

        mCastContext.sessionManager.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout_music)
        val viewPager = findViewById<ViewPager2>(R.id.vp_main_music)


        val adapter = MainPagerAdapter2(supportFragmentManager, getLifecycle())

        viewPager.setAdapter(adapter)
        // Each tab is named after its page: songs, albums, artists.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = resources.getStringArray(R.array.music_tabs)[position] }.attach()
        // Request code 1 is the one onRequestPermissionsResult checks before passing the result
        // on.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 1)
        }

        val refreshTask = MusicRefreshTask(this)
        // The first listener is removed before the new one is added, so the session manager holds
        // only the listener that has the refresh task.
        mCastContext.sessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        mSessionManagerListener = MusicSessionListener(refreshTask, this)
        mCastContext.sessionManager.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)

        // The dialog's only content is the loader layout; it is shown from onMusicSelected.
        loaderDialog = Dialog(this)

        loaderDialog?.setContentView(R.layout.loader)


    }

    /**
     * Wires the route selector into the media route item's action provider; the separate
     * action_cast_music item is the one onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.music_menu, menu)
        val mediaRouteActionProvider =
            MenuItemCompat.getActionProvider(menu!!.findItem(R.id.media_route_menu_item)) as MediaRouteActionProvider
        mediaRouteActionProvider.setRouteSelector(mMediaRouteSelector)
        val mediaRouteItem = menu.findItem(R.id.action_cast_music)
        // Shows the connected icon when a session already exists when the menu is built. (No
        // invalidate here: it would rebuild the menu again on every frame while connected.)
        if (mCastContext.castState == CastState.CONNECTED) {
            (mediaRouteItem as MenuItem).setIcon(R.drawable.quantum_ic_cast_connected_white_24)
        }
        return true

    }


    /**
     * Handles only action_cast_music: it swaps in a fresh menu session listener, then shows a
     * dialog picked from the cast state and Wi-Fi; every other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_cast_music) {

            // mSessionManagerListener is taken off the session manager here and is added back in
            // the next onResume.
            mCastContext.sessionManager.removeSessionManagerListener(
                mSessionManagerListener,
                CastSession::class.java
            )
            // Registered in addition to mSessionManagerListener, which stays unchanged
            val sessionListener = object : SessionManagerListener<CastSession> {
                override fun onSessionStarting(p0: CastSession) {
                    Log.e("ContentValues", "onSessionSuspendedssffg: " + p0 + ",,,")
                }

                // A failed start, a failed resume and an ended session only rebuild the menu, so
                // the cast icon goes back to its disconnected look.
                override fun onSessionStartFailed(p0: CastSession, p1: Int) {

                    invalidateOptionsMenu()
                    Log.e("ControlsProviderService", "onSessionSuspendedssnn: " + p0 + ",,," + p1)

                }

                // A started or resumed session is stored in castSession through updateSession,
                // which also rebuilds the menu so onCreateOptionsMenu can show the connected icon.
                override fun onSessionStarted(p0: CastSession, p1: String) {
                    updateSession(p0)
                    Log.e("ControlsProviderService", "onSessionSuspendedssmm: session started  " + p0 + ",,," + p1)

                }



                fun updateSession(session: CastSession?) {
                    castSession = session
                    invalidateOptionsMenu()
                    Log.e("ContentValues", "onSessionSuspendedssdde: on app connected " + session + ",,," )

                }


                override fun onSessionResumed(p0: CastSession, p1: Boolean) {

                    updateSession(p0)
                    Log.e("ControlsProviderService", "onSessionSuspendedssjj: " + p0 + ",,," + p1)

                }

                override fun onSessionResuming(p0: CastSession, p1: String) {
                    Log.e("ContentValues", "onSessionSuspendedssdd: " + p0 + ",,," + p1)
                }

                override fun onSessionResumeFailed(p0: CastSession, p1: Int) {
                    invalidateOptionsMenu()
                    Log.e("ControlsProviderService", "onSessionSuspendedsskk: " + p0 + ",,," + p1)
                }

                override fun onSessionEnding(p0: CastSession) {

                        Log.e("ContentValues", "onSessionSuspendedsshh: " + p0 + ",,," )

                }


                override fun onSessionEnded(p0: CastSession, p1: Int) {
                    invalidateOptionsMenu()
                    Log.e("ContentValues", "onSessionSuspendedsshh: " + p0 + ",,," + p1)

                }





                override fun onSessionSuspended(p0: CastSession, p1: Int) {
                    Log.e("ContentValues", "onSessionSuspendedsstt: " + p0 + ",,," + p1)

                }
            }
            // Removing the previous menu listener first means repeated taps keep a single menu
            // listener on the session manager.
            mMenuSessionListener?.let { mCastContext.sessionManager.removeSessionManagerListener(it, CastSession::class.java) }
            mMenuSessionListener = sessionListener
            mCastContext.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
            val builder = AlertDialog.Builder(this)

            val castState = mCastContext.castState
            // Cases are checked top to bottom: not connected always opens the chooser even without
            // Wi-Fi; with no devices and Wi-Fi off, the Wi-Fi dialog wins; connecting with Wi-Fi
            // on reaches else and returns false.
            val x = when {

                castState == CastState.NOT_CONNECTED -> {
                    val mediaRouteDialog = MediaRouteChooserDialog(this)
                    val selector = mCastContext.mergedSelector
                    if (selector != null) {
                        mediaRouteDialog.setRouteSelector(selector)
                    }
                    mediaRouteDialog.show()

                    invalidateOptionsMenu()
                }

                // The positive button opens the system Wi-Fi settings screen; the negative button
                // only dismisses the dialog.
                !AppHelpers.isWifiConnected(this) -> {
                    invalidateOptionsMenu()

                    builder.setTitle("No Wi-Fi Available")
                    builder.setPositiveButton(
                        "Turn On Wi-Fi"
                    ) { _, _ -> startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
                    builder.setNegativeButton(
                        "No"
                    ) { dialog, _ -> dialog.dismiss() }
                    builder.show()
                }

                castState == CastState.NO_DEVICES_AVAILABLE -> {
                    invalidateOptionsMenu()
                    builder.setTitle("No Device Available")
                    builder.setNegativeButton(
                        "Back"
                    ) { dialog, which -> dialog?.dismiss() }
                    builder.show()
                }

                // The device's friendly name comes through castSession, so it reads as null when
                // castSession has not been set yet.
                castState == CastState.CONNECTED -> {
                    val alertDialog = AlertDialog.Builder(this)
                    val castDevice = castSession?.castDevice
                    Log.e(
                        "ControlsProviderService",
                        "castDevice:" + castDevice?.friendlyName + " "
                    )

                    alertDialog.setMessage("Are you sure you want to Disconnect from (" + castDevice?.friendlyName + ")")
                    alertDialog.setTitle("Disconnect")

                    // Passing true to endCurrentSession ends the session and also stops casting on
                    // the receiver.
                    alertDialog.setPositiveButton(
                        "Yes"
                    ) { dialog, which -> mCastContext.sessionManager.endCurrentSession(true) }

                    alertDialog.setNegativeButton(
                        "No"
                    ) { dialog, which -> dialog.dismiss() }

                    alertDialog.create().show()
                }

                else -> return false

            }
            if (x == castState) {
                return false
            }
        }
        // Reached by every other menu item, and by the cast item when none of the branches above
        // returned.
        return super.onOptionsItemSelected(item)

    }



    /**
     * Undoes the registrations made in onResume, so neither listener gets events while the
     * activity is paused.
     */
    override fun onPause() {
        mCastContext.removeCastStateListener(mCastStateListener)
        mCastContext.sessionManager.removeSessionManagerListener(
            mSessionManagerListener,
            CastSession::class.java
        )

        super.onPause()
    }

    /**
     * The loader is dismissed first, so coming back from the expanded screen does not leave it on
     * screen.
     */
    override fun onResume() {
        loaderDialog?.dismiss()

        mCastContext.addCastStateListener(mCastStateListener)
        mCastContext.sessionManager.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        // Only a missing session is looked up here; one already set by the menu listener is kept.
        if (castSession == null) {
            castSession =
                CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }
        super.onResume()
    }
    /**
     * Only the menu listener is removed here, since onPause has already removed
     * mSessionManagerListener.
     */
    override fun onDestroy() {
        mMenuSessionListener?.let { mCastContext.sessionManager.removeSessionManagerListener(it, CastSession::class.java) }
        super.onDestroy()
    }

    /**
     * Part of MusicListener; it only logs the track, artist and duration it receives.
     */
    override fun openFolder(track: String?, artist: String?, duration: Long) {
        Log.e("ContentValues", "onMusicClickedddddd: " + track + " ,,," + artist + " ," + duration)


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The result is forwarded only for request code 1 (the storage request in onCreate) with a
        // non-empty result array, to this activity and to its fragments (the list reloads).
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
            }
        }
    }
}
