/*
 * Value object for one list diff step (kind, two positions and a payload), with equality, hashing
 * and a short debug string.
 */
package rock.paper.scissors;

public final class DiffOperation {
    public DiffOperation(Object payload, int operation, int startPos, int count) {
        this.kind = operation;
        this.fromPosition = startPos;
        this.toPosition = count;
        this.payload = payload;
    }

    public int kind;

  public   int fromPosition;

   public int toPosition;

    public Object payload;

    /**
     * Equal when kind, both positions and payload match; payloads are compared with equals, and
     * two null payloads count as a match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffOperation)) {
            return false;
        }
        DiffOperation op = (DiffOperation) obj;
        if (this.kind != op.kind) {
            return false;
        }
        else if (this.kind == 8 && Math.abs(this.toPosition - this.fromPosition) == 1
                && this.toPosition == op.fromPosition && this.fromPosition == op.toPosition) {
            // A kind-8 move between adjacent positions equals its reverse whatever the payloads,
            // e.g. (8, from 3, to 4) equals (8, from 4, to 3).
            return true;
        }
        if (this.toPosition != op.toPosition) {
            return false;
        }
        if (this.fromPosition != op.fromPosition) {
            return false;
        }
        Object obj1 = this.payload;
        if (obj1 != null) {
            if (!obj1.equals(op.payload)) {
                return false;
            }
        }
        else if (op.payload != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (((this.kind * 31) + this.fromPosition) * 31) + this.toPosition;
    }

    public final String toString() {
        int i = this.kind;
        String str;
        // Kinds 1, 2, 4 and 8 print as add, rm, up and mv; any other kind prints as ??.
        if (i == 1)
        {
            str = "add";
        }
        else {
            if (i == 2)
            {

                str = "rm";
            }
            else {
                str = i != 4 ? i != 8 ? "??" : "mv" : "up";
            }
        }
        // Starts with the identity hash in hex, so two equal operations still print differently.
        return Integer.toHexString(System.identityHashCode(this)) + "[" + str + ",s:" + this.fromPosition + "c:" + this.toPosition + ",p:" + this.payload + "]";
    }
}
