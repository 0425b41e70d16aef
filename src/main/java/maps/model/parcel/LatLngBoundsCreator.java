/*
 * Rebuilds LatLngBounds from a SafeParcel-encoded Parcel. Field 2 and field 3 are each decoded as
 * a LatLng by LatLng.CREATOR inside a loop bounded by the object's end position. They become the
 * first and second constructor arguments.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i = 0xFFFF & readInt;
            // Unknown ids are skipped by their length; a repeated id 2 or 3 replaces the earlier
            // corner.
            if (i != 2) {
                if (i != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    latLng2 = SafeParcelReader.createParcelable(
                            parcel, readInt, LatLng.CREATOR);
                }
            } else {
                latLng = SafeParcelReader.createParcelable(
                        parcel, readInt, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // A corner whose field is absent is passed as null.
        return new LatLngBounds(latLng, latLng2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }
}
