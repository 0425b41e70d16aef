package maps.model.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.maps.model.Cap;

import wrapper.ObjectWrapper;

/**
 * Rebuilds a Cap from field 2 (an int), field 3 (a binder) and field 4 (a nullable Float).
 */
public final class CapCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i1 = AppCompatDelegateImpl.i.i1(parcel);
        int i = 0;
        // Stays null when field 4 is absent, unlike the primitive defaults.
        Float f = null;
        IBinder iBinder = null;
        ObjectWrapperHolder objectWrapperHolder = null;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i2 = 0xFFFF & readInt;
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        AppCompatDelegateImpl.i.e1(parcel, readInt);
                    } else {
                        f = AppCompatDelegateImpl.i.H0(parcel, readInt);
                    }
                } else {
                    iBinder = AppCompatDelegateImpl.i.I0(parcel, readInt);
                }
            } else {
                i = AppCompatDelegateImpl.i.J0(parcel, readInt);
            }
        }
        AppCompatDelegateImpl.i.J(parcel, i1);
        // Without field 3 the Cap gets a null holder rather than a holder wrapping null.
        if (iBinder != null) {
            ObjectWrapper
                    objectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(iBinder);
            objectWrapperHolder = new ObjectWrapperHolder(objectWrapper);
        }
        return new Cap(i, objectWrapperHolder, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Cap[i];
    }
}
