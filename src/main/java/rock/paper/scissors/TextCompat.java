package rock.paper.scissors;

/** The process's emoji support, once set up: its processor and whether its metadata has loaded. */
public final class TextCompat {
    /**
     * Volatile so that an instance set on one thread is seen on the others.
     */
    public static volatile TextCompat instance;

    public final EmojiSpanProcessor processor;
    /** 0 while loading, 1 once loaded, 2 when loading failed. */
    public volatile int loadState;

    public TextCompat(EmojiSpanProcessor processor) {
        this.processor = processor;
    }

    public static TextCompat get() {
        TextCompat compat = instance;
        if (compat == null) {
            // Throws until instance has been set, so setup must come first.
            throw new IllegalStateException("TextCompat is not set up");
        }
        return compat;
    }

    public int getLoadState() {
        return loadState;
    }
}
