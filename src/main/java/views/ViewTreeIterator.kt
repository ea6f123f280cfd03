/*
 * Lazily walks a view group's descendants depth-first, each child before its own children,
 * excluding the group itself.
 */
package views

import android.view.View
import android.view.ViewGroup

fun ViewGroup.viewTreeIterator(): Sequence<View> = sequence {
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            yield(view)
            if (view is ViewGroup) {
                yieldAll(view.viewTreeIterator())
            }
        }
}
