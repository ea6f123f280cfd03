/*
 * Creates instances with sun.misc.Unsafe.allocateInstance, which makes an object of the class
 * without running any constructor, once TypeValidator accepts the type.
 */
package instance.allocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import lifecycle.TypeValidator;

public final class UnsafeInstanceAllocator extends InstanceAllocator {
    public final Method method;
    /**
     * The Unsafe instance read from theUnsafe; it is the receiver for every allocateInstance call.
     */
    public final Object target;

    public UnsafeInstanceAllocator(Method method, Object unsafe) {
        super();
        this.method = method;
        this.target = unsafe;
    }

    @Override
    public Object allocate(Class<?> instanceType) throws IllegalAccessException, InvocationTargetException {
        String violation = TypeValidator.checkInstantiable(instanceType);
        // A non-null result names why the type cannot be created, and is reported as an
        // AssertionError instead of allocating.
        if (violation != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(violation));
        } else {
            return method.invoke(target, new Object[]{instanceType});
        }
    }
}
