package rock.paper.scissors;

/** The loaded emoji metadata: its table and the root of the trie built from it. */
public final class EmojiMetadataStore {
    public final EmojiMetadataList metadataList;
    /**
     * The trie root that each EmojiTokenizer starts its walk from.
     */
    public final EmojiTrieNode data;

    public EmojiMetadataStore(EmojiMetadataList metadataList, EmojiTrieNode data) {
        this.metadataList = metadataList;
        this.data = data;
    }
}
