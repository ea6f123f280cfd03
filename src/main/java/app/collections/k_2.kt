/*
 * Drops leading values while predicate c returns true. The first value that fails it sets the
 * shared flag a and is emitted, and every later value then goes straight to b without calling c.
 */
package app.collections

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class k_2<T>(
    val a: Ref.BooleanRef,
    val b: FlowCollector<T>,
    val c: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (a.element) {
            b.emit(value)
        } else {
            // Values are dropped while the predicate holds
            if (!c(value)) {
                a.element = true
                b.emit(value)
            }
        }
    }
}
