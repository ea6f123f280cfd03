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
import androidx.mediarouter.app.b_2

import app.dialogs.DialogCancelListener

import app.input.Input
import app.input.InputResolver

import app.report.Reporter

import app.shadow.DefaultStrategy
import app.shadow.ShadowDrawable
import app.shadow.SingleStrategy

import app.value.ValueHandler

import app.config.RuntimeConfigProvider

import app.extra.ExtraProvider

import app.callbacks.ResultCallback

import app.wrap.ConfigRegistry
import app.wrap.NonSerializableWrapper
import app.wrap.SerializableWrapper
import app.wrap.Wrappable

import cast.ui.ArrayOutputStream
import cast.ui.Codec
import cast.ui.EmptyIterable
import cast.ui.EmptyIterator
import cast.ui.MessageBase
import cast.ui.MessageLite

import cast.framework.CastContext

import coroutines.internal.AbstractCoroutine
import coroutines.internal.BlockingCoroutine
import coroutines.internal.CompletableJob
import coroutines.internal.CompletedExceptionally
import coroutines.internal.CoroutineScope
import coroutines.internal.Deferred
import coroutines.internal.DeferredCoroutine
import coroutines.internal.Dispatchers
import coroutines.internal.Incomplete
import coroutines.internal.IncompleteStateBox
import coroutines.internal.Job
import coroutines.internal.JobImpl
import coroutines.internal.LazyDeferredCoroutine
import coroutines.internal.LazyStandaloneCoroutine
import coroutines.internal.StandaloneCoroutine
import coroutines.internal.ThreadLocalEventLoop
import coroutines.internal.newCoroutineContext

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import java.io.IOException
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.locks.LockSupport

open class AppHelpers : Codec, ValueHandler, InputResolver, RuntimeConfigProvider, ExtraProvider, ResultCallback {
    constructor()
    constructor(i: Int)
    constructor(reporter: Reporter)

