package rock.paper.scissors;

/**
 * An adapter that reads and writes an object field by field through reflection.
 */
public abstract class ReflectiveValueAdapter extends ValueAdapter {
}
