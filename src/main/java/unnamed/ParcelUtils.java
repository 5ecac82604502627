package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static final ClassLoader CLASS_LOADER;

    static {
        CLASS_LOADER = ParcelUtils.class.getClassLoader();
    }


    /**
     * Read the data from {@code parcel} to a new object.
     */
    public static <T extends Parcelable> T readParcelable(
            Parcel parcel, Parcelable.Creator<T> creator) {
        // A leading int of zero marks null. Any other value is consumed, and the creator then
        // reads the object from the following data.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Write an interface to {@code parcel}.
     */
    public static void writeInterface(final Parcel parcel, IInterface interfaceVal) {
        // A null interface writes a null binder, so the reading side gets null as well.
        if (null == interfaceVal) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(interfaceVal.asBinder());
        }
    }
}
