package rock.paper.scissors;

/** The target that stands for "save" when it is dispatched. */
public final class SaveTarget {
    public static Object target;

    private SaveTarget() {
    }
}
