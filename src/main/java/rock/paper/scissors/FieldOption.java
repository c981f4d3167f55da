/*
 * Annotation kept at runtime that carries an ignore flag, false by default, and a name string.
 */
package rock.paper.scissors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface FieldOption {
    public boolean ignore() default false;

    public String name() default "\0";
}
