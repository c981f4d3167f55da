package rock.paper.scissors;

/**
 * Ignores both the input and the notifier and always returns TransformResults.FIXED.
 */
public final class ConstantTransform implements Transform {
    public static final ConstantTransform INSTANCE = new ConstantTransform();

    @Override
    public final Object transform(Object obj, Notifier notifier) {
        return TransformResults.FIXED;
    }
}
