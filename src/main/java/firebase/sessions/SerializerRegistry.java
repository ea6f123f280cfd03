/*
 * Builds, at class load, a one-element array holding a type reference to SerializerRegistry
 * itself.
 */
package firebase.sessions;

import app.collections.ReflectionSupport;
import app.collections.TypeReference;

import reflection.ReflectedType;

public final class SerializerRegistry {
    public static final ReflectedType[] serializers;

    static {
        ReflectedType[] types = new ReflectedType[1];
        TypeReference reference = new TypeReference(SerializerRegistry.class);
        // getClass here only raises NullPointerException if factory is null.
        ReflectionSupport.factory.getClass();
        types[0] = reference;
        serializers = types;
    }
}
