/*
 * Rebuilds a WakeLockEvent from a Parcel in the safe-parcel layout: it reads one field header at a
 * time until the recorded end position, routes each field by the id taken from its header into a
 * local, then passes the locals to the constructor. Fields missing from the parcel keep their
 * defaults, so a parcel holding only ids 1 and 2 gives an event whose strings and list are null,
 * other numbers zero and flag false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the read loop, and the check after the loop uses the same value.
        int end = SafeParcelReader.丨丨(parcel);
        int eventType = 0;
        int flags = 0;
        int collectionSize = 0;
        int eventId = 0;
        long timeMillis = 0L;
        long uptimeMs = 0L;
        long elapsedRealtime = 0L;
        String processName = null;
        ArrayList<String> collectionData = null;
        String eventKey = null;
        String callerId = null;
        String region = null;
        String timeZone = null;
        boolean countFlag = false;
        float cpuUsage = 0.0f;

        // Fields can come in any order, since each is routed by its id, and a repeated id
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.丨l丨(parcel);
            switch (SafeParcelReader.I11li1(header)) {
                case 1:
                    eventType = SafeParcelReader.L丨lLLL(parcel, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.LL1IL(parcel, header);
                    break;
                case 4:
                    processName = SafeParcelReader.Lil(parcel, header);
                    break;
                case 5:
                    flags = SafeParcelReader.L丨lLLL(parcel, header);
                    break;
                case 6:
                    collectionData = SafeParcelReader.ll丨L1ii(parcel, header);
                    break;
                case 8:
                    uptimeMs = SafeParcelReader.LL1IL(parcel, header);
                    break;
                case 10:
                    callerId = SafeParcelReader.Lil(parcel, header);
                    break;
                case 11:
                    collectionSize = SafeParcelReader.L丨lLLL(parcel, header);
                    break;
                case 12:
                    eventKey = SafeParcelReader.Lil(parcel, header);
                    break;
                case 13:
                    region = SafeParcelReader.Lil(parcel, header);
                    break;
                case 14:
                    eventId = SafeParcelReader.L丨lLLL(parcel, header);
                    break;
                case 15:
                    cpuUsage = SafeParcelReader.llliI(parcel, header);
                    break;
                case 16:
                    elapsedRealtime = SafeParcelReader.LL1IL(parcel, header);
                    break;
                case 17:
                    timeZone = SafeParcelReader.Lil(parcel, header);
                    break;
                case 18:
                    countFlag = SafeParcelReader.丨lL(parcel, header);
                    break;
                // Ids with no case here, such as 3, 7 and 9, reach this default call and set no
                // local.
                default:
                    SafeParcelReader.丨丨LLlI1(parcel, header);
                    break;
            }
        }

        SafeParcelReader.iIlLiL(parcel, end);
        // Constructor order differs from id order: the value read under id 11 is the third
        // argument, and the one under id 4 is the fourth.
        return new WakeLockEvent(
                eventType, timeMillis, collectionSize, processName, flags,
                collectionData, eventKey, uptimeMs, eventId, callerId,
                region, cpuUsage, elapsedRealtime, timeZone, countFlag
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a WakeLockEvent-typed array of the requested length, filled with nulls.
        return new WakeLockEvent[size];
    }
}
