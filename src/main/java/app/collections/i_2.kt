/*
 * Wraps a downstream collector and records any exception thrown while emitting in the shared
 * reference before rethrowing it, so the caller can tell a downstream failure from an upstream
 * one.
 */
package app.collections

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class i_2<T>(
    val a: FlowCollector<T>,
    val b: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            a.emit(value)
        } catch (e: Throwable) {
            // Remember that the failure came from the downstream
            b.element = e
            throw e
        }
    }
}
