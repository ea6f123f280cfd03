package logging

import android.util.Log

/**
 * Plain android.util.Log logging under one tag; tree formats a message with its arguments.
 */
object Logger {
    const val TAG = "Logger"

    @JvmField
    val tree: Tree = Tree()

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warning(message: String, error: Throwable) {
        Log.w(TAG, message, error)
    }

    class Tree {
        fun debug(format: String, vararg args: Any?) {
            Log.d(TAG, if (args.isEmpty()) format else String.format(format, *args))
        }
    }
}
