/*
 * Rebuilds a StreetViewSource from a safe-parcel whose only field read is the int type with id 2;
 * every other field id is skipped.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewSourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 65535) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                type = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Stops the read with an error if the position is not exactly at end; type stays 0 when
        // field 2 is missing.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewSource(type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewSource[size];
    }
}
