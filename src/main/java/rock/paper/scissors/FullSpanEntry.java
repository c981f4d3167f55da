/*
 * Parcelable record of a position, a gap direction, an unwanted-gap flag and optional per-span
 * gaps. writeToParcel and the Parcel constructor must keep the same field order, because each
 * reads back exactly what the other wrote.
 */
package rock.paper.scissors;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanEntry implements Parcelable {
    public static final Parcelable.Creator<FullSpanEntry> CREATOR = new IndexedParcelCreator(8);
    public int gapDir;
    public int gapPerSpan[];
    public boolean hasUnwantedGapAfter;
    public int position;

    public FullSpanEntry(Parcel parcel) {
        position = parcel.readInt();
        gapDir = parcel.readInt();
        // The flag travels as an int: 1 means true, and any other value means false.
        hasUnwantedGapAfter = parcel.readInt() == 1;
        int length = parcel.readInt();
        // A length of 0 leaves gapPerSpan null. For example, the gaps {3, 5} are written as 2
        // followed by the two ints and read back into a new two-element array.
        if (length > 0) {
            int[] gaps = new int[length];
            gapPerSpan = gaps;
            parcel.readIntArray(gaps);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + position + ", mGapDir=" + gapDir + ", mHasUnwantedGapAfter=" + hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(gapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(gapDir);
        parcel.writeInt(hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = this.gapPerSpan;
        // Null and empty arrays are both written as length 0, so an empty array comes back as
        // null.
        if (gaps == null || gaps.length <= 0) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(gaps.length);
        parcel.writeIntArray(this.gapPerSpan);
    }
}
