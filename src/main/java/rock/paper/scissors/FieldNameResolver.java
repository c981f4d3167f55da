/*
 * Contract for mapping a reflected Field to a String name.
 */
package rock.paper.scissors;

import java.lang.reflect.Field;

public interface FieldNameResolver {
    String nameOf(Field field);

}
