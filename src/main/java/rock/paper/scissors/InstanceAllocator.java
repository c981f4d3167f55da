package rock.paper.scissors;

import java.lang.reflect.Modifier;

/**
 * Makes an instance of a class without running one of its constructors.
 */
public abstract class InstanceAllocator {
    public abstract Object resolve(Class targetClass) throws Exception;

    /** Interfaces and abstract classes have no instances: they are refused here. */
    public static void checkClass(Class<?> targetClass) {
        int modifiers = targetClass.getModifiers();
        // Interfaces are checked first because an interface's modifiers also carry ABSTRACT, which
        // would give the wrong message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + targetClass.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + targetClass.getName());
        }
    }
}
