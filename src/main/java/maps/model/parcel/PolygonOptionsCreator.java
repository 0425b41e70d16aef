/*
 * Rebuilds PolygonOptions from a SafeParcel-encoded Parcel. The outline, holes, numbers, flags and
 * pattern in fields 2 to 12 are read into locals until the object's end position and then handed
 * to the constructor in field-id order. The holes in field 3 are read by Parcel.readList and not
 * by a SafeParcelReader helper.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        // The holes list starts empty rather than null, so the constructor receives a list even
        // when field 3 is absent. By contrast, the outline and pattern lists stay null when
        // missing.
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        float f = 0;
        int i = 0;
        int i2 = 0;
        float f2 = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        int i3 = 0;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 2:
                    arrayList = SafeParcelReader.createTypedList(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    // Parcel.readList uses this class loader to resolve the classes of the stored
                    // elements.
                    ClassLoader classLoader = PolygonOptionsCreator.class.getClassLoader();
                    // readSize gives the byte length of the field body, and dataPosition marks
                    // where that body starts.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    // An empty field leaves the hole list untouched
                    if (size != 0) {
                        // readList appends to the existing list, so a second field 3 adds its
                        // holes after the first one's.
                        parcel.readList(arrayList3, classLoader);
                        // Jumps to the byte just past the field body, e.g. a start of 100 and size
                        // 40 give 140, so the next header is read at the right place whatever
                        // readList consumed.
                        parcel.setDataPosition(dataPosition + size);
                    }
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
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 12:
                    arrayList2 = SafeParcelReader.createTypedList(parcel, readInt, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // Arguments follow field ids 2 to 12; the holes list from field 3 is second.
        return new PolygonOptions(
                arrayList, arrayList3, f, i, i2, f2,
                z, z2, z3, i3, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PolygonOptions[i];
    }
}
