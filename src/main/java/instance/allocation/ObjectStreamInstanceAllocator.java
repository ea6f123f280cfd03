/*
 * Creates instances through ObjectStreamClass's private newInstance, passing the requested type
 * and the constructor ID that InstanceAllocator's static block resolved for Object.class.
 */
package instance.allocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import lifecycle.TypeValidator;

public final class ObjectStreamInstanceAllocator extends InstanceAllocator {
    public final Method method;
    /**
     * Boxed into the argument array on each call; the same ID is used for every type.
     */
    public final int constructorId;

    public ObjectStreamInstanceAllocator(int constructorId, Method method) {
        super();
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public Object allocate(Class<?> instanceType) throws IllegalAccessException, InvocationTargetException {
        String violation = TypeValidator.checkInstantiable(instanceType);
        // A rejection reason from TypeValidator becomes an AssertionError, so nothing is created
        // for that type.
        if (violation != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(violation));
        } else {
            return method.invoke(null, new Object[]{instanceType, constructorId});
        }
    }
}
