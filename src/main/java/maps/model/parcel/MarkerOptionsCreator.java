package maps.model.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Rebuilds MarkerOptions from fields 2 to 15, passing the constructor arguments in field number
 * order.
 */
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
        // When absent, field 12 defaults to 0.5f and field 14 defaults to 1.0f, while the other
        // floats default to 0.0f.
        float f8 = 0.5f;
        float f9 = 0.0f;
        float f10 = 1.0f;
        boolean z3 = false;
        float f11 = 0.0f;
        int i1 = AppCompatDelegateImpl.i.i1(parcel);
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 2:
                    latLng = AppCompatDelegateImpl.i.C(
                            parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    str = AppCompatDelegateImpl.i.E(parcel, readInt);
                    break;
                case 4:
                    str2 = AppCompatDelegateImpl.i.E(parcel, readInt);
                    break;
                case 5:
                    // Field 5 is kept as a raw IBinder and is null when absent.
                    iBinder = AppCompatDelegateImpl.i.I0(parcel, readInt);
                    break;
                case 6:
                    f = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 7:
                    f2 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 8:
                    z = AppCompatDelegateImpl.i.C0(parcel, readInt);
                    break;
                case 9:
                    z2 = AppCompatDelegateImpl.i.C0(parcel, readInt);
                    break;
                // Field 10 goes to z3, which is passed after z and z2 to match the field order 8,
                // 9, 10.
                case 10:
                    z3 = AppCompatDelegateImpl.i.C0(parcel, readInt);
                    break;
                case 11:
                    f3 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 12:
                    f8 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 13:
                    f9 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 14:
                    f10 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                case 15:
                    f11 = AppCompatDelegateImpl.i.G0(parcel, readInt);
                    break;
                default:
                    AppCompatDelegateImpl.i.e1(parcel, readInt);
                    break;
            }
        }
        AppCompatDelegateImpl.i.J(parcel, i1);
        return new MarkerOptions(
                latLng, str, str2, iBinder, f, f2, z, z2, z3, f3,
                f8, f9, f10, f11);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
