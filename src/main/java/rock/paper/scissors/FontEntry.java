package rock.paper.scissors;

import android.provider.FontsContract;

/**
 * One font file a provider answered with; statusCode 0 when it can be used.
 */
public final class FontEntry {
    public final FontsContract.FontInfo info;
    public final int statusCode;

    public FontEntry(FontsContract.FontInfo info) {
        this.info = info;
        // Read once from the info's result code when the entry is built.
        this.statusCode = info.getResultCode();
    }
}
