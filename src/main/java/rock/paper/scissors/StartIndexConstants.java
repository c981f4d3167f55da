/*
 * Exposes START_INDEX, whose value 0 comes from a static interface method.
 */
package rock.paper.scissors;

public interface StartIndexConstants extends StartIndexBase {
    public static final int START_INDEX = begin$START_INDEX();

    static int begin$START_INDEX() {
        return 0;
    }
}
