/*
 * Copies a collection into an array even when iterating yields fewer or more elements than
 * collection.size reported. Both functions size the array from collection.size and fill it from
 * the iterator. They grow it by half when it fills and elements remain, and trim it when the
 * iterator ends early. toArrayInto reuses the caller's array when that is large enough.
 */
package app.collections

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    var size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    // Checked separately from size, because a collection reporting a positive size may still yield
    // no elements.
    if (!it.hasNext()) return EMPTY_ARRAY
    var index = 0
    var result = arrayOfNulls<Any>(size)
    while (true) {
        result[index++] = it.next()
        if (index >= result.size) {
            if (!it.hasNext()) return result
            // grow by half; once that overflows, fall back to the largest allowed size
            size = (1 + (3 * index)) ushr 1
            // Example: at index 1,500,000,000 the product 3*index wraps and gives 102,516,352,
            // which is not above index, so the size is pinned to 2147483645. ushr keeps smaller
            // overflows positive, so index 1,000,000,000 still grows to 1,500,000,000.
            if (size <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                size = 2147483645
            }
            result = result.copyOf(size)
        } else if (!it.hasNext()) {
            // The iterator ended before the reported size was reached, so the unused null tail is
            // cut off.
            return result.copyOf(index)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<T>.toArrayInto(array: Array<T>): Array<T> {
    val size = this.size
    when {
        size == 0 -> {
            // Follows the toArray(T[]) convention of nulling the slot after the last element,
            // which for an empty collection is index 0.
            if (array.isNotEmpty()) (array as Array<Any?>)[0] = null
            return array
        }
        else -> {
            val it = iterator()
            if (!it.hasNext()) {
                if (array.isNotEmpty()) (array as Array<Any?>)[0] = null
                return array
            }

            var index = 0
            var result = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the runtime component type of the caller's array, so the new
                // array can be returned as Array<T>.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
            }
            while (true) {
                result[index++] = it.next()
                if (index >= result.size) {
                    if (!it.hasNext()) return result
                    // grow by half; once that overflows, fall back to the largest allowed size
                    var newSize = (1 + (3 * index)) ushr 1
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize) as Array<T>
                } else if (!it.hasNext()) {
                    return if (result === array) {
                        // mark the end of the elements in the caller's larger array
                        (array as Array<Any?>)[index] = null
                        array
                    } else {
                        result.copyOf(index) as Array<T>
                    }
                }
            }
        }
    }
}
