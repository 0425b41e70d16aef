/*
 * Rebuilds a VisibleRegion from a safe-parcel. The object header gives the end position, and a
 * switch on each field id fills the four corner LatLngs (ids 2 to 5) and the LatLngBounds (id 6),
 * each decoded by its type's own CREATOR. Unknown ids are skipped, so extra fields do not break
 * reading.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the field id in the low 16 bits; a header whose low half is
            // 4 fills farLeft, and one whose low half is 7 falls to default.
            switch (header & 65535) {
                case 2:
                    nearLeft = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    nearRight = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    farLeft = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    farRight = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any corner or bounds not found in the parcel reaches the constructor as null.
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VisibleRegion[size];
    }
}
