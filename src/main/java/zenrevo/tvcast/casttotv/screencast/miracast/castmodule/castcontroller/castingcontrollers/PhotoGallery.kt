/*
 * Shows the device's pictures in two tabs and casts a tapped picture to a Cast receiver. onCreate
 * builds the route selector, registers a session listener, joins a two-page ViewPager2 to the tab
 * bar and prepares a loader dialog. A tap reaches onPictureClicked: without a connection it opens
 * a route chooser; when connected it starts the local web service, builds an HTTP URL from the
 * device address and the picture's path relative to external storage, and loads that URL on the
 * session's RemoteMediaClient, whose first status update opens the expanded image screen. The cast
 * menu item chooses a dialog from the cast state and Wi-Fi state. onPause and onResume remove and
 * re-add the shared listeners, and onDestroy removes the listener installed from the menu.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import albumui.PhotoAlbumFragment
import albumui.PhotoFragment
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouteSelector
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.cast.controls.DialogClickListener
import app.cast.controls.DialogDismissListener
import app.cast.controls.NoOpDialogListener
import app.cast.controls.PhotoCastSessionListener
import app.cast.controls.PhotoGalleryReloader
import app.cast.controls.PlaybackClickListener
import app.dialogs.NoOpGalleryClickListener
import app.dialogs.StopCastSessionClickListener
import app.lifecycle.LifecycleCallbacks
import app.media.MediaItem
import app.media.MediaViewHolder
import app.media.PictureClickListener
import app.media.ui.FragmentTabAdapter
import app.tasks.PhotoGalleryTabBinder
import app.util2.AppHelpers
import com.google.android.gms.cast.CastDevice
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
import helpers.ServiceHelper
import java.io.File
import logging.Logger2
import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.server.WebService

class PhotoGallery : BaseActivity(), PictureClickListener, LifecycleCallbacks {
    /**
     * Set on each picture tap and read later by the status callback, so it holds the latest tap,
     * not necessarily the one being loaded.
     */
    @JvmField var position: Int? = null
    /**
     * The tapped picture, stored together with its group and list so the rest of the activity sees
     * the last selection.
     */
    @JvmField var selectedPicture: MediaItem? = null
    @JvmField var pictureGroup: MediaViewHolder? = null
    @JvmField var pictures: ArrayList<MediaItem>? = null
    lateinit var castContext: CastContext
    /**
     * Filled by the menu's session listener when a session starts or resumes, or in onResume from
     * the framework's current session when still null; it supplies the device name and the
     * RemoteMediaClient.
     */
    @JvmField var castSession: CastSession? = null
    /**
     * Replaced once in onCreate; onPause removes whichever instance is held here and onResume adds
     * it back, so both must see the same object.
     */
    lateinit var sessionManagerListener: SessionManagerListener<CastSession>
    lateinit var castStateListener: CastStateListener
    lateinit var mediaRouteSelector: MediaRouteSelector
    /**
     * Created in onCreate, shown when a load starts and dismissed only in onResume, so it stays up
     * until this screen is shown again.
     */
    var loaderDialog: Dialog? = null
    /**
     * The listener made by the last cast-menu tap, kept so the next tap and onDestroy can remove
     * it; onPause does not touch it.
     */
    private var castMenuListener: SessionManagerListener<CastSession>? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_gallery)
        setSupportActionBar(findViewById(R.id.tb_photo))
        findViewById<MaterialToolbar>(R.id.tb_photo).setNavigationOnClickListener(
            PlaybackClickListener(this, 1)
        )
        // Throws if no category can be built from the app id, before any listener or view is set
        // up.
        val category = CastMediaControlIntent.categoryForCast("CC1AD845")
            ?: throw IllegalArgumentException("category must not be null")
        val controlCategories = ArrayList<String>()
        if (!controlCategories.contains(category)) {
            controlCategories.add(category)
        }
        val selectorBundle = Bundle()
        // The selector is read back from a bundle under the "controlCategories" key;
        // onCreateOptionsMenu hands it to the route button, so this must run first.
        selectorBundle.putStringArrayList("controlCategories", controlCategories)
        mediaRouteSelector = MediaRouteSelector.fromBundle(selectorBundle)!!
        castStateListener = CastStateListener { }
        castContext = CastContext.getSharedInstance(this)
        castContext.addCastStateListener { }
        ServiceHelper.start(this, false)
        // This first listener has no reloader; it is removed and replaced below once
        // PhotoGalleryReloader exists.
        sessionManagerListener = PhotoCastSessionListener(null, this)
        castContext.sessionManager.addSessionManagerListener(
            sessionManagerListener,
            CastSession::class.java
        )
        // Tabs follow insertion order: page 0 is the full picture list, page 1 the album view.
        val adapter: FragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, lifecycle)
        val fragment1: Fragment = PhotoFragment()
        adapter.addFragment(fragment1, "ALL")

        val fragment2: Fragment = PhotoAlbumFragment()
        adapter.addFragment(fragment2, "ALBUM")
        adapter.notifyDataSetChanged()

        findViewById<ViewPager2>(R.id.vp_main_photo).setAdapter(adapter)
        // With an offscreen limit of 2 both pages stay alive, and saving is off so the pager does
        // not restore its own state on recreation.
        findViewById<ViewPager2>(R.id.vp_main_photo).setSaveEnabled(false)
        findViewById<ViewPager2>(R.id.vp_main_photo).setOffscreenPageLimit(2)
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tab_layout_photo),
            findViewById<ViewPager2>(R.id.vp_main_photo),
            PhotoGalleryTabBinder(adapter, this)
        ).attach()
        val wifiManager = applicationContext?.getSystemService(WIFI_SERVICE) as WifiManager
        val listener = PhotoGalleryReloader(this)
        // Removing the first listener before adding the replacement leaves only the
        // reloader-backed one registered from onCreate.
        castContext.sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
        sessionManagerListener = PhotoCastSessionListener(listener, this)
        castContext.sessionManager.addSessionManagerListener(
            sessionManagerListener,
            CastSession::class.java
        )
        // Built here so it is non-null whenever onPictureClicked or onResume reach it.
        loaderDialog = Dialog(this)
        loaderDialog!!.setContentView(R.layout.loader)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_menu, menu)

        val mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item)
        // The cast throws if the menu item's action provider is not a MediaRouteActionProvider.
        val mediaRouteActionProvider: MediaRouteActionProvider =
            MenuItemCompat.getActionProvider(mediaRouteMenuItem) as MediaRouteActionProvider
        mediaRouteActionProvider.setRouteSelector(mediaRouteSelector)


        val castMenuItem = menu.findItem(R.id.action_cast_photo)
        // In state 4 the icon switches to the connected image. The menu is being built here, so
        // invalidating it again would rebuild it on every frame.
        if (castContext.castState == CastState.CONNECTED) {
            castMenuItem.setIcon(R.drawable.quantum_ic_cast_connected_white_24)
        }
        return true
    }


    /**
     * For the cast item, swaps in a fresh session listener and then opens one dialog depending on
     * the cast state read once below; every other item goes straight to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var stateCast: Any? = null
        if (item.itemId == R.id.action_cast_photo) {
            // Removes the shared listener while the menu listener takes over; onResume adds it
            // again.
            castContext.sessionManager
                .removeSessionManagerListener(
                    sessionManagerListener, CastSession::class.java
                )
            // This local shadows the field of the same name; it is the object stored in
            // castMenuListener, not in the field.
            val sessionManagerListener: SessionManagerListener<CastSession> =
                object : SessionManagerListener<CastSession> {
                    // A plain helper, not a framework callback; started and resumed sessions route
                    // through it to store the session and rebuild the menu so the connected icon
                    // appears.
                    fun onApplicationConnected(session: CastSession) {
                        castSession = session
                        invalidateOptionsMenu()
                        Log.e(
                            "ControlsProviderService",
                            "onSessionSuspendedssdde: on app connected " + session + "," + ",,"
                        )
                    }

                    override fun onSessionStarting(p0: CastSession) {
                        Log.e(
                            ContentValues.TAG,
                            "onSessionSuspendedssffg: " + p0 + "," + ",,"
                        );
                    }

                    override fun onSessionStarted(p0: CastSession, p1: String) {
                        onApplicationConnected(p0)
                        Log.e(
                            "ControlsProviderService",
                            "onSessionSuspendedssmm: session started  " + p0 + ",,," + p1
                        );
                    }

                    // Rebuilding the menu after a failed start lets onCreateOptionsMenu keep the
                    // default icon.
                    override fun onSessionStartFailed(p0: CastSession, p1: Int) {
                        invalidateOptionsMenu()
                        Log.e(
                            ContentValues.TAG,
                            "onSessionSuspendedsshh: " + p0 + ",,," + p1
                        );
                    }

                    override fun onSessionEnding(p0: CastSession) {
                        Log.e(
                            ContentValues.TAG,
                            "onSessionSuspendedsshh: " + p0 + "," + ",,"
                        );
                    }

                    override fun onSessionResuming(p0: CastSession, p1: String) {
                        Log.e(
                            ContentValues.TAG,
                            "onSessionSuspendedssdd: " + p0 + ",,," + p1
                        );
                    }

                    override fun onSessionResumed(p0: CastSession, p1: Boolean) {
                        onApplicationConnected(p0)
                        Log.e(
                            "ControlsProviderService",
                            "onSessionSuspendedssjj: " + p0 + ",,," + p1
                        );
                    }

                    override fun onSessionResumeFailed(p0: CastSession, p1: Int) {
                        invalidateOptionsMenu()
                        Log.e(
                            "ControlsProviderService",
                            "onSessionSuspendedsskk: " + p0 + ",,," + p1
                        );
                    }

                    override fun onSessionSuspended(p0: CastSession, p1: Int) {
                        Log.e(
                            "ControlsProviderService",
                            "onSessionSuspendedsstt: " + p0 + ",,," + p1
                        );
                    }

                    // After the session ends the menu is rebuilt, so the connected icon is
                    // dropped.
                    override fun onSessionEnded(p0: CastSession, p1: Int) {
                        invalidateOptionsMenu()
                        Log.e(
                            "ControlsProviderService",
                            "onSessionSuspendedssnn: " + p0 + ",,," + p1
                        );
                    }

                }
            // Removing the previous tap's listener first keeps repeated taps from stacking
            // listeners on the session manager.
            castMenuListener?.let {
                castContext.sessionManager.removeSessionManagerListener(it, CastSession::class.java)
            }
            castContext.getSessionManager()
                .addSessionManagerListener(
                    sessionManagerListener, CastSession::class.java
                )
            castMenuListener = sessionManagerListener
            val alertDialog = AlertDialog.Builder(this)
            val state = castContext.getCastState()

            // With no connection the route chooser opens; if the merged selector is null the
            // dialog keeps its own default selector.
            if (state == CastState.NOT_CONNECTED) {

                val mediaRouteChooserDialog = MediaRouteChooserDialog(this)
                mediaRouteChooserDialog.also {
                    val selector = castContext.getMergedSelector()
                    if (selector != null) {
                        it.setRouteSelector((selector))
                    }
                }.show()
                invalidateOptionsMenu()
                stateCast = Unit
            } else if (AppHelpers.isWifiConnected(this)) {
                if (state == CastState.NO_DEVICES_AVAILABLE) {

                    invalidateOptionsMenu()
                    stateCast = alertDialog.setTitle("No Device Available")
                        .setNegativeButton("Back", NoOpDialogListener.SECOND)
                        .show()
                } else if (state == CastState.CONNECTED) {
                    // Asks to confirm the disconnect; if castSession has not been set yet the
                    // device name is null and shows as "null" in the message.
                    var alertDialogs = AlertDialog.Builder(this)
                    var selectedDevice: CastDevice? = castSession?.castDevice

                    var selectedDeviceName = selectedDevice?.friendlyName

                    Log.e("ControlsProviderService", "castDevice:" + selectedDeviceName + " ")
                    alertDialogs.setMessage(
                        "Are you sure you want to Disconnect from" + " " + "(" +
                                selectedDeviceName + ")"
                    )
                        .setTitle("Disconnect")
                        .setPositiveButton("Yes", DialogClickListener(this, 1))
                        .setNegativeButton("No", DialogDismissListener.THIRD)

                    alertDialogs.create().show()
                    stateCast = Unit
                } else {
                    // Any other state, such as CONNECTING, opens no dialog and reports the item as
                    // not handled.
                    return false
                }
            } else {
                // Without Wi-Fi the dialog offers to turn it on.
                alertDialog.setTitle("No Wi-Fi Available")
                    .setPositiveButton("Turn On Wi-Fi", StopCastSessionClickListener(this, 3))
                    .setNegativeButton("No", NoOpGalleryClickListener.photoListener)
                alertDialog.show()
                invalidateOptionsMenu()
                stateCast = Unit
            }
            if (stateCast is Int && state == stateCast) return false
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Stores the tap, resets a stored preference, then opens a route chooser or casts depending on
     * the cast state.
     */
    override fun onPictureClicked(
        group: MediaViewHolder?,
        position: Int,
        pictures: ArrayList<MediaItem>?,
        picture: MediaItem?
    ) {
        pictureGroup = group
        this.position = position
        this.pictures = pictures
        selectedPicture = picture
        Log.e("ControlsProviderService", "onPicClickedii: " + position + ",,,,," + this.position)
        val prefsForwebsite =
            PreferenceManager.getDefaultSharedPreferences(this)
        val imageSelection = getString(R.string.store_value)
        // Writes -1 under the key named by the store_value resource on every tap, before the cast
        // state is checked.
        prefsForwebsite.edit().putInt(imageSelection, -1).apply()


        val state = castContext.castState
        // Together with the inner check only CONNECTED goes on to cast; NOT_CONNECTED,
        // NO_DEVICES_AVAILABLE and CONNECTING open the chooser, and any other state does nothing.
        if (state != CastState.NOT_CONNECTED && state != CastState.NO_DEVICES_AVAILABLE && state != CastState.CONNECTING) {
            if (state == CastState.CONNECTED) {
                if (loaderDialog != null) {

                    loaderDialog?.show()

                }



                Log.e("ControlsProviderService", "onMainActivityClickedpost:" + position + " ")
                Logger2.shared.log("ip address is ${MainActivity.ipAddress}")
                // The receiver fetches the picture over HTTP from this device, so the web server
                // must be running before load is called.
                startService(Intent(this, WebService::class.java))
                // Throws if the tap carried no picture.
                val picturePath = picture!!.picturePath
                // Example: with storage at /storage/emulated/0 and a picture at
                // /storage/emulated/0/DCIM/a.jpg, newPath becomes DCIM/a.jpg; replace removes
                // every occurrence of the prefix, not just the leading one.
                val path = Environment.getExternalStorageDirectory().toString() + File.separator
                val newPath = picturePath.replace(path, "")

                val remoteMediaClient = castSession?.remoteMediaClient
                if (remoteMediaClient != null) {
                    // Registered before load so the status update that follows is caught; the
                    // callback unregisters itself after its first call, so one tap opens the
                    // expanded screen once.
                    remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                        override fun onStatusUpdated() {
                            val intent = Intent(this@PhotoGallery, CostumImageExpanded::class.java)
                            intent.putExtra("pictureName", picture.picturName)
                            intent.putExtra("picturepath", picture.picturePath)
                            // Reads the field at callback time, so a later tap before the update
                            // changes the position sent.
                            intent.putExtra("position", this@PhotoGallery.position)

                            startActivity(intent)
                            remoteMediaClient.unregisterCallback(this);
                        }
                    });
                }


                Log.e("ControlsProviderService", "newpath:" + newPath + " ")
                if (remoteMediaClient != null) {
                    val name = picture.picturName
                    val picturePaths = picture.picturePath
                    val url = "http://${MainActivity.ipAddress}:8080/" + newPath
                    Log.e("ControlsProviderService", "onPicClicked: $url ,,${MainActivity.ipAddress}")
                    val path = Environment.getExternalStorageDirectory().toString() + File.separator
                    val newPathforapp = picturePaths.replace(path, "")
                    // Title is the file name and subtitle the storage-relative path.
                    val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO)
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", name)
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", newPathforapp)


                    mediaMetadata.addImage(
                        WebImage(
                            Uri.parse(newPath),
                            0,
                            0
                        )
                    )

                    mediaMetadata.addImage(
                        WebImage(
                            Uri.parse(newPath),
                            0,
                            0
                        )
                    )
                    // A still picture has no stream, so the stream type is NONE and the content
                    // type a generic image type.
                    val mediaInfo = MediaInfo.Builder(url)
                        .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                        .setContentType("image/*")
                        .setMetadata(mediaMetadata)
                        .build()
                    // Starts at time 0 with autoplay and normal rate.
                    val loadRequest = MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaInfo).setAutoplay(true).setCurrentTime(0L).setPlaybackRate(1.0)
                        .build()

                    // The request is not awaited here; the expanded screen opens from the status
                    // callback, and the loader dialog stays up until onResume.
                    remoteMediaClient.load(loadRequest);
                }
            }
        } else {
            // Without a usable connection the tap only opens the route chooser; no load happens
            // and the tap is not replayed after connecting.
            val mediaRouteChooserDialog = MediaRouteChooserDialog(this)
            mediaRouteChooserDialog.also {
                val selector = castContext.getMergedSelector()
                if (selector != null) {
                    it.setRouteSelector((selector))
                }
            }.show()
        }
    }

    /**
     * Only logs the session event.
     */
    override fun onSessionEvent(p0: String?, p1: String?) {
        Log.e("ControlsProviderService", "onPicClickedsss: " + p0 + ",," + p1);
    }

    /**
     * Stops listening while the screen is hidden; the menu-created listener stays registered until
     * the next menu tap or onDestroy.
     */
    public override fun onPause() {
        castContext.removeCastStateListener(castStateListener)
        castContext.sessionManager
            .removeSessionManagerListener(
                sessionManagerListener, CastSession::class.java
            )
        super.onPause()


    }

    /**
     * Returning here, typically from the expanded screen, closes the loader and re-registers the
     * listeners removed in onPause.
     */
    public override fun onResume() {
        if (loaderDialog != null) {
            loaderDialog?.dismiss()
        }
        castContext.addCastStateListener(castStateListener);
        castContext.sessionManager
            .addSessionManagerListener(
                sessionManagerListener, CastSession::class.java
            )
        // Picks up a session the framework already holds, so the disconnect dialog and loads work
        // even when no listener saw it start.
        if (castSession == null) {
            val castContext: CastContext =
                CastContext.getSharedInstance(this)
            castSession = castContext.sessionManager.currentCastSession

        }

        super.onResume()


    }

    /**
     * The menu listener is released here because onPause leaves it registered.
     */
    public override fun onDestroy() {
        castMenuListener?.let {
            castContext.sessionManager.removeSessionManagerListener(it, CastSession::class.java)
        }
        castMenuListener = null
        super.onDestroy()
    }


}
