package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.signin.internal.zaa;

/**
 * Rebuilds a zaa from version code (id 1), result code (id 2) and an Intent (id 3).
 */
public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i.i1(parcel);
        int versionCode = 0;
        Intent intent = null;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Same 16-bit field mask as elsewhere, written with the constant first.
            switch (65535 & header) {
                case 1:
                    versionCode = AppCompatDelegateImpl.i.J0(parcel, header);
                    break;
                case 2:
                    resultCode = AppCompatDelegateImpl.i.J0(parcel, header);
                    break;
                case 3:
                    intent = AppCompatDelegateImpl.i.C(parcel, header, Intent.CREATOR);
                    break;
                default:
                    AppCompatDelegateImpl.i.e1(parcel, header);
                    break;
            }
        }
        AppCompatDelegateImpl.i.J(parcel, end);
        // resultCode comes before intent, matching ids 2 and 3; absent ints stay 0, an absent
        // intent null.
        return new zaa(versionCode, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zaa[size];
    }
}
