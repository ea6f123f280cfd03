/*
 * Acts as a map step: each value is passed through h and the result is emitted to the given
 * collector.
 */
package app.collections

import kotlinx.coroutines.flow.FlowCollector

class l_2<T, R>(
    val h: suspend (T) -> R
) : suspend (FlowCollector<R>, T) -> Unit {
    override suspend fun invoke(collector: FlowCollector<R>, value: T) {
        collector.emit(h(value))
    }
}
