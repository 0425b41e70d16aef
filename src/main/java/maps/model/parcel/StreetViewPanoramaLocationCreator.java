/*
 * Rebuilds a StreetViewPanoramaLocation from a safe-parcel. The header gives the end position, and
 * each tagged field up to it fills the link array, the position or the pano id, with nested values
 * built by their own CREATOR objects.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanoramaLocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        StreetViewPanoramaLink[] links = null;
        LatLng position = null;
        String panoId = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 65535;
            if (fieldId == 2) {
                // The array elements and the LatLng are decoded by the CREATORs of their own
                // types, so their byte layout is set there, not here.
                links = SafeParcelReader.createTypedArray(parcel, header, StreetViewPanoramaLink.CREATOR);
            } else if (fieldId == 3) {
                position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                panoId = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any of the three values reaches the constructor as null when its field was not written.
        return new StreetViewPanoramaLocation(links, position, panoId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaLocation[size];
    }
}
