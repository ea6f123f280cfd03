/*
 * Shows one picture full screen and sends pictures from the device to a Cast receiver. onCreate
 * sets up the toolbar, the Cast route selector, the session listeners and the control buttons, and
 * loads the picture path passed in the intent. castPicture and onPictureClicked each show the
 * picture locally with Glide. They then hand a load request built by buildMediaInfo to the current
 * session's RemoteMediaClient. The receiver is given an HTTP URL on port 8080 of the phone's Wi-Fi
 * address, which castPicture stores in the shared MainActivity.ipAddress that buildMediaInfo reads
 * back. The Cast listeners are added in onResume and removed in onPause.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.media.MediaRouteSelector
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.google.android.gms.common.images.WebImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView

import app.media.CursorCloser
import app.media.MediaItem
import app.media.MediaQuery
import app.media.MediaViewHolder
import app.media.PictureClickListener

import app.cast.controls.CastSessionListener2
import app.cast.controls.ControlClickListener
import app.cast.controls.DeferredUiRunnable
import app.cast.controls.DialogClickListener
import app.cast.controls.DialogDismissListener
import app.cast.controls.NextClickListener
import app.cast.controls.NoOpDialogListener
import app.cast.controls.PlaybackControlClickListener
import app.clicks.ControlClickHandler
import app.dialogs.NoOpGalleryClickListener
import app.dialogs.StopCastSessionClickListener
import app.util2.AppHelpers

import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger2

import helpers.ServiceHelper

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView

/**
 * Implements PictureClickListener, but only onPictureClicked does any work; onFolderClick is left
 * empty.
 */
class CostumImageExpanded : AppCompatActivity(), PictureClickListener {
    lateinit var mCastContext: CastContext
    /**
     * Nullable because there may be no active session. It is read in onCreate and refreshed in
     * onResume only while still null, so every cast call null-checks its remoteMediaClient.
     */
    @JvmField var mCastSession: CastSession? = null
    lateinit var mSessionManagerListener: SessionManagerListener<CastSession>
    lateinit var mMediaRouteSelector: MediaRouteSelector

