package rock.paper.scissors;

/** A numbered mode; FileCopier keeps mode 0 and mode 1. */
public final class Mode {
    /**
     * Any int is accepted; nothing here limits it to 0 and 1.
     */
    public final int value;

    public Mode(int value) {
        this.value = value;
    }
}
