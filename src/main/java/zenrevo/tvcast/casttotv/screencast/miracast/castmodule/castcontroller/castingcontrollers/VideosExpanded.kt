package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteChooserDialog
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
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.google.android.gms.common.images.WebImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView

import cast.ui.StreamDurationTextView

import app.cast.controls.AutoPlayClickListener
import app.cast.controls.CastSessionListener
import app.cast.controls.VideosExpandedDisconnectListener

import helpers.ServiceHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.media.ui.ActionClickListener

import loaders.MediaListLoader

import logging.Logger

import app.media.MediaItem
import app.media.MediaQuery
import app.media.MediaViewHolder
import media.NetworkUtils
import app.media.PictureClickListener

import app.util2.AppHelpers.Companion.isWifiConnected

import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView
import zenrevo.tvcast.casttotv.screencast.miracast.server.WebService

import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Receives list clicks as a PictureClickListener and holds the position and session state that the
 * buttons, menu and loaders read.
 */
class VideosExpanded : AppCompatActivity(), PictureClickListener {

    /**
     * Public and never filled by code in this class; the share action, loadCurrentMedia and
     * onPictureClicked index into it with currentPosition.
     */
    @JvmField
    var pictures: ArrayList<MediaItem>? = null
    private lateinit var castContext: CastContext
    /**
     * Read once in onCreate and again in onResume only while still null, so it can keep an earlier
     * session until this activity is recreated.
     */
    @JvmField
    var castSession: CastSession? = null
    private lateinit var sessionManagerListener: SessionManagerListener<CastSession>
    private lateinit var castStateListener: CastStateListener
    /**
     * Index into pictures; the previous button keeps it at 0 or more, and playNext keeps it below
     * the adapter's item count.
     */
    @JvmField
    var currentPosition: Int = DEFAULT_INDEX
    private lateinit var mediaRouteSelector: MediaRouteSelector
    @JvmField
    var shouldResume: Boolean = true
    /**
     * Kept together so the callback is always unregistered from the same client it was registered
     * on, even if the session's client changes later.
     */
    private var statusCallback: RemoteMediaClient.Callback? = null
    private var statusCallbackClient: RemoteMediaClient? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos_and_music_expanded)
        setSupportActionBar(findViewById(R.id.tb_expanded_mediaa))
        findViewById<MaterialToolbar>(R.id.tb_expanded_mediaa)
            .setNavigationOnClickListener {
                onBackPressed() }

        // The selector built here is only used by the toolbar's route button in
        // onCreateOptionsMenu; the cast-icon menu item uses the CastContext's merged selector
        // instead.
        val castCategory = CastMediaControlIntent.categoryForCast("CC1AD845")
        mediaRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(castCategory)
            .build()
        supportActionBar?.setDisplayShowTitleEnabled(false)

            castStateListener = CastStateListener { }
            castContext = CastContext.getSharedInstance(this)
            castContext.addCastStateListener { }
            ServiceHelper.start(this, false)
            // The listener is added here and again in onResume, and it is removed in onPause.
            sessionManagerListener = CastSessionListener(this)
            val sessionManager = castContext.sessionManager
            sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)

        // get MediaName and Media Uri from onClickListener Intent
        intent.getStringExtra("MediaName")
        val mediaUri: String? = intent.getStringExtra("MediaPath")
        val title: TextView = findViewById(R.id.tv_title_art)
        // Shows the raw path at first; bindTextViewToSmartSubtitle below later writes the
        // receiver's subtitle into the same view, which createMediaInfo sets to the relative path.
        title.setText(mediaUri)
        // Falls back to 0 when the extra is missing, replacing the DEFAULT_INDEX start value.
        currentPosition = intent.getIntExtra("MediaPosition", 0)

        val mediaQuery = MediaQuery(this)
        findViewById<AutoFitRecyclerView>(R.id.expanded_controller_recycler_media)
            .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))

        // The loader runs on its own single-thread executor, started from an IO coroutine, so
        // onCreate returns without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute(MediaListLoader(this@VideosExpanded, mediaQuery))
        }

        val mediaControllerUi = UIMediaController(this)
        mediaControllerUi.bindTextViewToMetadataOfCurrentItem(
            findViewById(R.id.tv_title_msc),
            MediaMetadata.KEY_TITLE
        )
        mediaControllerUi.bindTextViewToSmartSubtitle(findViewById(R.id.tv_title_art))
        // The second argument is the update interval in milliseconds, so both seek bars refresh
        // about once a second from the remote stream position.
        mediaControllerUi.bindSeekBar(
            findViewById<CastSeekBar>(R.id.cast_seek_bar),
            1000L
        )
        mediaControllerUi.bindSeekBar(
            findViewById<AppCompatSeekBar>(R.id.seek_bar),
            1000L
        )

        val playPauseToggle: ImageButton = findViewById(R.id.cast_button_type_play_pause_toggle)

        val play = AppCompatResources.getDrawable(this, R.drawable.ic_play_circle)!!
        val pause = AppCompatResources.getDrawable(this, R.drawable.ic_pause_circle)!!
        val stop = AppCompatResources.getDrawable(this, R.drawable.ic_pause_circle)!!
        val progress: ProgressBar = this.findViewById(R.id.img_mirror_loader)
        // The stop image is the same pause drawable, and passing false keeps the button visible
        // when playback is stopped; the progress bar shows while the receiver is loading.
        mediaControllerUi.bindImageViewToPlayPauseToggle(
            playPauseToggle,
            play,
            pause,
            stop,
            progress,
            false
        )
        val currentTime = StreamDurationTextView(findViewById(R.id.start_text_gg))
        mediaControllerUi.bindViewToUIController(findViewById<TextView>(R.id.start_text_gg), currentTime)
        val totalLength = StreamDurationTextView(findViewById(R.id.end_text_gg))
        mediaControllerUi.bindViewToUIController(findViewById<TextView>(R.id.end_text_gg), totalLength)
        val onClickListener = ActionClickListener(mediaControllerUi, this, totalLength, 1)
        val volumePlayPauseToggle: ImageButton = findViewById(R.id.mute_toggle)
        volumePlayPauseToggle.setOnClickListener(onClickListener)

        // This resolves the same activity-scoped request manager as Glide.with(this), so the
        // request is cleared when this activity is destroyed.
        val glide = Glide.get(this)
        val requestManager = glide.requestManagerRetriever.get(this)
        requestManager.load(mediaUri)
            .placeholder(R.drawable.ic_image)
            .error(R.drawable.ic_image)
            .thumbnail(0.3f)
            .listener(MediaArtLoadListener())
            .into(findViewById<ShapeableImageView>(R.id.main_iv_media))

        // May be null when no session is connected; every later use goes through a safe call.
        castSession = CastContext.getSharedInstance(applicationContext).sessionManager.currentCastSession

        val prev: ImageButton = findViewById(R.id.cast_skip_previous)
        // Steps back one item only above index 0, so the first item never wraps to the end.
        prev.setOnClickListener {
            if (currentPosition > 0) {
                currentPosition--
                loadCurrentMedia()
            }
        }

        val skip: ImageButton = findViewById(R.id.cast_skip_next)

        skip.setOnClickListener {
            playNext() }

        val stopButton: ImageButton = findViewById(R.id.mr_cast_stop_button)
        stopButton.setOnClickListener { finish() }

        val queueingButton: ImageButton = findViewById(R.id.music_queue_video)
        queueingButton.setOnClickListener {
            val queueFragment = QueueFrag()
            val fragmentManager: FragmentManager = supportFragmentManager
            queueFragment.show(fragmentManager, "queue")
        }

        // volume controllers
        val volumeController_toggle: ImageButton = findViewById(R.id.volume_toog)
        // Both volume buttons share one rule: for the Category values "v", "d", "im" and "s" a
        // toast is shown instead of the volume sheet.
        volumeController_toggle.setOnClickListener {
            if ((Category.equals(
                    "v"
                )) || Category.equals("d") || Category.equals("im") ||
                Category.equals("s")) {
                Toast.makeText(this, "Volume Controls are unavailable for this device", Toast.LENGTH_SHORT).show()
            }
            else {
                val volumeFragment = VolumeFragment()
                val fragmentManager: FragmentManager = supportFragmentManager
                volumeFragment.show(fragmentManager, "swipe")}}

        val volumemute_toggle: ImageButton = findViewById(R.id.volume_low)
        volumemute_toggle.setOnClickListener {
            if ((Category.equals(
                    "v"
                )) || Category.equals("d") || Category.equals("im")
                || Category.equals("s")
            ) {
                Toast.makeText(this, "Volume Controls are unavailable for this device", Toast.LENGTH_SHORT).show()
            }
            else {
                val volumeFragment = VolumeFragment()
                val fragmentManager: FragmentManager = supportFragmentManager
                volumeFragment.show(fragmentManager, "swipe")}}

        val mrwf: ImageButton = findViewById(R.id.loop_btn_vid)
        val mediaClient = castSession?.remoteMediaClient
        // The media client is captured once here, so this listener holds null if no session
        // existed when the screen was created.
        mrwf.setOnClickListener(AutoPlayClickListener(this, mediaClient))

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.loader)
        val cast_Loader = dialog.findViewById<CardView>(R.id.img_mirr_load)
        val loaderController = UIMediaController(this)
        // onCreate already runs on the UI thread, so this binding runs at once; the loader card
        // follows the receiver's loading state while its dialog is shown and hidden straight away.
        runOnUiThread {
            loaderController.bindViewToLoadingIndicator(cast_Loader)
        }
        dialog.show()
        dialog.hide()
    }

    /**
     * Inflating the expanded_controller menu must give media_route_menu_item a
     * MediaRouteActionProvider, or the cast below throws.
     */
    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        val mediaRouteActionProvider = MenuItemCompat.getActionProvider(
            menu!!.findItem(R.id.media_route_menu_item)
        ) as MediaRouteActionProvider
        mediaRouteActionProvider.setRouteSelector(mediaRouteSelector)

        val cdCast: MenuItem = menu.findItem(R.id.action_cast_expanded)
        // The connected icon is chosen only when the menu is created, so a later state change
        // needs another invalidate (none here: it would rebuild the menu on every frame).
        if (castContext.castState == CastState.CONNECTED) {
            cdCast.setIcon(R.drawable.quantum_ic_cast_connected_white_24)
        }

        return true
    }

    /**
     * Handles share first, then the cast icon; any item it does not return for falls through to
     * the default handling.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_btn) {
            //collect the file
            val fileee = pictures?.get(currentPosition)?.picturePath ?: return true
            val fPackage: String
            val file = File(fileee)

            fPackage = applicationContext.packageName

            val appContext = applicationContext //always returns the application context
            var share = Intent()
            try {
                // FileProvider.getUriForFile throws IllegalArgumentException when the file is
                // outside the provider's configured paths, and the authority string must match the
                // one declared for that provider.
                share = Intent()
                    .setAction(Intent.ACTION_SEND) //Tell the receiver that this is to be sent
                    .putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(appContext, "$fPackage.provider", file)
                    )
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType("video/mp4")
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        appContext.resources.getString(R.string.app_install_link)
                    )
            } catch (e: IllegalArgumentException) {
                // On failure share keeps the empty Intent created above, and the chooser below is
                // still started with it.
                e.printStackTrace()
                Toast.makeText(
                    appContext,
                    "Could not share this file.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            startActivity(
                Intent.createChooser(
                    share,
                    resources.getString(R.string.app_share_text)
                )
            )
        }

        if (item.itemId == R.id.action_cast_expanded) {
            val builderCC = AlertDialog.Builder(this)
            // The branches are tested in order, so Wi-Fi is only checked once the state is not
            // NOT_CONNECTED; for example, a CONNECTED session with Wi-Fi off shows the Wi-Fi
            // dialog and not the disconnect prompt.
            val castContext = getCastContext()
            val connectionState = castContext!!.castState

            // Each branch ends in Unit or in the dialog returned by show(), so result holds one of
            // those.
            val result: Any = when {

                connectionState == CastState.NOT_CONNECTED -> {
                    val mediaRouteDialogFactory = MediaRouteChooserDialog(this)
                    val mediaRouteSelector = castContext.mergedSelector
                    if (mediaRouteSelector != null) {
                        mediaRouteDialogFactory.setRouteSelector(mediaRouteSelector)
                    }
                    mediaRouteDialogFactory.show()
                    invalidateOptionsMenu()
                    Unit
                }

                // This branch shows a dialog whose positive button opens the system Wi-Fi
                // settings.
                !isWifiConnected(this) -> {

                    invalidateOptionsMenu()
                    builderCC.setTitle("No Wi-Fi Available")
                    builderCC.setPositiveButton("Turn On Wi-Fi") { _, _ ->
                        startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
                    }
                    builderCC.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }

                    builderCC.show()
                }

                connectionState == CastState.NO_DEVICES_AVAILABLE -> {

                    invalidateOptionsMenu()
                    builderCC.setTitle("No Device Available")
                    builderCC.setNegativeButton("Back") { _, _ -> }

                    builderCC.show()
                }

                // The device name comes from castSession, which may be null, and then the prompt
                // shows "(null)".
                connectionState == CastState.CONNECTED -> {
                    val disconnectBuilder = AlertDialog.Builder(this)
                    val castDevice: CastDevice? = castSession?.castDevice
                    val deviceName = castDevice?.friendlyName
                    Log.e("ControlsProviderService", "castDevice:$deviceName ")
                    disconnectBuilder.setMessage("Are you sure you want to Disconnect from ($deviceName)")
                    disconnectBuilder.setTitle("Disconnect")
                    // The "Yes" action is handled by VideosExpandedDisconnectListener, which
                    // receives this activity.
                    disconnectBuilder.setPositiveButton("Yes", VideosExpandedDisconnectListener(this))
                    disconnectBuilder.setNegativeButton("No") { _, _ -> }
                    disconnectBuilder.create().show()
                    Unit
                }

                else -> {
                    // Any other state, such as CONNECTING, is reported as not handled without
                    // showing a dialog.
                    return false
                }
            }

            if (result == connectionState) {
                return false
            }

        }
        // Reached for the share item, for handled cast-icon states and for every other menu item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Undoes exactly what onResume adds, so the listeners only get callbacks while this screen is
     * in the foreground.
     */
    public override fun onPause() {
        castContext.removeCastStateListener(castStateListener)
        val sessionManager = castContext.sessionManager
        sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
        super.onPause()
    }


    public override fun onResume() {
        castContext.addCastStateListener(castStateListener)
        val sessionManager = castContext.sessionManager
        sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        // Only picks up a session when none is held yet; a held session is kept as it is.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }
        super.onResume()
    }

    /**
     * Drops the status callback registered by onPictureClicked, if any, from the client it was
     * added to.
     */
    public override fun onDestroy() {
        statusCallback?.let { statusCallbackClient?.unregisterCallback(it) }
        super.onDestroy()
    }


    /**
     * Shared by the previous and next buttons: reloads the item at currentPosition, refreshes the
     * Wi-Fi IP, makes sure the web service is started and sends the file to the receiver when a
     * session exists.
     */
    fun loadCurrentMedia() {

        // Expects pictures to be set; an index at or past its size leaves without doing anything.
        if (currentPosition >= pictures?.size!!) {
            return
        }
        val videoName = pictures?.get(currentPosition)?.picturName
        val mediaUri = pictures?.get(currentPosition)?.picturePath
        Logger.log("ip address is " + MainActivity.ipAddress)

        // Wi-Fi IP address of this device, in dotted form
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // WifiManager gives the IPv4 address as an int with the first octet in the low byte, so
        // writing it little-endian yields the octets in order; for example 0x0101A8C0 becomes
        // bytes C0 A8 01 01, that is 192.168.1.1.
        val hostAddress: String? = try {
            if (wifiManager.connectionInfo != null) {
                val connectionInfo = wifiManager.connectionInfo
                InetAddress.getByAddress(
                    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(connectionInfo.ipAddress).array()
                ).hostAddress
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(NetworkUtils::class.java.name, "Error finding IpAddress: " + e.message, e)
            null
        }
        // Stored even when null, so a failed lookup also clears the address that createMediaInfo
        // reads.
        MainActivity.ipAddress = hostAddress

        // Without an address no receiver URL can be built, so nothing is loaded and only a toast
        // is shown.
        if (hostAddress == null) {
            Toast.makeText(this, "Connect to a wifi device or hotspot", Toast.LENGTH_SHORT).show()
            return
        }
        val toolbar: MaterialToolbar = this.findViewById(R.id.tb_expanded_mediaa)
        toolbar.title = ""
        // Started on each load; starting a service that is already running just delivers another
        // start command to it.
        val webServerService = Intent(this, WebService::class.java)
        this.startService(webServerService)

        // Removes every occurrence of the external-storage root plus separator; for example
        // /storage/emulated/0/Movies/a.mp4 becomes Movies/a.mp4, while a path outside that root
        // passes through unchanged.
        val relativeFilePath = mediaUri!!.replace(
            Environment.getExternalStorageDirectory()
                .toString() + File.separator, ""
        )

        // Uses the application context, so this request is not tied to this activity's lifecycle.
        val requestManager = Glide.with(applicationContext)
        requestManager.load(mediaUri)
            .placeholder(R.drawable.ic_image)
            .error(R.drawable.ic_image)
            .thumbnail(0.3f)
            .listener(ThumbnailLoadListener())
            .into(this.findViewById<ShapeableImageView>(R.id.main_iv_media))

        // Without a session only the local artwork changes; nothing is sent to the receiver.
        val mediaClient = castSession?.remoteMediaClient
        if (mediaClient != null) {
            val mediaInfo = createMediaInfo(relativeFilePath, videoName!!, mediaUri)

            // Every load autoplays from the start at normal speed, replacing whatever the receiver
            // was playing.
            val options = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0L)
                .setPlaybackRate(1.0)
            mediaClient.load(
                options.build()
            )
        }

        toolbar.title = ""

    }

    /**
     * Builds the receiver's media description: the stream URL from the stored IP and relative
     * path, and the artwork path and subtitle from iconUrl with the storage root removed.
     */
    private fun createMediaInfo(filePath: String, title: String, iconUrl: String): MediaInfo {
        val url = "http://${MainActivity.ipAddress}:8080/$filePath"
        Log.e(TAG, "onPicClicked: $url ,,${MainActivity.ipAddress}")
        val encodedPath = iconUrl.replace(Environment.getExternalStorageDirectory()
            .toString() + File.separator, "")
        // The image Uri carries only an encoded path, with no scheme or host.
        val path = Uri.Builder()
            .encodedPath(encodedPath)
            .build()
        val imageUrl = WebImage(path, 0, 0)
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        metadata.putString(MediaMetadata.KEY_TITLE, title)
        Log.e(TAG, "buildMediaVideos: $title....$filePath", )
        // This literal is the SDK's subtitle key, which is the value that
        // bindTextViewToSmartSubtitle in onCreate can show in tv_title_art.
        metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", encodedPath)
        metadata.addImage(imageUrl)
        metadata.addImage(imageUrl)

        // Every item is described as a buffered video/mp4 stream, whatever the file's actual
        // format.
        return MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(metadata)
            .build()
    }

    /**
     * Folder clicks are accepted from the listener interface and ignored.
     */
    public override fun onFolderClick(sdf: String?, sff: String?) {
    }

    /**
     * Returns the lateinit field, which throws if read before onCreate has assigned it.
     */
    fun getCastContext(): CastContext? {
        return this.castContext
    }


    /**
     * This loads the clicked item locally and, when a session exists, on the receiver. It also
     * sets currentPosition to the clicked position.
     */
    override fun onPictureClicked(
        holder: MediaViewHolder?,
        position: Int,
        picturesList: ArrayList<MediaItem>?,
        picture: MediaItem?
    ) {
        // Local artwork is loaded even when no session exists.
        val requestManager = Glide.with(this)
        requestManager.load(picture?.picturePath)
            .placeholder(R.drawable.ic_image)
            .error(R.drawable.ic_image)
            .thumbnail(0.3f)
            .listener(ExpandedArtLoadListener())
            .into(findViewById<ShapeableImageView>(R.id.main_iv_media))

        Logger.log("ip address is " + MainActivity.ipAddress)
        Log.e(TAG, "onMainActivityClicked:${picture?.picturePath} ")
        val mediaUri: String = picture!!.picturePath
        // Updates the shared index, so the previous/next buttons and the share action continue
        // from the clicked item.
        currentPosition = position
        val relativeFilePath = mediaUri.replace(Environment.getExternalStorageDirectory().toString() + File.separator, "")
        val mediaClient = castSession?.remoteMediaClient


        // Replaces any earlier callback, so at most one status callback from this screen is
        // registered at a time.
        statusCallback?.let { statusCallbackClient?.unregisterCallback(it) }
        val newStatusCallback = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                val intent = Intent(
                    this@VideosExpanded,
                    this@VideosExpanded::class.java
                )
                intent.putExtra("MediaName", picture.picturName)
                intent.putExtra("MediaPath", picture.picturePath)
                intent.putExtra("MediaPosition", position)
            }
        }
        // With no session mediaClient is null and nothing is registered, but the fields are still
        // overwritten, so statusCallbackClient becomes null.
        mediaClient?.registerCallback(newStatusCallback)
        statusCallback = newStatusCallback
        statusCallbackClient = mediaClient
        val picturesCopy = ArrayList<MediaItem>()
        picturesCopy.addAll(picturesList!!)

        // approximateStreamPosition is the client's estimate in milliseconds of the current stream
        // position before the new load.
        Log.e(TAG, "onPicClicked-->>>:${mediaClient?.approximateStreamPosition} ")
        if (mediaClient != null) {
            val videoName: String = picture.picturName
            val videoPath: String = picture.picturePath
            val mediaInfo = createMediaInfo(relativeFilePath, videoName, videoPath)
            val options = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0L)
                .setPlaybackRate(1.0)
            mediaClient.load(
                options.build()
            )
        }

    }

    /**
     * Moves to the next item only while another exists; at the last item the button does nothing.
     */
    fun playNext() {
        val view = this.findViewById<View>(R.id.expanded_controller_recycler_media)

        val adapter = (view as AutoFitRecyclerView).adapter
        Log.e(TAG, "onNexbbbbb:${adapter?.itemCount} ")

        // Bounded by the adapter's item count, while loadCurrentMedia then checks pictures' size,
        // so both must agree for the step to load anything; the adapter must already be set or the
        // !! throws.
        if (currentPosition < adapter!!.itemCount - 1) {
            currentPosition++
            loadCurrentMedia()
        }

    }

    /**
     * Returning false from both callbacks lets Glide carry on with its default handling, putting
     * the image or the error drawable into the target.
     */
    class ExpandedArtLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }

    /**
     * Used for the artwork load in onCreate; it behaves the same as the other two listeners,
     * returning false from both callbacks.
     */
    class MediaArtLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Used for the artwork load in loadCurrentMedia, with the same pass-through behaviour.
     */
    class ThumbnailLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }

    /**
     * DEFAULT_INDEX is only the start value of currentPosition before onCreate reads the intent.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

}
