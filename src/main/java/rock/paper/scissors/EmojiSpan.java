package rock.paper.scissors;

/** Marks a stretch of text as one emoji, the one its metadata names. */
public final class EmojiSpan {
    /**
     * The metadata of the trie node the match ended on.
     */
    public final Object target;

    public EmojiSpan(Object target) {
        this.target = target;
    }
}
