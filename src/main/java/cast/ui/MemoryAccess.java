/*
 * Exposes the libcore Memory class object and a constant default value of zero.
 */
package cast.ui;

import libcore.io.Memory;

public final class MemoryAccess {
    public static final int MEMORY_DEFAULT_VALUE;

    static {
        MEMORY_DEFAULT_VALUE = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class<?> getMemoryClass() {
        return Memory.class;
    }
}
