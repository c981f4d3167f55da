/*
 * Three constructors fill delegate, codepoint and flags for a plain codepoint node, an
 * EditText-backed node or an array container.
 */
package rock.paper.scissors;

import android.widget.EditText;

public final class InputNode {
    public Object delegate;
    public int codepoint;
    public int flags;

    public InputNode(int codepoint, int bufferSize) {
        this.delegate = null;
        this.codepoint = codepoint;
        // Keeps the low three bits of bufferSize and maps 0 to 8, so flags lies in 1..8: 10 gives
        // 2, 16 gives 8.
        int neededFlags = bufferSize & 7;
        this.flags = neededFlags == 0 ? 8 : neededFlags;
    }

    public InputNode(EditText editText) {
        this.codepoint = Integer.MAX_VALUE;
        this.flags = 0;
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        this.delegate = new EditTextAccessor(editText);
    }

    public InputNode(int neededWidth) {
        switch (neededWidth) {
            case 2:
                this.delegate = new InputNode[256];
                this.codepoint = 0;
                this.flags = 0;
                return;
            default:
                // Widths other than 2 leave codepoint and flags at their default 0.
                this.delegate = new Object[16];
                return;
        }
    }
}
