/*
 * Gathers unrelated Android helpers as static companion functions, plus a few instance methods:
 * Material shape elevation, animator timing, a Cast route chooser dialog, Wi-Fi state and
 * settings, URI and size checks, equality and hash mixing. Each function works only on its
 * arguments or on platform services, so no call order is required and the functions share no
 * mutable state. The companion's fields are set once when the class loads: attribute id arrays,
 * several distinct AppHelpers instances, and a shared empty iterator and iterable. The instance
 * methods read the wall and boot clocks and shorten stack traces whose frames repeat in blocks.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.core.view.ViewCompat
import androidx.mediarouter.app.MediaRouteChooserDialog

import app.dialogs.DialogCancelListener

import com.google.android.gms.cast.framework.CastContext

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

import java.util.HashMap

open class AppHelpers {
    constructor()
    /**
     * The Int argument is ignored; both constructors build the same empty object.
     */
    constructor(i: Int)

    companion object {
        @JvmField
        val ANIMATED_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )
        
        @JvmField
        val ID_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )
        
        @JvmField
        val TRANSITION_ATTRS = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )
        
        @JvmField
        val SHARED_INSTANCE_ONE = AppHelpers()
        @JvmField
        val SHARED_INSTANCE_TWO = AppHelpers()
        @JvmField
        val SHARED_INSTANCE_THREE = AppHelpers()
        @JvmField
        val SHARED_INSTANCE_FOUR = AppHelpers()
        
        // Shared by all callers; hasNext is false from the start, so the same iterator can be
        // handed out repeatedly.
        @JvmField
        val EMPTY_ITERATOR: Iterator<*> = emptyList<Any>().iterator()
        @JvmField
        val EMPTY_ITERABLE: Iterable<*> = emptyList<Any>()
        
        @JvmField
        val SHARED_HELPER_ONE = AppHelpers()
        @JvmField
        val SHARED_HELPER_TWO = AppHelpers()
        @JvmField
        val SHARED_HELPER_THREE = AppHelpers()

        // Returns a plain Job that becomes a child of parent when parent is non-null, so
        // cancelling parent also cancels it; mask and unused are ignored.
        @JvmStatic
        fun newJob(parent: Job?, mask: Int, unused: Any?): CompletableJob {
            return Job(parent)
        }

        @JvmStatic
        fun createStrategy(strategyType: Int): CornerTreatment = when (strategyType) {
            // Unknown types fall back to the rounded treatment, the same as 0.
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        @JvmStatic
        fun setBackgroundOffset(view: View, offset: Float) {
            val background = view.background
            // Backgrounds other than MaterialShapeDrawable are left alone; the drawable redraws its
            // shadow only when the elevation changes.
            if (background is MaterialShapeDrawable) {
                background.elevation = offset
            }
        }

        // Sums the elevations of all parent views
        @JvmStatic
        fun updateParentOffset(view: View, drawable: MaterialShapeDrawable) {
            // Without the elevation overlay, parentOffset is left untouched.
            if (drawable.isElevationOverlayEnabled) {
                var parent = view.parent
                var parentOffset = 0.0f
                // The loop stops at the first ancestor that is not a View, which is the top of the
                // hierarchy; for example, parents with elevations 4 and 2 give a parentOffset of
                // 6.
                while (parent is View) {
                    parentOffset += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }

                // The drawable redraws only when the value actually changes.
                drawable.parentAbsoluteElevation = parentOffset
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            // Throws with no message, so callers get only the stack trace to locate the failed
            // condition.
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        // A null URI, a non-content scheme or any authority other than MediaStore's yields false.
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean = uri != null &&
            ContentResolver.SCHEME_CONTENT == uri.getScheme() &&
            MediaStore.AUTHORITY == uri.getAuthority()

        @JvmStatic
        fun isWithinThumbnailSize(width: Int, height: Int): Boolean {
            // Both limits are inclusive: 512x384 passes and 513x10 fails; Int.MIN_VALUE is
            // rejected explicitly because it would otherwise pass the upper-bound checks.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }

        @JvmStatic
        fun isWifiConnected(context: Context): Boolean {
            val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which yields false; a connected
            // mobile network also yields false, because only TYPE_WIFI counts.
            val networkInfo = connectionManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }

        // Adds an empty animator that lasts as long as the longest animator in the list
        @JvmStatic
        fun playTogetherWithDelay(target: AnimatorSet, animators: MutableList<Animator>) {
            // Example: one animator with startDelay 100 and duration 200 and another with
            // startDelay 0 and duration 250 give maxDelay 300, which covers the later end time.
            var maxDelay = 0L

            animators.forEach { animator ->
                val animatorDelay = animator.startDelay
                val totalDelay = animatorDelay + animator.duration
                maxDelay = maxDelay.coerceAtLeast(totalDelay)
            }

            val delayAnimator = ValueAnimator.ofInt(0, 0).apply {
                duration = maxDelay
            }

            // The caller's list is changed: the spacer is inserted at the front, and then the
            // whole list is passed to playTogether, so every animator starts together.
            animators.add(0, delayAnimator)
            target.playTogether(animators)
        }

        @JvmStatic
        fun showCastRouteDialog(receiver: Context, context: Context, castContext: CastContext, onCancel: (() -> Unit)?) {
            // receiver is not used; the dialog is built on context.
            val dialog = MediaRouteChooserDialog(context)

            // When Cast has no merged selector, the dialog keeps its own default selector.
            val selector = castContext.mergedSelector
            if (selector != null) {
                dialog.routeSelector = selector
            }

            dialog.setOnCancelListener(DialogCancelListener(onCancel))

            dialog.show()
        }

        @JvmStatic
        fun showCastRouteDialogWithoutCallback(
            receiver: Context,
            context: Context,
            castContext: CastContext,
            onCancel: (() -> Unit)?,
            mask: Int
        ) {
            // Both onCancel and mask are dropped, so no cancel callback is passed on.
            showCastRouteDialog(receiver, context, castContext, null)
        }

        @JvmStatic
        fun openWifiSettings(context: Context) {
            // This first targets the Settings app's Wi-Fi activity directly by component, and uses
            // the generic Wi-Fi settings action if that component cannot be resolved. An
            // ActivityNotFoundException from the fallback is not caught and reaches the caller.
            try {
                val intent = Intent("android.intent.action.MAIN", null).apply {
                    addCategory("android.intent.category.LAUNCHER")
                    component = ComponentName("com.android.settings", "com.android.settings.wifi.WifiSettings")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                val fallbackIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                context.startActivity(fallbackIntent)
            }
        }

        @JvmStatic
        fun ordinal(it: Int): Int {
            // Shifts 0..4 up by one, and any other input returns 0; for example, ordinal(2) is 3
            // and ordinal(7) is 0.
            when (it) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
            }

            return 0
        }

        @JvmStatic
        fun objectsEqual(test: Any?, obj: Any?): Boolean {
            // The identity check covers two nulls; a null test with a non-null obj gives false,
            // and otherwise test.equals(obj) decides.
            return test === obj || test?.equals(obj) ?: false
        }

        @JvmStatic
        fun mixHashCode(marker: Int): Int {
            // Multiplies, rotates left by 15 bits and multiplies again, with Int overflow wrapping
            // silently; mixHashCode(0) is 0.
            val rotated = Integer.rotateLeft(marker * -862048943, 15)
            return rotated * 461845907
        }
    }

    fun currentWallTimeMillis(): Long {
        // Wall-clock time can jump when the device clock is changed.
        return System.currentTimeMillis()
    }

    fun elapsedRealtimeMillis(): Long {
        // Milliseconds since boot, including deep sleep; clock changes do not affect it, so it
        // suits measuring intervals.
        return SystemClock.elapsedRealtime()
    }
    
    // Collapses repeated blocks of frames, keeping at most ten repetitions of each
    fun compressStackTrace(element: Array<StackTraceElement>): Array<StackTraceElement> {
        // seen maps each frame to the index where it was last visited; collapsed holds the output
        // and is sized for the case where nothing is removed.
        val seen = HashMap<StackTraceElement, Int>()
        val collapsed = arrayOfNulls<StackTraceElement>(element.size)
        
        var size = 0
        // j counts how many times the current block has been written; it starts at 1 because the
        // first occurrence is written frame by frame.
        var j = 1
        var i = 0
        
        while (i < element.size) {
            val current = element[i]
            val last = seen[current]
            val index = i
            var repeating = false
            
            // Check for repeating pattern
            if (last != null) {
                // A repeat of current at distance d is treated as a block of d frames; it counts
                // only if the d frames from last equal the d frames from i and those frames fit in
                // the array.
                val distance = i - last
                if (i + distance <= element.size) {
                    repeating = true
                    var k = 0
                    while (k < distance) {
                        if (element[last + k] != element[i + k]) {
                            repeating = false
                            break
                        }
                        k++
                    }
                }
            }
            
            if (repeating) {
                val j2 = i - last!!
                // Example: for A B A B A B, A and B are added singly, then the AB block matches at
                // i=2 and at i=4 and is copied each time, with j reaching 3. Copying stops once j
                // hits 10, so at most ten occurrences of a block remain and later ones are
                // skipped.
                if (j < 10) {
                    System.arraycopy(element, i, collapsed, size, j2)
                    size += j2
                    j++
                }
                // Together with the i++ below, this moves i past the whole block of j2 frames.
                i += j2 - 1
            } else {
                collapsed[size++] = element[i]
                // Any non-repeating frame ends the run and resets the repetition count.
                j = 1
            }
            
            seen[current] = index
            i++
        }
        
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(collapsed, 0, result, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < element.size) result as Array<StackTraceElement> else element
    }
}
