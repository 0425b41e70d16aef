/*
 * Rebuilds a PatternItem from a SafeParcel-encoded Parcel. It reads an int from field 2 and a
 * boxed float from field 3, skips other fields, and passes both values to the constructor.
 */
package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.maps.model.PatternItem;

public final class PatternItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The float is boxed so that a missing field 3 reaches the constructor as null instead of
        // 0.
        Float f = null;
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i2 = 0xFFFF & readInt;
            // Nested tests act as a switch on ids 2 and 3; an absent field 2 leaves the int at 0.
            if (i2 != 2) {
                if (i2 != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    f = SafeParcelReader.readFloatObject(parcel, readInt);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        return new PatternItem(i, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PatternItem[i];
    }
}
