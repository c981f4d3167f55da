package rock.paper.scissors;

import java.util.HashMap;

/** A node of the emoji trie: its children by code point, and the emoji that ends here, if any. */
public final class EmojiTrieNode {
    /**
     * Keyed by whole code points, so a surrogate pair is a single step.
     */
    public final HashMap<Integer, EmojiTrieNode> children = new HashMap<>();
    /**
     * Null where no emoji ends at this node.
     */
    public Object target;

    public EmojiTrieNode get(int codePoint) {
        return children.get(codePoint);
    }
}
