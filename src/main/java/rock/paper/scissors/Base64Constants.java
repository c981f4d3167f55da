package rock.paper.scissors;

public abstract class Base64Constants {

    /**
     * Table built from the standard alphabet, whose last two characters are '+' and '/'.
     */
    public static final byte[] standardAlphabet;

    static {
        standardAlphabet = Base64Table.createTable("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").table;
        // The URL-safe table is built but its result is not kept
        Base64Table.createTable("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