    lateinit var mCastStateListener: CastStateListener
    @JvmField var pictures: ArrayList<MediaItem>? = null
    @JvmField var position = 0
    var isFirstLoad = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_costum_image_expanded)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.tb_expanded))
        findViewById<MaterialToolbar>(R.id.tb_expanded).setNavigationOnClickListener(
            ControlClickListener(
                this,
                0
            )
        )
        var actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }
        // The selector must exist before onCreateOptionsMenu runs, because that method hands it to
        // the media route button. onCreate always runs before the menu is built.
        val categoryForCast = CastMediaControlIntent.categoryForCast("CC1AD845")
        mMediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(categoryForCast)
            .build()
        // This is the exact instance that onResume adds and onPause removes. The lambda passed on
        // the next line is a separate object.
        mCastStateListener = CastStateListener { }
        mCastContext = CastContext.getSharedInstance(this)
        getCastContext().addCastStateListener { }
        ServiceHelper.start(this, false)
        mSessionManagerListener = CastSessionListener2(this)
        val sessionManager: SessionManager = getCastContext().sessionManager
        // Registered for CastSession events here. onPause removes this listener and onResume adds
        // it again.
        sessionManager.addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        // Keeps the tv_txt TextView showing the title of whatever item the receiver is currently
        // playing. For pictures cast from this screen, that title is the one buildMediaInfo stores
        // in the metadata.
        val controllerUi = UIMediaController(this)
        controllerUi.bindTextViewToMetadataOfCurrentItem(
            findViewById<View>(R.id.tv_txt) as TextView,
            MediaMetadata.KEY_TITLE
        )
        val pictureName = intent.getStringExtra("pictureName")
        findViewById<MaterialToolbar>(R.id.tb_expanded).title = pictureName
        var pictureUrl: String? = intent.getStringExtra("picturepath")
        // If the caller sends no position extra, this falls back to POSITION_NONE (0), which is
        // the first entry in pictures.
        position = intent.getIntExtra("position", POSITION_NONE)
        Log.e("ControlsProviderService", "onCreate->>:$position ,,,$position ")
        // The recycler's layout manager uses orientation 0, which is LinearLayoutManager's
        // horizontal constant, so the strip scrolls sideways.
        val dbhelper = MediaQuery(this)
        (findViewById<View>(R.id.expanded_controller_recycler) as AutoFitRecyclerView).setLayoutManager(
            LinearLayoutManager(
                this,
                0,
                false
            )
        )
        // The runnable runs on a new single-thread executor launched from an IO coroutine, so it
        // never runs on the main thread. It receives this activity and the MediaQuery.
        GlobalScope.launch(Dispatchers.IO) {
            Executors.newSingleThreadExecutor()
                .execute(DeferredUiRunnable(this@CostumImageExpanded, dbhelper, 0))
        }
        // Without the picturepath extra, Glide is never called and the main image keeps whatever
        // the layout gives it.
        if (pictureUrl != null) {
            loadImage(pictureUrl)
        }
        val i = 0
        // The session is looked up through the application context's shared CastContext, which is
        // the same singleton as mCastContext.
        mCastSession = CastContext.getSharedInstance(applicationContext).sessionManager.currentCastSession
        (findViewById<View>(R.id.cast_button_type_play_pause_toggle) as ImageButton).setOnClickListener(
            PlaybackControlClickListener(
                this,
                i
            )
        )
        (findViewById<View>(R.id.skip_next) as ImageButton).setOnClickListener(
            NextClickListener(
                this,
                1
            )
        )
        (findViewById<View>(R.id.skip_previous) as ImageButton).setOnClickListener(
            PlaybackControlClickListener(
                this,
                1
            )
        )
        (findViewById<View>(R.id.stop_btn_fr) as ImageButton).setOnClickListener(
            NextClickListener(
                this, i
            )
        )
        (findViewById<View>(R.id.rotate_btn) as ImageButton).setOnClickListener(
            ControlClickHandler(this, 1)
        )
    }

    /**
     * Inflates the menu and attaches mMediaRouteSelector to the media route button. The cast
     * toggle item only gets its connected icon while a session is connected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        val item = menu.findItem(R.id.media_route_menu_item)
        val actionProvider: ActionProvider? = MenuItemCompat.getActionProvider(item)
        // This is a non-null cast, so it throws if the inflated menu item does not carry a
        // MediaRouteActionProvider.
        val mediaRouteActionProvider = actionProvider as MediaRouteActionProvider
        mediaRouteActionProvider.setRouteSelector(mMediaRouteSelector)
        val toggleCastMenuItem: MenuItem = menu.findItem(R.id.action_cast_expanded)
        // The menu is being built here, so invalidating it again would rebuild it on every frame.
        if (getCastContext().castState == CastState.CONNECTED) {
            // In any other state the item keeps the icon it was inflated with.
            // onOptionsItemSelected calls invalidateOptionsMenu so this check runs again.
            toggleCastMenuItem.setIcon(R.drawable.quantum_ic_cast_connected_white_24)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shares pictures[position] through a content URI rather than a file path.
        if (item.itemId == R.id.share_btn) {
            val picture = pictures?.get(position)
            val path = pictures?.get(position)?.picturePath
            val name = pictures?.get(position)?.picturName
            val folder = pictures?.get(position)?.picturePath
            val file = File(path)
            val context: Context = applicationContext

            var sendIntent: Intent

            try {
                // The authority is the package name plus ".provider", so a package named
                // com.example would give com.example.provider. FileProvider throws
                // IllegalArgumentException for files outside its configured paths, which is the
                // case the catch below handles.
                sendIntent = Intent().setAction(Intent.ACTION_SEND)
                    .putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName.toString() + ".provider",
                            file
                        )
                    )
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType("image/*")
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        context.resources.getString(R.string.app_install_link)
                    )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Toast.makeText(context, "Could not share this file.", Toast.LENGTH_SHORT).show()
                // After the toast, an empty Intent still goes to the chooser.
                sendIntent = Intent()
            }
            startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.app_share_text )))
        }
        // Checks the cast state in this order. NOT_CONNECTED opens the route picker. Any other
        // state without Wi-Fi shows the Wi-Fi dialog. NO_DEVICES_AVAILABLE shows a notice.
        // CONNECTED asks whether to disconnect. Any remaining state returns false.
        if (item.itemId == R.id.action_cast_expanded) {
            val builder = AlertDialog.Builder(this)
            val castState = getCastContext().castState
            if (castState != CastState.NOT_CONNECTED) {
                // Wi-Fi is tested before the device state, so the Wi-Fi dialog wins even when
                // devices are listed.
                if (!AppHelpers.isWifiConnected(this)) {
                    invalidateOptionsMenu()
                    builder.setTitle("No Wi-Fi Available")
                        .setPositiveButton("Turn On Wi-Fi",StopCastSessionClickListener(this, 1))
                        .setNegativeButton("No",NoOpGalleryClickListener.imageListener)

                    builder.show()
                } else if (castState != CastState.NO_DEVICES_AVAILABLE) {
                    if (castState != CastState.CONNECTED) {
                        // Returning here skips the super call at the end, unlike every other path
                        // through this method.
                        return false
                    }
                    // This new builder shadows the outer one, so the disconnect dialog starts from
                    // a fresh builder.
                    val builder = AlertDialog.Builder(this)
                    val castDevice: CastDevice? = mCastSession?.castDevice
                    val deviceName = castDevice?.friendlyName
                    Log.e("ControlsProviderService", "castDevice:$deviceName ")
                    builder.setMessage("Are you sure you want to Disconnect from ($deviceName)")
                        .setTitle("Disconnect")
                        .setPositiveButton("Yes", DialogClickListener(this, 0))
                        .setNegativeButton("No", DialogDismissListener.FIRST)
                    builder.create().show()
                } else {
                    invalidateOptionsMenu()
                    builder.setTitle("No Device Available")
                        .setNegativeButton("Back", NoOpDialogListener.FIRST)
                    builder.show()
                }
            } else {
                // After the picker is shown, the menu is invalidated so onCreateOptionsMenu can
                // update the toggle icon.
                AppHelpers.showCastRouteDialogWithoutCallback(this, this, getCastContext(), null, 4)
                invalidateOptionsMenu()
            }
        }
        // Both handled branches fall through to here, so the return value is whatever the
        // superclass reports.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Removes the same instances that onResume adds, so each pause and resume cycle leaves
        // exactly one registration of each.
        getCastContext().removeCastStateListener(mCastStateListener)
        getCastContext().sessionManager
            .removeSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        super.onPause()
    }


    fun loadImage(imagePath: String) {
        // While loading and on failure, the view shows ic_image. thumbnail(0.3F) first shows a
        // copy at 30% of the full size, then replaces it with the full image.
        Glide.with(this).load(imagePath)
            .placeholder(R.drawable.ic_image)
            .error(R.drawable.ic_image)
            .thumbnail(0.3F).listener(PictureLoadListener())
            .into(findViewById<ShapeableImageView>(R.id.main_iv))
    }


    /**
     * Casts pictures[position]. It first refreshes the strip and resolves the device's Wi-Fi IPv4
     * address, because the receiver must fetch the image over HTTP from that address.
     */
    fun castPicture() {
        (findViewById<View>(R.id.expanded_controller_recycler) as AutoFitRecyclerView).adapter?.notifyDataSetChanged()
        var name = pictures?.get(position)?.picturName
        var path = pictures?.get(position)?.picturePath
        var lastindexname = pictures?.get(position)
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        var ip: String? = null
        try {
            // WifiInfo reports the IPv4 address as a little-endian int
            ip = if (wifiManager.getConnectionInfo() != null) {
                val wifiInfo: WifiInfo = wifiManager.getConnectionInfo()
                // For example, an int of 0x0501A8C0 is written as the bytes C0 A8 01 05, which
                // gives 192.168.1.5.
                InetAddress.getByAddress(
                    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(wifiInfo.getIpAddress())
                        .array()
                ).getHostAddress()
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(
                CursorCloser::class.java.getName(),
                "Error finding IpAddress: " + e.message,
                e
            )
        }
        // The shared address is written before the null check, so a failed lookup also clears the
        // value that buildMediaInfo later reads.
        MainActivity.ipAddress = ip
        // Leaves without casting or loading anything when there is no Wi-Fi address. The user only
        // sees the toast.
        if (ip == null) {
            Toast.makeText(this, "Connect to a wifi device or hotspot", Toast.LENGTH_SHORT)
                .show()
            return
        }
        Logger2.log("ip address is " + MainActivity.ipAddress)
        // Makes the path relative to external storage for the URL. For example, if the storage
        // root is /storage/emulated/0, then /storage/emulated/0/DCIM/a.jpg becomes DCIM/a.jpg.
        val newpath = path!!.replace(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator, ""
        )
        loadImage(path)
        val castSession = mCastSession
        val remoteMediaClient = castSession?.remoteMediaClient
        // Without a session, only the local image changes. With one, the receiver loads the
        // picture from time 0 and starts it automatically.
        if (remoteMediaClient != null) {
            remoteMediaClient.load(
                MediaLoadRequestData.Builder()
                    .setMediaInfo(
                        buildMediaInfo(
                            newpath,
                            name!!,
                            path
                        )
                    )
                    .setAutoplay(true)
                    .setCurrentTime(0L)
                    .build()
            )
        }
    }
    /**
     * Registers the listeners that onPause removes, and picks up a session that may have started
     * while this screen was not in the foreground.
     */
    override fun onResume() {
        getCastContext().addCastStateListener(mCastStateListener)
        getCastContext().sessionManager
            .addSessionManagerListener(mSessionManagerListener, CastSession::class.java)
        if (mCastSession == null) {
            mCastSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }

        super.onResume()
    }

    override fun onFolderClick(translatedResourceName: String, englishResourceName: String) {
    }

    /**
     * Shows the tapped picture and casts it. Unlike castPicture, it does not look up the IP
     * address again and reuses whatever MainActivity.ipAddress holds.
     */
    override fun onPictureClicked(
        imageMediaHolder: MediaViewHolder,
        picSelected: Int,
        finalItems: ArrayList<MediaItem>,
        picture: MediaItem?
    ) {
        val imagePath: String = picture!!.picturePath
        loadImage(imagePath)

        Logger2.log("ip address is " + MainActivity.ipAddress)
        val newpath = picture.picturePath.replace(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator, ""
        )
        val castSession = mCastSession
        val remoteMediaClient = castSession?.remoteMediaClient
        // The callback unregisters itself on its first status update, so each click handles at
        // most one update.
        remoteMediaClient?.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                val i = Intent(this@CostumImageExpanded, this@CostumImageExpanded.javaClass)
                i.putExtra("pictureName", picture.picturName)
                i.putExtra("picturepath", picture.picturePath)
                i.putExtra("position", picSelected)
                remoteMediaClient?.unregisterCallback(this)
            }
        })
        Log.e("ControlsProviderService", "newpath:$newpath ")
        // If there is no remote client, the safe calls make this a no-op, and only the local image
        // changes.
        remoteMediaClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(
                    buildMediaInfo(
                        newpath,
                        picture.picturName, picture.picturePath
                    )
                )
                .setAutoplay(true)
                .setCurrentTime(0L)
                .build()
        )

    }

    /**
     * Returning false from both methods lets Glide continue with its normal handling. It puts the
     * loaded image, or the error drawable, into the target view.
     */
    class PictureLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }
    /**
     * Toggles playback on the receiver. It does nothing when there is no session or no remote
     * client.
     */
    fun onPlayPauseClicked(view: View) {
        val castSession = mCastSession
        val remoteMediaClient = castSession?.remoteMediaClient
        if (remoteMediaClient != null) {
            remoteMediaClient.togglePlayback()
        }
    }


    fun buildMediaInfo(pictureUrl: String, pictureTitle: String, picturepath: String): MediaInfo {
        val pictureUrl2 = "http://" + MainActivity.ipAddress + ":8080/" + pictureUrl
        Log.e(
            "ControlsProviderService",
            "onPicClicked: $pictureUrl2 ,," + MainActivity.ipAddress
        )
        var replace = picturepath.replace(
            Environment.getExternalStorageDirectory().toString() + File.separator, ""
        )
        // The photo media type matches the STREAM_TYPE_NONE still-image load below.
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO)
        // These literal keys are the library's title and subtitle keys. That is why the TextView
        // bound to KEY_TITLE in onCreate shows pictureTitle.
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", pictureTitle)
        metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", replace)
        // Both images are built from the relative pictureUrl, not the full http URL, and both use
        // 0 for width and height.
        var wbu = WebImage(Uri.parse(pictureUrl), 0, 0)
        metadata.addImage(wbu)
        var wbu1 = WebImage(Uri.parse(pictureUrl), 0, 0)
        metadata.addImage(wbu1)
        // The content ID is the full HTTP URL, which is what the receiver requests.
        val builder = MediaInfo.Builder(pictureUrl2)
            .setStreamType(MediaInfo.STREAM_TYPE_NONE)
            .setContentType("image/*")
            .setMetadata(metadata)
            .build()
        return builder
    }

    /**
     * Reading the lateinit field before onCreate assigns it throws
     * UninitializedPropertyAccessException, so this must only be called from onCreate onward.
     */
    fun getCastContext(): CastContext {
        return mCastContext
    }

    companion object {
        /**
         * This is the default for the position extra in onCreate, and it selects index 0.
         */
        const val POSITION_NONE = 0
    }
}
