/*
 * Rebuilds PolylineOptions from a SafeParcel-encoded Parcel. Fields 2 to 12 are read into locals
 * until the object's end position and passed to the constructor in field-id order. Point and
 * pattern lists are decoded by the LatLng and PatternItem CREATORs, and the two end caps by
 * Cap.CREATOR.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public final class PolylineOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Caps and lists stay null, the booleans false, and the numbers 0 when their field is
        // absent.
        Cap cap = null;
        Cap cap2 = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        int i = 0;
        int i3 = 0;
        float f = 0.0f;
        ArrayList list = null;
        ArrayList list2 = null;
        float f3 = 0.0f;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i2 = 0xFFFF & readInt;
            // Field 12 is tested before the switch, which has the same effect as a case 12; the
            // switch covers ids 2 to 11.
            if (i2 == 12) {
                list = SafeParcelReader.createTypedList(
                        parcel, readInt, PatternItem.CREATOR);
            } else {
                // Local names do not follow ids: z2 is field 6, z3 is field 7 and z is field 8.
                // Any edit must keep each id bound to the same constructor argument.
                switch (i2) {
                    case 2:
                        list2 = SafeParcelReader.createTypedList(
                                parcel, readInt, LatLng.CREATOR);
                        break;
                    case 3:
                        f = SafeParcelReader.readFloat(parcel, readInt);
                        break;
                    case 4:
                        i = SafeParcelReader.readInt(parcel, readInt);
                        break;
                    case 5:
                        f3 = SafeParcelReader.readFloat(parcel, readInt);
                        break;
                    case 6:
                        z2 = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    case 7:
                        z3 = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    case 8:
                        z = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    case 9:
                        // Fields 9 and 10 are the two caps, each decoded by Cap.CREATOR; a missing
                        // cap stays null.
                        cap = SafeParcelReader.createParcelable(
                                parcel, readInt, Cap.CREATOR);
                        break;
                    case 10:
                        cap2 = SafeParcelReader.createParcelable(
                                parcel, readInt, Cap.CREATOR);
                        break;
                    case 11:
                        i3 = SafeParcelReader.readInt(parcel, readInt);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Arguments run in field-id order 2 to 12, so list2 (points, field 2) comes first and list
        // (pattern, field 12) comes last.
        return new PolylineOptions(list2, f, i, f3, z2, z3, z,
                cap, cap2, i3, list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PolylineOptions[i];
    }
}
