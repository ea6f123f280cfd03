/*
 * Every entry point writes under the one tag Logger2; they differ only in log level and in how the
 * text is built.
 */
package logging

import android.util.Log

/**
 * Plain android.util.Log logging under one tag. A message with arguments is formatted with
 * String.format; argument lists without a message are joined with spaces.
 */
object Logger2 {
    const val TAG = "Logger2"

    /**
     * instance, shared and DELEGATE are all the object itself, so every name reaches the same
     * logger.
     */
    @JvmField
    val instance: Logger2 = this

    @JvmField
    val shared: Logger2 = this

    @JvmField
    val DELEGATE: Logger2 = this

    /**
     * With no arguments the format is logged as it is, so a lone % does not make String.format
     * throw.
     */
    private fun fmt(format: String, args: Array<out Any?>): String =
        if (args.isEmpty()) format else String.format(format, *args)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, fmt(format, args))
    }

    /**
     * Each argument's text is joined with single spaces, so log(1, null) logs "1 null". A call
     * whose first argument is a String picks the format overload above instead.
     */
    @JvmStatic
    fun log(vararg args: Any?) {
        Log.d(TAG, args.joinToString(" "))
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun info(format: String, vararg args: Any?) {
        Log.i(TAG, fmt(format, args))
    }

    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d(TAG, fmt(format, args))
    }

    @JvmStatic
    fun logw(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logEvent(vararg args: Any?) {
        Log.d(TAG, args.joinToString(" "))
    }

    @JvmStatic
    fun logResult(vararg args: Any?) {
        Log.d(TAG, args.joinToString(" "))
    }
}
