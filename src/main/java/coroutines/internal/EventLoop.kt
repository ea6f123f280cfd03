/*
 * Counts the loop's users in one packed long and keeps a FIFO queue of dispatched tasks. enqueue
 * appends tasks and runNextTask pops one and runs it on the caller's thread. release calls
 * shutdown once the count drops to zero and shutdownRequested is set.
 */
package coroutines.internal

import kotlinx.coroutines.internal.ArrayQueue

public abstract class EventLoop() : CoroutineDispatcher() {
    public var queueState: Long = 0L

    public var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    public var shutdownRequested: Boolean = false


    /**
     * Running a task is a side effect here: the result is 0 when a task ran and Long.MAX_VALUE
     * when none was queued.
     */
    public open fun nextEventTime(): Long {
        if (!runNextTask()) return Long.MAX_VALUE
        return 0L
    }

    public open fun shutdown() {}


    /**
     * True while at least one unrestricted user holds this loop.
     */
    public val isActive: Boolean
        get() = queueState >= countIncrement(true)

    // Unrestricted users are counted in the upper 32 bits, restricted users in the lower bits.
    public fun countIncrement(unrestricted: Boolean) = if (unrestricted) (1L shl 32) else 1L

    public fun acquire(unrestricted: Boolean) {
        queueState += countIncrement(unrestricted)
        if (!unrestricted)
            // Only a restricted acquire sets the flag that later lets release call shutdown.
            shutdownRequested = true
    }

    public fun release(unrestricted: Boolean) {
        queueState -= countIncrement(unrestricted)
        // For example, acquire(true) then acquire(false) gives 2^32+1; release(false) leaves 2^32
        // and returns, while release(true) reaches 0 and calls shutdown.
        if (queueState > 0) return
        if (shutdownRequested) shutdown()
    }

    public fun enqueue(task: DispatchedTask<*>) {
        // The queue is created lazily on the first enqueue.
        val queue = taskQueue ?:
        ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        @Suppress("UNCHECKED_CAST")
        (queue as ArrayQueue<Any>).addLast(task)
    }

    public fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false // no tasks
        @Suppress("UNCHECKED_CAST")
        val task = (queue as ArrayQueue<Any>).removeFirstOrNull() as? DispatchedTask<*> ?: return false
        task.run()
        return true
    }
}
