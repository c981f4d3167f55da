/*
 * Annotation kept at runtime, holding one boolean flag that defaults to false.
 */
package rock.paper.scissors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    boolean encoded() default false;
}
