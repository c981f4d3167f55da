/*
 * Abstract factory whose subclasses turn a reflected type and its annotations into a
 * ResponseAdapter.
 */
package rock.paper.scissors;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class TypeAdapterFactory {
    
    public abstract ResponseAdapter createAdapter(Type type, Annotation[] annotations);

}
