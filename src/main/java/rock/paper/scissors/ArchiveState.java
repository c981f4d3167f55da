/*
 * Saved view state that stores a slot number and a loaded flag after the superclass state, and is
 * recreated through CREATOR.
 */
package rock.paper.scissors;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class ArchiveState extends AbsSavedState {
   public static final Parcelable.Creator<ArchiveState> CREATOR = new ArchiveCreator(1);
   public boolean loaded;
   public int slot;

   /**
    * Reads the slot and then the flag, the same order writeToParcel writes them; any nonzero int
    * is read as true.
    */
   public ArchiveState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.slot = parcel.readInt();
      boolean loaded;
      if (parcel.readInt() != 0) {
         loaded = true;
      } else {
         loaded = false;
      }

      this.loaded = loaded;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The superclass state goes first because the AbsSavedState parcel constructor reads it
      // before the slot.
      parcel.writeParcelable(this.getSuperState(), flags);
      parcel.writeInt(this.slot);
      // The boolean is stored as int 1 or 0.
      byte loadedValue = 0;
      if (this.loaded) {
         loadedValue = 1;
      }

      parcel.writeInt(loadedValue);
   }
}
