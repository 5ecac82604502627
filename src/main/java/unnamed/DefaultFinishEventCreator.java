/*
 * Rebuilds DefaultFinishEvent objects during Parcelable unmarshalling. createFromParcel hands the
 * parcel to DefaultFinishEvent.I1I, and newArray allocates a typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultFinishEvent;

public final class DefaultFinishEventCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return createEvent(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newEventArray(size);
    }

    public DefaultFinishEvent createEvent(Parcel in) {
        return DefaultFinishEvent.I1I(in);
    }

    public DefaultFinishEvent[] newEventArray(int size) {
        return new DefaultFinishEvent[size];
    }

}
