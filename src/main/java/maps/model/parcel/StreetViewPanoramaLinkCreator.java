/*
 * Rebuilds a StreetViewPanoramaLink from a safe-parcel by walking its tagged fields up to the end
 * given by the object header, keeping the pano id string (id 2) and the bearing (id 3) and
 * skipping the rest.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.StreetViewPanoramaLink;

public final class StreetViewPanoramaLinkCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String panoId = null;
        float bearing = 0.0f;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 65535;
            if (fieldId == 2) {
                panoId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bearing = SafeParcelReader.readFloat(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If a field is absent, panoId stays null and bearing stays 0.0f; a repeated id keeps the
        // last value read.
        return new StreetViewPanoramaLink(panoId, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaLink[size];
    }
}
