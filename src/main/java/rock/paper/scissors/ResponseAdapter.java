/*
 * Turns a response source into an object of the reported type.
 */
package rock.paper.scissors;

import java.lang.reflect.Type;

public interface ResponseAdapter {
    Type responseType();

    Object adapt(ResponseSource responseSource);
}
