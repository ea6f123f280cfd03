package app.collections

import flowsupport.collectCatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class f_2<out T>(
    val a: Flow<T>,
    val b: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A failure of the upstream is handed to the handler
        val error = a.collectCatching(collector)
        if (error != null) {
            // The handler receives the downstream collector, so it may emit replacement values
            // after the failure.
            b(collector, error)
        }
    }
}
