/*
 * Rebuilds MapStyleOptions from a SafeParcel-encoded Parcel. It keeps only the string in field 2,
 * skips every other field, and passes the string to the constructor.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.MapStyleOptions;

public final class MapStyleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str2 = null;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        // Loops until the position reaches the end from the header; the same bound is then checked
        // by ensureAtEnd.
        while (true) {
            if (parcel.dataPosition() >= i1) {
                break;
            }
            int readInt = parcel.readInt();
            if ((0xFFFF & readInt) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str2 = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // If field 2 never appeared, the constructor receives null.
        return new MapStyleOptions(str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MapStyleOptions[i];
    }
}
