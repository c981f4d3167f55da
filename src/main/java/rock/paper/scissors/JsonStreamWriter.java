/*
 * Base for a streaming JSON writer: parallel scope, name and index stacks, each with room for 32
 * entries, track nesting, and getPath renders them through ApiClient.buildPath.
 */
package rock.paper.scissors;

import java.io.Closeable;
import java.io.Flushable;

public abstract class JsonStreamWriter
implements Closeable, Flushable {
    /**
     * Number of live entries in the three stacks; at zero, popScope reports the writer as closed.
     */
    public int stackSize = 0;
    public int[] scopes = new int[32];
    public String[] names = new String[32];
    public int[] indices = new int[32];


    public boolean lenient;
    public boolean htmlSafe;
    public boolean serializeNulls;

    public abstract JsonWriterChain endObject();


    public abstract JsonWriterChain beginArray();

    public abstract JsonWriterChain endArray();

    public abstract JsonWriterChain nullValue();

    public abstract JsonWriterChain value(String value);

    public abstract JsonWriterChain value(long value);


    public abstract JsonWriterChain name(String name);


    /**
     * Returns the innermost scope without removing it, so stackSize stays the same, and throws
     * when the stack is empty.
     */
    public final int popScope() {
        int size = this.stackSize;
        if (size == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return this.scopes[size - 1];
    }

    public int pendingNameIndex = -1;

    public final String getPath() {
        return ApiClient.buildPath(this.stackSize, this.scopes, this.names, this.indices);
    }

}
