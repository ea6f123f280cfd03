/*
 * Gathers helpers for casting local media. Instances check Wi-Fi and show Wi-Fi dialogs. Companion
 * functions copy a content URI into a Downloads subfolder, build Cast MediaInfo objects and show a
 * route selector. Each builder forms its URL from MainActivity.ipAddress and port 8080 as they
 * stand at call time, so the URL reflects whatever address was set last.
 */
package cast.volume

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.mediarouter.app.h_2
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage
import logging.LoggerHolder
import app.media2.MediaFactory
import textutils.StringUtils
import zenrevo.tvcast.casttotv.screencast.miracast.MainActivity
import zenrevo.tvcast.casttotv.screencast.miracast.R
import java.io.File
import java.io.FileOutputStream

class CastMediaHelper(private val context: Context) {

    /**
     * True only when an active network exists, is connected and reports TYPE_WIFI; no active
     * network gives false, and any other transport also gives false.
     */
    fun isWifiConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    fun showWifiNameDialog() {
        val wifiManager = MediaFactory.newResourceLoader(context).kind.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID comes straight from WifiInfo and is shown unchanged, so it may appear in quotes
        // as the platform reports it.
        val ssid = wifiManager.connectionInfo.ssid
        
        val dialog = Dialog(context, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.no_device_layout)
        val wifiConnectText = dialog.findViewById<TextView>(R.id.wifi_connect)
        wifiConnectText.text = "WiFi Name:$ssid"
        dialog.show()
    }

