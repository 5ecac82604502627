/*
 * Rebuilds a BodyHandlerEntry from a parcel that carries only a strong binder, so the writing side
 * must put exactly that one binder in the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
  @Override
  public BodyHandlerEntry createFromParcel(Parcel in) {
    BodyHandlerEntry mEntry = new BodyHandlerEntry(null);
    // asInterface wraps the received binder as a BodyHandlerBinder, which is stored in l丨Li1LL.
    mEntry.l丨Li1LL = BodyHandlerBinder.Stub.asInterface(in.readStrongBinder());
    return mEntry;
  }

  @Override
  public BodyHandlerEntry[] newArray(int size) {
    return new BodyHandlerEntry[size];
  }
}
