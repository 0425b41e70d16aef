/*
 * Rebuilds GroundOverlayOptions from a SafeParcel-encoded Parcel. Twelve fields, ids 2 to 13, are
 * read into locals until the object's end position and then passed to the constructor in field-id
 * order. The image binder from field 2 is passed on as a raw IBinder. Nested positions are decoded
 * by the LatLng and LatLngBounds CREATORs.
 */
package maps.model.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every float defaults to 0.0, the booleans to false, and the binder, position and bounds
        // to null when their field is absent.
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        float f = 0.0f;
        float f2 = 0.0f;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        float f5 = 0.0f;
        float f6 = 0.0f;
        float f7 = 0.0f;
        float f8 = 0.0f;
        float f9 = 0.0f;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            // Local names do not follow field ids: f8 holds field 7 and f5 holds field 8. Any
            // change to this switch must keep each id tied to the same constructor argument.
            switch (0xFFFF & readInt) {
                case 2:
                    // The binder is kept as an IBinder and is not wrapped into an IObjectWrapper
                    // here.
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 3:
                    latLng = SafeParcelReader.createParcelable(
                            parcel, readInt, LatLng.CREATOR);
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 5:
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.createParcelable(
                            parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case 7:
                    f8 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 8:
                    f5 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 9:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    f6 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 11:
                    f7 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 12:
                    f9 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 13:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Arguments follow field ids 2 to 13 in order, so f8 (field 7) comes before f5 (field 8).
        return new GroundOverlayOptions(
                iBinder, latLng, f, f2, latLngBounds,
                f8, f5, z, f6, f7, f9, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GroundOverlayOptions[i];
    }
}