    /**
     * Does the same as showWifiSettingsDialog: the literal action string equals
     * Settings.ACTION_WIFI_SETTINGS, and the layout is the same.
     */
    fun showWifiEnableDialog() {
        val dialog = Dialog(context, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_wifi)
        // With ?., a layout lacking btn_on still shows the dialog, just with no action; a tap
        // opens settings first and then dismisses.
        dialog.findViewById<AppCompatButton>(R.id.btn_on)?.setOnClickListener {
            context.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showWifiSettingsDialog() {
        val dialog = Dialog(context, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.dialog_wifi)
        dialog.findViewById<AppCompatButton>(R.id.btn_on)?.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        /**
         * Copies the content at uri into a ScreenCasting folder under the shared Downloads folder,
         * named after the provider's display name, and returns the target path. The path is
         * returned even when copying throws, because exceptions are only logged.
         */
        fun copyToDownloads(context: Context, uri: Uri): String {
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)
            // The !! throws if the resolver returns no cursor; the first row supplies the name.
            val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val length = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            returnCursor.moveToFirst()
            val name = returnCursor.getString(nameIndex)
            val size = returnCursor.getLong(length).toString()

            val text = "${Environment.getExternalStorageDirectory().path}${File.separator}${Environment.DIRECTORY_DOWNLOADS}${File.separator}ScreenCasting"
            val folder = File(text)
            if (!folder.exists()) {
                folder.mkdir()
            }

            // File(name).name keeps only the last segment, so a display name of dir/clip.mp4 is
            // written as ScreenCasting/clip.mp4, replacing any existing file of that name.
            val mediaFile = File(folder, File(name).name)
            val intBytes: ByteArray?
            var intValue: Int
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(mediaFile)
                
                val streamAvailable = inputStream?.available()
                // The buffer takes the size from available(), capped at 1048576 bytes, or 1048576
                // when available() reports 0. For example, 4000 available gives a 4000-byte
                // buffer, and 5000000 gives 1048576.
                val bufferSize = streamAvailable?.let { if (it > 0) minOf(it, 1048576) else 1048576 }
                intBytes = bufferSize?.let { ByteArray(it) }
                intValue = 0
                // Loops until read returns -1, storing each count in intValue so only the bytes
                // actually read are written.
                while (inputStream?.read(intBytes).also { if (it != null) intValue = it } != -1) {
                    outputStream.write(intBytes, 0, intValue)
                }

                Log.e("File Size", "Size " + mediaFile.length())
                inputStream?.close()
                outputStream.close()
                Log.e("File Path", "Path " + mediaFile.path)
                Log.e("File Size", "Size " + mediaFile.length())
            } catch (e: Exception) {
                Log.e("Exception", e.message ?: e.toString())
            }
            return mediaFile.path
        }

        /**
         * The external-storage root plus a separator is passed to StringUtils.replace with an
         * empty replacement, and the result is appended after port 8080. With root R, an input of
         * R/Pictures/a.jpg is expected to give a URL ending in :8080/Pictures/a.jpg; the same
         * relative path becomes the subtitle.
         */
        fun buildPhotoInfo(thumbUri: String, title: String, filePath: String): MediaInfo {
            val path = StringUtils.replace(filePath, Environment.getExternalStorageDirectory().toString() + File.separator, "")
            val url = "http://" + MainActivity.ipAddress + ":8080/" + path
            Log.e("ControlsProviderService", "onPicClicked: $url ,,${MainActivity.ipAddress}")
            LoggerHolder.logInfo()
            val metadata = MediaMetadata(4)
            metadata.putString(MediaMetadata.KEY_TITLE, title)
            metadata.putString(MediaMetadata.KEY_SUBTITLE, path)
            // Both image slots hold thumbUri, so a receiver reading either the first or the second
            // image gets the same thumbnail.
            metadata.addImage(WebImage(Uri.parse(thumbUri)))
            metadata.addImage(WebImage(Uri.parse(thumbUri)))
            return MediaInfo.Builder(url)
                .setStreamType(0)
                .setContentType("image/*")
                .setMetadata(metadata)
                .build()
        }

        fun buildAudioInfo(path: String, title: String?, artist: String): MediaInfo {
            // Unlike the photo and video builders, path goes into the URL as given, with no
            // storage-root stripping.
            val url = "http://" + MainActivity.ipAddress + ":8080/" + path
            Log.e("ContentValues", "onPicClicked: $url ,,${MainActivity.ipAddress}")
            val metadata = MediaMetadata(3)
            // A null title is left out of the metadata, while artist is always set.
            if (title != null) {
                metadata.putString(MediaMetadata.KEY_TITLE, title)
            }
            metadata.putString(MediaMetadata.KEY_ARTIST, artist)
            // Both image slots hold the same fixed remote icon rather than anything taken from the
            // track.
            metadata.addImage(WebImage(Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg")))
            metadata.addImage(WebImage(Uri.parse("https://d29fhpw069ctt2.cloudfront.net/icon/image/37740/preview.svg")))
            return MediaInfo.Builder(url)
                .setStreamType(1)
                .setContentType("audio/*")
                .setMetadata(metadata)
                .build()
        }

        fun buildVideoInfo(imageUrl: String, title: String, filePath: String): MediaInfo {
            // Same root stripping and URL shape as buildPhotoInfo.
            val path = StringUtils.replace(filePath, Environment.getExternalStorageDirectory().toString() + File.separator, "")
            val url = "http://" + MainActivity.ipAddress + ":8080/" + path
            LoggerHolder.log()
            // This second image is a URI whose encoded path is the relative path; the first image,
            // added below, parses the full local filePath.
            val image = WebImage(Uri.Builder().encodedPath(path).build())
            val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            metadata.putString(MediaMetadata.KEY_TITLE, title)
            metadata.putString(MediaMetadata.KEY_SUBTITLE, path)
            metadata.addImage(WebImage(Uri.parse(filePath)))
            metadata.addImage(image)
            return MediaInfo.Builder(url)
                .setStreamType(1)
                .setContentType("video/*")
                .setMetadata(metadata)
                .build()
        }

        /**
         * Routes are refreshed, the CastContext's merged selector is applied only when it is
         * non-null, and then show() is called.
         */
        fun showRouteDialog(context: Context, castContext: CastContext) {
            val mediaRouteButton = h_2(context)
            mediaRouteButton.refreshRoutes()
            
            val routeSelector = castContext.mergedSelector
            if (routeSelector != null) {
                mediaRouteButton.setRouteSelector(routeSelector)
            }
            mediaRouteButton.show()
        }
    }
}
