/*
 * Chooses, once when the class loads, a way to create instances of a class without calling that
 * class's constructors, and publishes it as allocator. The stages are tried in turn:
 * sun.misc.Unsafe, then ObjectStreamClass's private constructor-id methods, then
 * ObjectInputStream's private newInstance, and finally FallbackInstanceAllocator. Any exception at
 * one stage moves on to the next.
 */
package instance.allocation;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
    public static final InstanceAllocator allocator;

    // Uses the first allocation strategy this runtime supports, falling back step by step.
    static {
        InstanceAllocator selected;
        try {
            Class<?> axe = Class.forName("sun.misc.Unsafe");
            Field field = axe.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // theUnsafe is a static field, so it is read with a null receiver once it has been
            // made accessible.
            Object unsafe = field.get(null);

            Method allocate = axe.getMethod("allocateInstance", Class.class);
            selected = new UnsafeInstanceAllocator(allocate, unsafe);
        } catch (Exception ignored) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The ID is computed once for Object.class and reused for every type. A null
                // result would fail unboxing, and because that exception is caught, the next stage
                // would be tried.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);

                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                selected = new ObjectStreamInstanceAllocator(constructorId, newInstance);
            } catch (Exception ignored1) {
                try {
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    selected = new ObjectInputStreamInstanceAllocator(newInstance);
                } catch (Exception ignored2) {
                    selected = new FallbackInstanceAllocator();
                }
            }
        }
        allocator = selected;
    }

    /**
     * Reflection failures surface as the declared exceptions; an exception thrown inside the
     * invoked method arrives wrapped in InvocationTargetException.
     */
    public abstract Object allocate(Class<?> type) throws IllegalAccessException, InvocationTargetException;
}
