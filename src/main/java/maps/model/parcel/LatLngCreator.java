/*
 * Rebuilds a LatLng from a SafeParcel-encoded Parcel. Field 2 becomes the first double and field 3
 * the second. Other fields are skipped, and decoding ends at the end position given by the object
 * header.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field gives 0.0, so an empty object decodes to LatLng(0.0, 0.0).
        double d = 0;
        double d2 = 0;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i = 0xFFFF & readInt;
            if (i != 2) {
                if (i != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    d2 = SafeParcelReader.readDouble(parcel, readInt);
                }
            } else {
                d = SafeParcelReader.readDouble(parcel, readInt);
            }
        }
        // Confirms that reading stopped exactly at the object's end before the value is built.
        SafeParcelReader.ensureAtEnd(parcel, i1);
        return new LatLng(d, d2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}
