/*
 * Rebuilds a CameraPosition from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to learn where the object ends, walks the field headers up to that point, keeps each
 * recognised field in a local, and passes the locals to the constructor. newArray supplies the
 * typed array that Parcelable needs.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object ends; the loop must stop there so that a
        // following object in the same parcel is not consumed.
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        LatLng latLng = null;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            // Only the low 16 bits pick the field, e.g. header 0x00040003 gives field 3. Ids other
            // than 2 to 5 are skipped by their length, and a repeated id overwrites the earlier
            // value.
            switch (0xFFFF & readInt) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(
                            parcel, readInt, LatLng.CREATOR );
                    break;
                case 3:
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 4:
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 5:
                    f3 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Fields missing from the parcel reach the constructor as a null LatLng and 0.0 for each
        // float.
        return new CameraPosition(latLng, f, f2, f3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CameraPosition[i];
    }
}
