/*
 * Creates instances by calling ObjectInputStream's private two-class newInstance, passing the
 * requested type and Object.class, once TypeValidator accepts the type.
 */
package instance.allocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import lifecycle.TypeValidator;

public final class ObjectInputStreamInstanceAllocator extends InstanceAllocator {
    public final Method method;

    public ObjectInputStreamInstanceAllocator(Method method) {
        super();
        this.method = method;
    }

    @Override
    public Object allocate(Class<?> instanceType) throws IllegalAccessException, InvocationTargetException {
        String violation = TypeValidator.checkInstantiable(instanceType);
        // A non-null string from TypeValidator explains why the type is rejected. It is appended
        // to the AssertionError message and no instance is created.
        if (violation != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(violation));
        } else {
            return method.invoke(null,new Object[]{instanceType, Object.class});
        }
    }
}
