/*
 * Resolves an instance by calling a static method reflectively with the target class and a fixed
 * int, after InstanceAllocator checks the class.
 */
package rock.paper.scissors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveResolver extends InstanceAllocator {
    public final Method method;
    public final int extra;

    public ReflectiveResolver(int extra, Method method) {
        this.method = method;
        this.extra = extra;
    }

    @Override
    public final Object resolve(Class targetClass) throws IllegalAccessException, InvocationTargetException {
        InstanceAllocator.checkClass(targetClass);
        Object[] methodArgs = {targetClass, this.extra};
        // The null receiver requires a static method; anything it throws arrives wrapped in
        // InvocationTargetException.
        return this.method.invoke(null, methodArgs);
    }
}
