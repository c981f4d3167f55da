/*
 * Calls a method non-virtually on a receiver through a MethodHandle, with one shared instance
 * chosen by VM name when the class loads. When reflection is used, the constructor opens the
 * private Lookup constructor so invokeSpecial can build a lookup for any given class; otherwise
 * invokeSpecial falls back to the caller's own lookup.
 */
package rock.paper.scissors;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class MethodInvoker {
    public final boolean useReflection;
    public final Constructor lookupConstructor;

    public static final MethodInvoker instance;

    public MethodInvoker(boolean useReflection) {
        this.useReflection = useReflection;
        Constructor constructor = null;

        if (useReflection) {
            try {
                // If this lookup fails, lookupConstructor stays null and invokeSpecial uses
                // MethodHandles.lookup() instead.
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                constructor.setAccessible(true);
            } catch (NoClassDefFoundError | NoSuchMethodException e) {
                // Ignored.
            }
        }

        lookupConstructor = constructor;
    }

    public Object invokeSpecial(Method method, Class<?> type, Object invokeOn,
                                Object... args) throws Throwable {
        MethodHandles.Lookup lookup;
        if (lookupConstructor != null) {
            lookup = (MethodHandles.Lookup) lookupConstructor.newInstance(type, -1 /* trusted */);
        } else {
            lookup = MethodHandles.lookup();
        }
        // unreflectSpecial targets exactly this method's implementation, skipping overrides in the
        // receiver's class, and bindTo fixes invokeOn as the first argument.
        MethodHandle handle = lookup.unreflectSpecial(method, type);
        return handle.bindTo(invokeOn).invokeWithArguments(args);
    }

    public Executor getExecutor() {
        return null;
    }

    static {
        instance = "Dalvik".equals(System.getProperty("java.vm.name"))
                ? new DalvikMethodInvoker() : new MethodInvoker(true);
    }
}
