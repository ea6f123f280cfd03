package instance.allocation;

/**
 * Chosen when no reflective strategy is available on this runtime, so no type can be allocated.
 */
public final class FallbackInstanceAllocator extends InstanceAllocator {
    @Override
    public Object allocate(Class<?> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type + ": no allocation strategy on this runtime");
    }
}