    companion object {
        // Each attribute's position in this array is the index used to read it back from the
        // styled attributes.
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
        val SHARED_INSTANCE_ONE: Codec = AppHelpers()
        @JvmField
        val SHARED_INSTANCE_TWO: Codec = AppHelpers()
        @JvmField
        val SHARED_INSTANCE_THREE: Codec = AppHelpers()
        @JvmField
        val SHARED_INSTANCE_FOUR: Codec = AppHelpers()
        
        @JvmField
        val EMPTY_ITERATOR: Iterator<*> = EmptyIterator<Any>()
        @JvmField
        val EMPTY_ITERABLE: Iterable<*> = EmptyIterable()
        
        @JvmField
        val SHARED_HELPER_ONE = AppHelpers()
        @JvmField
        val SHARED_HELPER_TWO = AppHelpers()
        @JvmField
        val SHARED_HELPER_THREE = AppHelpers()

        @JvmStatic
        fun newJob(parent: Job?, mask: Int, unused: Any?): CompletableJob {
            return JobImpl(null)
        }

        // Bit 1 of the mask selects the empty context, bit 2 the default start mode
        @JvmStatic
        fun startDeferred(
            scope: CoroutineScope,
            context: CoroutineContext?,
            start: Int,
            block: suspend CoroutineScope.() -> Any?,
            mask: Int,
            unused: Any?
        ): Deferred<Any?> {
            // Without bit 1, the given context, which may be null, is passed on unchanged.
            var effectiveContext = context
            var startMode = start
            if ((mask and 1) != 0) {
                effectiveContext = EmptyCoroutineContext
            }
            if ((mask and 2) != 0) {
                startMode = 1
            }
            val newContext = scope.newCoroutineContext(effectiveContext)

            // Start mode 2 creates a lazily started coroutine
            val coroutine: DeferredCoroutine<Any?> = if (startMode == 2) {
                LazyDeferredCoroutine(newContext, block)
            } else {
                DeferredCoroutine(newContext, true)
            }
            coroutine.start(startMode, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun createStrategy(strategyType: Int): ShapeStrategy = when (strategyType) {
            // Unknown types fall back to DefaultStrategy, the same as 0.
            0 -> DefaultStrategy()
            1 -> SingleStrategy()
            else -> DefaultStrategy()
        }

        // Bit 1 of the mask selects the empty context, bit 2 the default start mode
        @JvmStatic
        fun startJob(
            scope: CoroutineScope,
            context: CoroutineContext?,
            start: Int,
            block: suspend CoroutineScope.() -> Unit,
            mask: Int,
            unused: Any?
        ): Job {
            var effectiveContext = context
            var startMode = start
            if ((mask and 1) != 0) {
                effectiveContext = EmptyCoroutineContext
            }
            if ((mask and 2) != 0) {
                startMode = 1
            }
            val newContext = scope.newCoroutineContext(effectiveContext)

            // Start mode 2 creates a lazily started coroutine
            val coroutine: AbstractCoroutine<Unit> = if (startMode == 2) {
                LazyStandaloneCoroutine(newContext, block)
            } else {
                StandaloneCoroutine(newContext, true)
            }
            coroutine.start(startMode, coroutine, block)
            return coroutine
        }

        // Runs the block on the current thread's event loop and blocks until it completes.
        // The context argument is not used; the mask must select the empty context.
        @JvmStatic
        fun runUntilComplete(
            context: CoroutineContext?,
            block: suspend CoroutineScope.() -> Any?,
            mask: Int,
            unused: Any?
        ): Any? {
            val emptyContext = if ((mask and 1) != 0) EmptyCoroutineContext else null
            val thread = Thread.currentThread()
            emptyContext!!.get(ContinuationInterceptor)

            val eventLoop = ThreadLocalEventLoop.eventLoop
            val defaultDispatcher = Dispatchers.Default
            val newContext: CoroutineContext =
                if (eventLoop !== defaultDispatcher && eventLoop.get(ContinuationInterceptor) == null) {
                    eventLoop.plus(defaultDispatcher)
                } else {
                    eventLoop
                }

            val coroutine = BlockingCoroutine<Any?>(newContext, thread, eventLoop)
            coroutine.start(1, coroutine, block)

            val loop = coroutine.eventLoop
            if (loop != null) {
                // The use count is raised before the loop and lowered in finally, so it stays
                // balanced on interruption or failure.
                loop.incrementUseCount(false)
            }

            try {
                while (true) {
                    if (Thread.interrupted()) {
                        // The coroutine is cancelled with the same exception that is then thrown.
                        val interruptedException = InterruptedException()
                        coroutine.cancelCoroutine(interruptedException)
                        throw interruptedException
                    }
                    val loop2 = coroutine.eventLoop
                    // With no event loop the thread parks with no time limit, until it is unparked
                    // or interrupted.
                    val parkNanos = loop2?.processNextEvent() ?: Long.MAX_VALUE
                    // State is checked after events are processed and before parking, so a block
                    // that finished during processing is not waited on.
                    if (coroutine.state !is Incomplete) break
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                val loop3 = coroutine.eventLoop
                if (loop3 != null) {
                    loop3.decrementUseCount(false)
                }
            }

            var state = coroutine.state
            // A boxed state is unwrapped. An exceptional completion rethrows its cause instead of
            // returning it.
            val box = state as? IncompleteStateBox
            if (box != null) {
                state = box.state
            }
            val failure = state as? CompletedExceptionally
            if (failure != null) {
                throw failure.cause
            }
            return state
        }

        @JvmStatic
        fun setBackgroundOffset(view: View, offset: Float) {
            val background = view.background
            // Backgrounds other than ShadowDrawable are left alone.
            if (background is ShadowDrawable) {
                val state = background.state
                if (state.offset != offset) {
                    state.offset = offset
                    background.updateShadow()
                }
            }
        }

        // Sums the elevations of all parent views
        @JvmStatic
        fun updateParentOffset(view: View, drawable: ShadowDrawable) {
            val settings = drawable.state.shadowSettings
            // Missing or disabled settings leave parentOffset untouched.
            if (settings != null && settings.enabled) {
                var parent = view.parent
                var parentOffset = 0.0f
                while (parent is View) {
                    parentOffset += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }

                val state = drawable.state
                // updateShadow runs only when the value actually changes.
                if (state.parentOffset != parentOffset) {
                    state.parentOffset = parentOffset
                    drawable.updateShadow()
                }
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            // The exception is thrown without a message.
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean = uri != null &&
            ContentResolver.SCHEME_CONTENT == uri.getScheme() &&
            MediaStore.AUTHORITY == uri.getAuthority()

        @JvmStatic
        fun isWithinThumbnailSize(width: Int, height: Int): Boolean {
            // Both limits are inclusive: 512x384 passes and 513x384 fails. Int.MIN_VALUE for
            // either side fails.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }

        @JvmStatic
        fun isWifiConnected(context: Context): Boolean {
            val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectionManager.activeNetworkInfo
            // With no active network this gives false.
            return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }

        // Adds an empty animator that lasts as long as the longest animator in the list
        @JvmStatic
        fun playTogetherWithDelay(target: AnimatorSet, animators: MutableList<Animator>) {
            // For (delay 100, duration 300) and (delay 0, duration 200) this gives 400 ms. An
            // empty list gives a 0 ms animator.
            var maxDelay = 0L

            animators.forEach { animator ->
                val animatorDelay = animator.startDelay
                val totalDelay = animatorDelay + animator.duration
                maxDelay = maxDelay.coerceAtLeast(totalDelay)
            }

            val delayAnimator = ValueAnimator.ofInt(0, 0).apply {
                duration = maxDelay
            }

            // This inserts into the caller's list, so the list grows by one on every call.
            animators.add(0, delayAnimator)
            target.playTogether(animators)
        }

        @JvmStatic
        fun Context.showCastRouteDialog(context: Context, castContext: CastContext, onCancel: (() -> Unit)?) {
            val dialog = b_2(context)

            val selector = castContext.mergedSelector
            // Without a merged selector, no selector is set on the dialog.
            if (selector != null) {
                dialog.d(selector)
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
            // onCancel and mask are ignored, so no cancel callback is ever registered.
            receiver.showCastRouteDialog(context, castContext, null)
        }

        @JvmStatic
        fun openWifiSettings(context: Context) {
            try {
                val intent = Intent("android.intent.action.MAIN", null).apply {
                    addCategory("android.intent.category.LAUNCHER")
                    component = ComponentName("com.android.settings", "com.android.settings.wifi.WifiSettings")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // This is used when the explicit settings component is absent. If this one fails
                // too, the exception propagates.
                val fallbackIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                context.startActivity(fallbackIntent)
            }
        }

        @JvmStatic
        fun ordinal(it: Int): Int {
            // 0..4 map to 1..5, and any other value maps to 0.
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
        fun wrapSerializable(obj: Wrappable): Wrappable {
            // Values that are already wrapped come back unchanged, so wrappers never nest.
            return when (obj) {
                is NonSerializableWrapper -> obj
                is SerializableWrapper -> obj
                is Serializable -> SerializableWrapper(obj)
                else -> NonSerializableWrapper(obj)
            }
        }

        @JvmStatic
        fun objectsEqual(test: Any?, obj: Any?): Boolean {
            // Two nulls are equal. A null against a non-null is not.
            return test === obj || test?.equals(obj) ?: false
        }

        @JvmStatic
        fun mixHashCode(marker: Int): Int {
            // Both multiplications wrap on overflow, and equal markers always give equal results.
            val rotated = Integer.rotateLeft(marker * -862048943, 15)
            return rotated * 461845907
        }
    }

    fun currentWallTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Unlike wall time, this counts from boot, keeps running in deep sleep and does not jump when
     * the clock is changed.
     */
    fun elapsedRealtimeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }
    
    override fun serializeToBytes(message: Any?): Any? {
        // Anything other than a MessageBase fails here with ClassCastException.
        val msg: MessageLite = message as MessageBase
            
        try {
            // The buffer is sized exactly to the reported size. Any room left after writeTo means
            // the message wrote fewer bytes than it reported.
            val serializedSize = msg.getSerializedSize()
            val buffer = ByteArray(serializedSize)
            val stream = ArrayOutputStream(buffer, 0, serializedSize)
            msg.writeTo(stream)
            
            val stillWritable = stream.spaceLeft()
            val hasError = stillWritable != 0
            
            if (hasError) {
                throw IllegalStateException("Did not write as much data as expected.")
            }
            
            return buffer
            
        } catch (e: IOException) {
            val className = msg::class.java.name
            val message = "Serializing ${className} to a byte array threw an IOException (should never happen)."
            throw RuntimeException(message, e)
        }
    }
    
    // Collapses repeated blocks of frames, keeping at most ten repetitions of each
    override fun compressStackTrace(element: Array<StackTraceElement>): Array<StackTraceElement> {
        val seen = HashMap<StackTraceElement, Int>()
        // Each input frame is copied at most once, so the input size is enough room.
        val collapsed = arrayOfNulls<StackTraceElement>(element.size)
        
        var size = 0
        var j = 1
        var i = 0
        
        while (i < element.size) {
            val current = element[i]
            val last = seen[current]
            val index = i
            var repeating = false
            
            // Check for repeating pattern
            if (last != null) {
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
                if (j < 10) {
                    System.arraycopy(element, i, collapsed, size, j2)
                    size += j2
                    j++
                }
                // This jumps to the last frame of the block so the increment below lands on the
                // next block. Only the block's first frame gets its position recorded in seen.
                i += j2 - 1
            } else {
                collapsed[size++] = element[i]
                // Any frame that does not start a repetition resets the count.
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
    
    override fun getRemoteConfig(): Any? = ConfigRegistry.instance.instantiateField().getValue()
    
    /**
     * This always returns null, whatever the field.
     */
    override fun resolveDefault(`field`: Input): Any? = null
}
