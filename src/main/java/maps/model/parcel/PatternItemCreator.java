package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.maps.model.PatternItem;

/**
 * Rebuilds a PatternItem from an int (field 2) and a nullable Float (field 3).
 */
public final class PatternItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Remains null when field 3 is absent, so the item gets null rather than 0.0f.
        Float f = null;
        int i1 = AppCompatDelegateImpl.i.i1(parcel);
        int i = 0;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i2 = 0xFFFF & readInt;
            if (i2 != 2) {
                if (i2 != 3) {
                    AppCompatDelegateImpl.i.e1(parcel, readInt);
                } else {
                    f = AppCompatDelegateImpl.i.H0(parcel, readInt);
                }
            } else {
                i = AppCompatDelegateImpl.i.J0(parcel, readInt);
            }
        }
        AppCompatDelegateImpl.i.J(parcel, i1);
        return new PatternItem(i, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PatternItem[i];
    }
}
