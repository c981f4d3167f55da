package rock.paper.scissors;

import android.os.Parcel;
import android.os.Parcelable;

/** Builds ArchiveState from its parcel (kind 1, the one kind its caller makes). */
public final class ArchiveCreator implements Parcelable.ClassLoaderCreator<ArchiveState> {
    public final int kind;

    public ArchiveCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ArchiveState createFromParcel(Parcel parcel, ClassLoader loader) {
        // The platform calls this form when it has a class loader, which is handed on for nested
        // values.
        return new ArchiveState(parcel, loader);
    }

    @Override
    public ArchiveState createFromParcel(Parcel parcel) {
        return new ArchiveState(parcel, null);
    }

    @Override
    public ArchiveState[] newArray(int size) {
        // Entries start null for the platform to fill.
        return new ArchiveState[size];
    }
}
