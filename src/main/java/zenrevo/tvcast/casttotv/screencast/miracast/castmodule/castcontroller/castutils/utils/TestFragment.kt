/*
 * Builds a cast mini-controller view from a custom layout and binds its parts to the current Cast
 * media session through one UIMediaController. When the view is created it also loads image and
 * song lists through MediaQuery. It reads three integer extras from the hosting activity's intent
 * into public fields, and each defaults to 0. The root view starts hidden and follows session
 * visibility. It also shows a progress bar, a subtitle, a play/pause toggle and the current item's
 * title, and a tap on it goes to a MediaItemClickListener given this fragment and the media
 * position.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

import app.media.MediaQuery
import app.media.MediaItem
import app.media.Track
import app.media.MediaItemClickListener

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import com.google.android.gms.common.internal.Preconditions

import zenrevo.tvcast.casttotv.screencast.miracast.R

class TestFragment : MiniControllerFragment() {
    /**
     * These fields are filled in onCreateView, so they stay null until the view has been created
     * once.
     */
    @JvmField var mediaItems: ArrayList<MediaItem>? = null
    @JvmField var musicPosition: Int? = null
    @JvmField var mediaPosition: Int? = null
    @JvmField var position: Int? = null
    @JvmField var playlistItems: ArrayList<Track>? = null

    private val viewCache: MutableMap<Int, View> = LinkedHashMap<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The layout is inflated without attaching it, because the fragment framework attaches the
        // returned view to the container itself.
        val inflate = inflater.inflate(R.layout.layout_test_only, viewGroup, false)
        val mediaQuery = MediaQuery(requireActivity())
        val loadImageWithoutExt = mediaQuery.queryImagesByPath("")
        mediaItems = loadImageWithoutExt
        val querySongs = mediaQuery.querySongs()
        playlistItems = querySongs
        val intExtra = requireActivity().intent.getIntExtra("MusicPosition", 0)
        musicPosition = intExtra
        Log.e(
            "ContentValues",
            "onCreateViewvals:$intExtra "
        )
        mediaPosition = requireActivity().intent.getIntExtra("MediaPosition", 0)
        Log.e(
            "ContentValues",
            "onCreateViewvsals:$mediaPosition "
        )
        position = requireActivity().intent.getIntExtra("position", 0)
        Log.e(
            "ContentValues",
            "onCreateViewvaals:$position "
        )
        inflate.visibility = View.GONE
        val mediaControllerUi = UIMediaController(requireActivity())
        // The view is hidden first, and then the controller shows or hides it with the media
        // session; the 8 passed here is the value of View.GONE, which applies when there is no
        // session.
        mediaControllerUi.bindViewVisibilityToMediaSession(inflate, 8)
        val findViewById = inflate.findViewById<View>(R.id.container_current) as RelativeLayout
        val findViewById2 = inflate.findViewById<ProgressBar>(R.id.progressBar)
        // This throws an exception when it is not called on the main thread.
        Preconditions.checkMainThread("Must be called from the main thread.")
        // Progress is refreshed every 1000 ms.
        mediaControllerUi.bindProgressBar(findViewById2, 1000)
        mediaControllerUi.bindTextViewToSmartSubtitle(inflate.findViewById<TextView>(R.id.subtitle_view))
        val drawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_playbtn)
        // Without the play icon, no play/pause toggle is bound at all; the pause and stop icons
        // are then force-unwrapped, so a missing one throws.
        if (drawable != null) {
            val findViewById3 = inflate.findViewById<ImageView>(R.id.button_1)
            val drawable2 = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pause)!!
            val drawable3 = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pausebtn)!!
            // The arguments, in order, are the play, pause and stop images, no loading indicator,
            // and false so that the button stays visible when playback is stopped.
            mediaControllerUi.bindImageViewToPlayPauseToggle(
                findViewById3,
                drawable,
                drawable2,
                drawable3,
                null,
                false
            )
        }
        mediaControllerUi.bindTextViewToMetadataOfCurrentItem(
            inflate.findViewById<TextView>(R.id.title_view),
            MediaMetadata.KEY_TITLE
        )
        // mediaPosition was set from the intent above, so the !! cannot fail here.
        inflate.setOnClickListener(MediaItemClickListener(this, mediaPosition!!))
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onInflate(context: Context, attributeSet: AttributeSet, bundle: Bundle?) {
        super.onInflate(context, attributeSet, bundle)
    }
}
