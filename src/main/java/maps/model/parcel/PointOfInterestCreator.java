/*
 * Rebuilds a PointOfInterest from a SafeParcel-encoded Parcel. Field 2 is a LatLng decoded by
 * LatLng.CREATOR, and fields 3 and 4 are strings. Each is stored in a local and passed to the
 * constructor in that order.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PointOfInterestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        String str2 = null;
        LatLng latLng = null;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i2 = 0xFFFF & readInt;
            // Ids other than 2, 3 and 4 are skipped by their length; a repeated id replaces the
            // earlier value.
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        str2 = SafeParcelReader.createString(parcel, readInt);
                    }
                } else {
                    str = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Any field absent from the parcel is passed as null.
        return new PointOfInterest(latLng, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PointOfInterest[i];
    }
}
