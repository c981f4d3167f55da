package rock.paper.scissors;

/**
 * Walks the emoji trie one code point at a time. getEmojiType answers 1 (no emoji here: move on),
 * 2 (an emoji may go on: take the code point) or 3 (an emoji ended before this code point: lastEmojiNode
 * holds its node, and the code point is to be looked at again).
 */
public final class EmojiTokenizer {
    private static final int TEXT_STYLE = 0xFE0E;
    private static final int EMOJI_STYLE = 0xFE0F;

    public final EmojiTrieNode root;
    /** The node of the emoji found last. */
    public EmojiTrieNode lastEmojiNode;
    /** The node reached so far. */
    public EmojiTrieNode chunk;
    /** 1 between emoji, 2 while walking one. */
    public int state = 1;
    /** How many code points the walk has taken. */
    public int count;
    private int lastCodePoint;

    public EmojiTokenizer(EmojiTrieNode root) {
        this.root = root;
        this.chunk = root;
    }

    public int getEmojiType(int codePoint) {
        int type;
        EmojiTrieNode node = chunk.get(codePoint);
        // While walking, a code point with no child in the trie either ends the pending emoji or
        // drops it.
        if (state == 2) {
            if (node != null) {
                chunk = node;
                count++;
                type = 2;
            } else if (codePoint == TEXT_STYLE) {
                type = reset();
            } else if (codePoint == EMOJI_STYLE) {
                type = 2;
            } else if (chunk.target != null && (count > 1 || isFinished())) {
                lastEmojiNode = chunk;
                reset();
                type = 3;
            } else {
                type = reset();
            }
        } else if (node == null) {
            // Between emoji, a code point with no child of the root is passed over.
            type = reset();
        } else {
            state = 2;
            chunk = node;
            count = 1;
            type = 2;
        }
        // Recorded after every call, so isFinished always looks at the code point before the next
        // one.
        lastCodePoint = codePoint;
        return type;
    }

    /** A lone code point counts as an emoji only when the emoji style selector followed it. */
    public boolean isFinished() {
        return lastCodePoint == EMOJI_STYLE;
    }

    private int reset() {
        state = 1;
        chunk = root;
        count = 0;
        return 1;
    }
}
