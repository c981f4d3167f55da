package rock.paper.scissors;

/** Which Base64 alphabet a table is built from. */
public enum Base64Mode {
    /**
     * The only alphabet here; there is no URL-safe mode.
     */
    STANDARD
}
