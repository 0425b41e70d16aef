/*
 * Rebuilds TileOverlayOptions from a safe-parcel. Tagged fields up to the object end supply a
 * binder (id 2), visibility (id 3), z-index (id 4), fade-in (id 5) and transparency (id 6), which
 * are handed to the constructor in that order.
 */
package maps.model.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        float zIndex = 0.0f;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float transparency = 0.0f;
        // Defaults apply when a field is absent: fadeIn starts true while visible starts false,
        // and both floats start at 0.0f.
        boolean fadeIn = true;
        boolean visible = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 65535;
            if (fieldId == 2) {
                // The raw IBinder is read as is; no interface is attached to it here.
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                visible = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                zIndex = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 5) {
                fadeIn = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 6) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                transparency = SafeParcelReader.readFloat(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TileOverlayOptions(iBinder, visible, zIndex, fadeIn, transparency);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}
