/*
 * Rebuilds MarkerOptions from a SafeParcel-encoded Parcel. Fields 2 to 15 are read into locals
 * until the object's end position and passed to the constructor in field-id order. The position is
 * decoded by LatLng.CREATOR, two strings by createString, and the icon binder is passed on
 * unwrapped.
 */
package maps.model.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        String str = null;
        String str2 = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        LatLng latLng = null;
        // Unlike the other zero defaults, field 12 defaults to 0.5 and field 14 to 1.0. A parcel
        // that omits those fields still yields these values, so changing them alters decoded
        // markers.
        float f8 = 0.5f;
        float f9 = 0.0f;
        float f10 = 1.0f;
        boolean z3 = false;
        float f11 = 0.0f;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            // Low 16 bits give the field id; ids outside 2 to 15 are skipped by their length, and
            // a repeated id keeps the last value.
            switch (0xFFFF & readInt) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(
                            parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    z3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    f3 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 12:
                    f8 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 13:
                    f9 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 14:
                    f10 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 15:
                    f11 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Arguments run in field-id order 2 to 15; f8, f9, f10 and f11 hold fields 12 to 15
        // respectively.
        return new MarkerOptions(
                latLng, str, str2, iBinder, f, f2, z, z2, z3, f3,
                f8, f9, f10, f11);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
