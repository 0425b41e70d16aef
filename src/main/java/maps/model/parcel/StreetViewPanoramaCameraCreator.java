/*
 * Rebuilds a StreetViewPanoramaCamera from a safe-parcel. createFromParcel reads the object header
 * to learn where the object's data ends, then loops over tagged fields up to that position,
 * keeping zoom, tilt and bearing and skipping every other id, and finally checks that it stopped
 * exactly at the end.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        float zoom = 0.0f;
        float tilt = 0.0f;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float bearing = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, so a header of 0x00040002 yields id
            // 2 and is read as zoom.
            int fieldId = header & 65535;
            if (fieldId == 2) {
                zoom = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 3) {
                tilt = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bearing = SafeParcelReader.readFloat(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaCamera(zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaCamera[size];
    }
}
