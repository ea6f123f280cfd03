/*
 * Wraps many small behaviours behind a single class whose only instance state is the `kind` value
 * chosen at construction, which v, u and get switch on to decide what they build. The
 * file-descriptor methods pair up: h opens a file, n hands the open descriptor to a
 * MediaMetadataRetriever, and s closes it. Other methods perform a blocking HTTP GET, map subtitle
 * MIME types to decoders, create, configure and start a MediaCodec, log profile-install results,
 * and position a tab indicator drawable. Stateless helpers and a volatile `instance` field live in
 * the companion object and are called from the instance methods.
 */
package app.media2

import a8.f1_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Spannable
import android.util.Log
import android.view.View
import androidx.lifecycle.b1_2
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors
import views.z_2
import m3.b0_2
import org.json.JSONObject
import p7.a0_2
import x6.r0_2
import x8.p0_2

/**
 * Every listed interface is implemented at once, and a `kind` outside the cases tested by v, u and
 * get falls to each method's else branch.
 */
open class MediaFactory(@JvmField var kind: Int) :
    r1.d_2,
    k3.a_2,
    m3.u_2,
    m3.j_2,
    p3.o_2,
    p3.d0_2,
    t3.g_2,
    t3.f_2,
    a4.c_2,
    v4.b_2,
    p6.b_2,
    p7.j_2,
    g8.p_2,
    l8.k_2,
    va.a_2,
    db.c_2,
    hc.o_2 {

    // Only kinds 4, 5 and 9 to 15 are kept; any other kind becomes 3.
    constructor(kind: Int, ignored: Int) : this(
        when (kind) {
            // For example, kind 7 becomes 3 while 12 stays 12, so the kinds 6, 7, 16 and 25 tested
            // below can only come from the primary constructor.
            4, 5, 9, 10, 11, 12, 13, 14, 15 -> kind
            else -> 3
        }
    )

    override fun c(): Class<*> = ParcelFileDescriptor::class.java

    fun reset() {
    }

    override fun f(provider: ea.j_2, json: JSONObject):
        db.a_2 = buildDefaultConfig(provider)

    override fun v(registry: m3.z_2):
        m3.t_2 = when (kind) {
        // Kind 16 wraps this object together with 15, and every other kind uses whatever the
        // registry returns for Uri to ParcelFileDescriptor.
        16 -> m3.e_2(d4.g_2(this, 15), 0)
        else -> b0_2(registry.c(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    override fun g() {
    }

    override fun d(request: t3.h_2) {
    }

    override fun m(listener: t3.h_2) {
        // The listener is started at once on the calling thread, with no other work done first.
        listener.onStart()
    }

    // 268435456 opens the file read-only.
    @Throws(FileNotFoundException::class)
    override fun h(file: File): Any = ParcelFileDescriptor.open(file, 268435456)

    /**
     * This throws ClassCastException for anything but a ParcelFileDescriptor, which is the type h
     * returns, so h and s act as open and close.
     */
    @Throws(IOException::class)
    override fun s(descriptor: Any?) {
        (descriptor as ParcelFileDescriptor).close()
    }

    /**
     * Kinds 6 and 7 give a sorted set and a concurrent sorted map, both using natural ordering, so
     * the stored items must be Comparable.
     */
    override fun u(): Any = when (kind) {
        6 -> TreeSet<Any>()
        7 -> ConcurrentSkipListMap<Any, Any>()
        else -> hc.n_2(true)
    }

    override fun l() {
    }

    fun canRenderSpannable(spannable: Spannable):
        Boolean = false

    override fun o(descriptor: Any?) {
    }

    override fun n(retriever: MediaMetadataRetriever, data: Any?) {
        // The retriever is given the raw file descriptor rather than a path, so the descriptor
        // from h has to stay open until the retriever has read from it.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun e(key: g3.f_2, listener: i3.k_2) {
    }

    override fun a(key: g3.f_2): File? = null

    override fun b(bitmap: Bitmap, callback: j3.d_2) {
    }

    override fun r(bundle: Bundle?) {
        // The debug line is written only when the tag is loggable at level 3 (Log.DEBUG), and the
        // bundle is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun k(format: Int, profileInstallationData: Any?) {
        // Code 9, and any code below 1 or above 11, maps to an empty message.
        val message = when (format) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 go to the error log with the passed object cast to Throwable, so a non-null
        // object of another type throws; every other code logs at debug level and drops the
        // object.
        if (format == 6 || format == 7 || format == 8) {
            Log.e("ProfileInstaller", message, profileInstallationData as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * This runs a blocking GET with 5-second connect and read timeouts and turns
     * MalformedURLException and IOException into a returned result instead of throwing them.
     */
    override fun a(connection: v4.c_2): v4.d_2 {
        val httpConnection = connection as t3.a_2
        var output: ByteArrayOutputStream? = null
        var input: InputStream? = null
        var responseBody: ByteArray? = null
        var responseCode: Int = 0
        var message: String?
        var headers: HashMap<String?, String?>? = null
        return try {
            val url = URL(httpConnection.c as String)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            urlConnection.connect()
            input = urlConnection.getInputStream()
            // The body is read in 1024-byte chunks until read returns -1, so a 2500-byte body
            // takes reads of 1024, 1024 and 452 bytes.
            val buf = ByteArray(1024)
            output = ByteArrayOutputStream()
            while (true) {
                val numRead = input.read(buf)
                if (numRead == -1) break
                output.write(buf, 0, numRead)
            }
            // The code is set to 200 once the whole stream has been read, without asking the
            // connection; on a caught exception it stays 0 and the body stays null.
            responseCode = 200
            responseBody = output.toByteArray()
            message = "success"
            // Headers are collected only when the request's flag `a` is set; otherwise null is
            // passed.
            if (httpConnection.a) {
                headers = readHeaders(urlConnection)
            }
            x4.a_2(responseCode, responseBody, message, headers)
        } catch (e: MalformedURLException) {
            Log.w("InternalHttpClient", "MalformedURLException:" + e.message)
            message = e.message
            x4.a_2(responseCode, responseBody, message, headers)
        } catch (e2: IOException) {
            Log.w("InternalHttpClient", "IOException:" + e2.message)
            message = e2.message
            x4.a_2(responseCode, responseBody, message, headers)
        } finally {
            // These run on every path, and either stream can still be null when the failure came
            // before it was assigned.
            ae.j_2.e(input)
            ae.j_2.e(output)
        }
    }

    override fun q(): p0_2 = g8.o_2(g8.l_2.n, null)

    override fun p(settings: g8.l_2, source: g8.i_2?): p0_2 = g8.o_2(settings, source)

    /**
     * This returns true only for an exact match on one of twelve MIME types, so a null type or one
     * carrying parameters gives false.
     */
    fun isTextMimeType(config: r0_2): Boolean {
        val format = config.l
        return "text/vtt" == format || "text/x-ssa" == format || "application/ttml+xml" == format || "application/x-mp4-vtt" == format || "application/x-subrip" == format || "application/x-quicktime-tx3g" == format || "application/cea-608" == format || "application/x-mp4-cea-608" == format || "application/cea-708" == format || "application/dvbsubs" == format || "application/pgs" == format || "text/x-exoplayer-cues" == format
    }

    /**
     * The accepted MIME types are the same twelve that isTextMimeType accepts, so checking with it
     * first avoids the exception at the end.
     */
    fun createSubtitleDecoder(config: r0_2): l8.i_2 {
        val sampleMimeType = config.l
        if (sampleMimeType != null) {
            when (sampleMimeType) {
                "application/ttml+xml" -> return s8.c_2()
                "application/x-subrip" -> return r8.a_2()
                "application/x-quicktime-tx3g" -> return t8.a_2(config.n)
                "text/vtt", "application/x-mp4-vtt" -> return if (sampleMimeType == "application/x-mp4-vtt") n8.a_2() else u8.i_2()
                "text/x-ssa" -> return q8.a_2(config.n)
                "application/pgs" -> return o8.b_2()
                "application/dvbsubs" -> {
                    val bArr = config.n
                    return n8.a_2(bArr)
                }
                "application/cea-708" -> {
                    return m8.f_2(config.D, config.n)
                }
                "application/x-mp4-cea-608", "application/cea-608" -> {
                    return m8.c_2(sampleMimeType, config.D)
                }
                "text/x-exoplayer-cues" -> return l8.f_2()
            }
        }
        // A null MIME type reaches this throw as well as an unlisted one.
        throw IllegalArgumentException(w2.h_2.f("Attempted to create decoder for unsupported MIME type: ", sampleMimeType))
    }

    override fun get(): Any = when (kind) {
        // Kind 25 wraps a new single-thread executor on every call, so each call produces a
        // separate executor.
        25 -> i0.k_2(Executors.newSingleThreadExecutor())
        else -> v6.c_2(1)
    }

    @Throws(IOException::class)
    override fun i(mediaCodecConfiguration: p7.i_2): p7.k_2 {
        // The codec is created outside the try, so a creation failure has nothing to release;
        // after that, any IOException or RuntimeException from configure or start releases the
        // codec before it is rethrown.
        val mediaCodec = createCodec(mediaCodecConfiguration)
        try {
            // Each step is bracketed by f1_2.d with a label and then f1_2.t, in that order.
            f1_2.d("configureCodec")
            // Passing 0 as the flags omits MediaCodec.CONFIGURE_FLAG_ENCODE, so the codec is
            // configured as a decoder.
            mediaCodec.configure(mediaCodecConfiguration.b, mediaCodecConfiguration.d, mediaCodecConfiguration.e, 0)
            f1_2.t()
            f1_2.d("startCodec")
            mediaCodec.start()
            f1_2.t()
            return a0_2(mediaCodec)
        } catch (e: IOException) {
            mediaCodec.release()
            throw e
        } catch (e2: RuntimeException) {
            mediaCodec.release()
            throw e2
        }
    }

    /**
     * Only the horizontal edges change, each taken from c9.a_2.c over the matching edge of both
     * tabs' bounds and animationFraction; the drawable's current top and bottom are kept.
     */
    fun adjustDrawableBounds(screen: TabLayout, drawable: View?, view2: View?, animationFraction: Float, drawable2: Drawable) {
        val computeTabBounds = computeTabBounds(screen, drawable)
        val computeTabBounds2 = computeTabBounds(screen, view2)
        drawable2.setBounds(c9.a_2.c(computeTabBounds.left.toInt(), animationFraction, computeTabBounds2.left.toInt()), drawable2.getBounds().top, c9.a_2.c(computeTabBounds.right.toInt(), animationFraction, computeTabBounds2.right.toInt()), drawable2.getBounds().bottom)
    }

    companion object {

        /**
         * It is volatile so a write on one thread is seen by reads on others, and nothing in this
         * class assigns it.
         */
        @JvmField
        @Volatile
        var instance: MediaFactory? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(mediaCodecConfiguration: p7.i_2):
            MediaCodec {
            // The codec is created by the exact name from the configuration's info rather than by
            // MIME type, and createByCodecName throws IOException or IllegalArgumentException when
            // that name cannot be created.
            val mediaCodecInfo = mediaCodecConfiguration.a
            f1_2.d("createCodec:" + mediaCodecInfo.a)
            val createByCodecName = MediaCodec.createByCodecName(mediaCodecInfo.a)
            f1_2.t()
            return createByCodecName
        }

        @JvmStatic
        fun buildDefaultConfig(provider: ea.j_2): db.a_2 {
            val loaderRegistry = z_2(8, 4)
            val adsLoader = i3.l_2(true, false, false)
            // The first argument is a time one hour after now, since 3600000 ms equals 60 × 60 ×
            // 1000.
            return db.a_2(System.currentTimeMillis() + 3600000, loaderRegistry, adsLoader, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun createLifecycleHelper(owner: t1.f_2): t1.e_2 {
            return t1.e_2(owner)
        }

        @JvmStatic
        fun getSharedInstance(): b1_2 = b1_2.a ?: b1_2().also { b1_2.a = it }

        @JvmStatic
        fun getWifiIpAddress(context: Context): String? {
            val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
            return try {
                if (wifiManager.getConnectionInfo() == null) {
                    return null
                }
                // The int address is written little-endian so its lowest byte becomes the first
                // octet; for example, 0x0100A8C0 gives the bytes C0 A8 00 01, which reads as
                // 192.168.0.1.
                InetAddress.getByAddress(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(wifiManager.getConnectionInfo().getIpAddress()).array()).hostAddress
            } catch (e: Exception) {
                // Any exception here leads to a call to oe.a_2.b with an empty array and a null
                // result.
                oe.a_2.b(arrayOf<Any>())
                null
            }
        }

        @JvmStatic
        fun newResourceLoader(context: Context): le.d_2 = le.d_2(context)

        @JvmStatic
        fun readHeaders(connection: HttpURLConnection): HashMap<String?, String?> {
            // Only the first value of each header is kept, and headers with empty lists are
            // skipped; HttpURLConnection stores the status line under a null key, which is why the
            // key type is nullable.
            val hashMap = HashMap<String?, String?>()
            val headerFields = connection.headerFields
            for (str in headerFields.keys) {
                val list = headerFields[str]
                if (list != null && list.size > 0) {
                    hashMap[str] = list[0]
                }
            }
            return hashMap
        }

        @JvmStatic
        fun computeTabBounds(screen: TabLayout, view: View?): RectF {
            // A null view yields an empty RectF at the origin.
            if (view == null) {
                return RectF()
            }
            // When screen.E is set or the view is not an aa.g_2, the view's own frame is used as
            // it stands.
            if (screen.E || view !is aa.g_2) {
                return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
            }
            val g2 = view
            val contentWidth = g2.getContentWidth()
            val contentHeight = g2.getContentHeight()
            val roundToInt = com.bumptech.glide.d_2.k(24, g2.getContext()).toInt()
            // The width is the larger of the content width and the value com.bumptech.glide.d_2.k
            // gives for 24; with 40 and 72 and a centre x of 100, left is 72, so the rect runs
            // from 64 to 136.
            val left = if (contentWidth < roundToInt) roundToInt else contentWidth
            val b2 = (g2.left + g2.right) / 2
            val b3 = (g2.top + g2.bottom) / 2
            return RectF((b2 - left / 2).toFloat(), (b3 - contentHeight / 2).toFloat(), (b2 + left / 2).toFloat(), (b2 / 2 + b3).toFloat())
        }
    }
}
