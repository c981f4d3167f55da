package rock.paper.scissors;

import java.nio.ByteBuffer;

/** The emoji metadata table, read from its flatbuffer: the table starts at position in buffer. */
public final class EmojiMetadataList {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Where the field with this vtable offset lies, relative to the table; 0 when it is absent. */
    public int offset(int vtableOffset) {
        // A flatbuffer table starts with a signed offset back to its vtable, whose first short is
        // the vtable's length in bytes.
        int vtable = position - buffer.getInt(position);
        // Offsets at or past that length name fields this table lacks, so they count as absent.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
