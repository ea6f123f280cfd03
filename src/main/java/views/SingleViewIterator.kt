/*
 * Lazily yields a view, then every descendant depth-first, each parent before its children.
 */
package views

import android.view.View
import android.view.ViewGroup

fun View.singleViewIterator(): Sequence<View> = sequence {
        yield(this@singleViewIterator)
        if (this@singleViewIterator is ViewGroup) {
            yieldAll(this@singleViewIterator.viewTreeIterator())
        }
}
