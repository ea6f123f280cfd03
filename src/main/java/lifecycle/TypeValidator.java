package lifecycle;

import java.lang.reflect.Modifier;

/**
 * Tells whether a class can have instances made for it: interfaces and abstract classes cannot.
 */
public final class TypeValidator {
    /**
     * Returns null for a type that can be instantiated, else a message naming why it cannot.
     */
    public static String checkInstantiable(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Interface name: " + type.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Class name: " + type.getName();
        }
        return null;
    }
}
