/*
 * Rebuilds CircleOptions from a SafeParcel-encoded Parcel. Fields 2 to 10 are decoded into locals
 * inside a loop bounded by the object's end position, and the locals are then passed to the
 * constructor in field-id order. Nested LatLng and PatternItem values are decoded by their own
 * CREATORs.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults for fields absent from the parcel: false for the booleans, null for the centre
        // and the pattern list, and 0 for the numbers.
        boolean z = false;
        ArrayList arrayList = null;
        boolean z2 = false;
        LatLng latLng = null;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        float f = 0;
        int i2 = 0;
        float f3 = 0;
        double d = 0;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            // The field id is the header's low 16 bits. A later duplicate of an id replaces the
            // earlier value, and unknown ids are skipped by their length so that newer senders can
            // add fields.
            switch (0xFFFF & readInt) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(
                            parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    d = SafeParcelReader.readDouble(parcel, readInt);
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 5:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    f3 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 8:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    // Decodes every element of field 10 with PatternItem.CREATOR; if field 10 is
                    // absent the list stays null.
                    arrayList = SafeParcelReader.createTypedList(
                            parcel, readInt, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Arguments follow field-id order 2 to 10. Reordering them here swaps values, such as the
        // two ints from fields 5 and 6, without any error being raised.
        return new CircleOptions(
                latLng, d, f, i, i2, f3, z2, z, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CircleOptions[i];
    }
}
