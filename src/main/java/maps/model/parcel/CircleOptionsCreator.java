package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;

/**
 * Rebuilds CircleOptions from fields 2 to 10. The constructor arguments follow field number order,
 * not the variable names.
 */
public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;
        // Stays null if field 10 is absent, so the options receive null rather than an empty list.
        ArrayList arrayList = null;
        boolean z2 = false;
        LatLng latLng = null;
        int i1 = AppCompatDelegateImpl.i.i1(parcel);
        int i = 0;
        float f = 0;
        int i2 = 0;
        float f3 = 0;
        double d = 0;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the field. Numbers not listed here, including 1, take the
            // default branch.
            switch (0xFFFF & readInt) {
                case 2:
                    latLng = AppCompatDelegateImpl.i.C(
                            parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    d = AppCompatDelegateImpl.i.F0(parcel, readInt);
                    break;
                case 4:
                    f = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 5:
                    i = AppCompatDelegateImpl.i.J0(parcel, readInt);
                    break;
                case 6:
                    i2 = AppCompatDelegateImpl.i.J0(parcel, readInt);
                    break;
                case 7:
                    f3 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 8:
                    z2 = AppCompatDelegateImpl.i.C0(parcel, readInt);
                    break;
                case 9:
                    z = AppCompatDelegateImpl.i.C0(parcel, readInt);
                    break;
                case 10:
                    arrayList = AppCompatDelegateImpl.i.H(
                            parcel, readInt, PatternItem.CREATOR);
                    break;
                default:
                    AppCompatDelegateImpl.i.e1(parcel, readInt);
                    break;
            }
        }
        AppCompatDelegateImpl.i.J(parcel, i1);
        // z2 holds field 8 and z holds field 9, so swapping them would exchange the two flags
        // without a compile error.
        return new CircleOptions(
                latLng, d, f, i, i2, f3, z2, z, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CircleOptions[i];
    }
}
