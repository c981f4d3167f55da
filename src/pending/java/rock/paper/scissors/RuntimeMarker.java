package rock.paper.scissors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this marker readable through reflection.
 */
@Retention(value = RetentionPolicy.RUNTIME)
public abstract @interface RuntimeMarker {
}
