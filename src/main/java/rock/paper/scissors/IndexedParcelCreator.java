package rock.paper.scissors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator shared by several parcelables; kind picks the type (8: FullSpanEntry).
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 8:
                return new FullSpanEntry(parcel);
            // Any kind but 8 fails at once, here and in newArray, instead of returning null.
            default:
                throw new IllegalStateException("no parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 8:
                // The array is typed, so callers can cast it to FullSpanEntry[].
                return new FullSpanEntry[size];
            default:
                throw new IllegalStateException("no parcelable of kind " + this.kind);
        }
    }
}
