package rock.paper.scissors;

/**
 * A font provider's answer: resultCode 0 when it found the font (1: provider not found), and
 * the font files.
 */
public final class FontInfo {
    public final int resultCode;
    public final FontEntry[] entries;

    /**
     * The entries array is kept as given, not copied.
     */
    public FontInfo(int resultCode, FontEntry[] entries) {
        this.resultCode = resultCode;
        this.entries = entries;
    }
}
