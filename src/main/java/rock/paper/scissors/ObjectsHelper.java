/*
 * Static helpers that hand null-tolerant hashing and equality of values to java.util.Objects.
 */
package rock.paper.scissors;

import java.util.Objects;

public abstract class ObjectsHelper {
  public static int hash(Object... values) {
    return Objects.hash(values);
  }

  public static boolean equal(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
