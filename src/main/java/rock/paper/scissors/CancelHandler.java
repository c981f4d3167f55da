package rock.paper.scissors;

/** Runs when a suspended call is cancelled; invoke takes the cause and returns EmptyResult. */
public abstract class CancelHandler {
    public abstract void onCancel(Throwable cause);

    public Object invoke(Object cause) {
        // A cause that isn't a Throwable throws ClassCastException here.
        onCancel((Throwable) cause);
        return EmptyResult.INSTANCE;
    }
}
