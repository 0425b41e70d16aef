/*
 * Rebuilds a Cap from a SafeParcel-encoded Parcel. Field 2 is an int, field 3 a binder and field 4
 * a boxed float. The binder is turned into an IObjectWrapper only after the whole object has been
 * read, and it is held in an ObjectWrapperHolder that is passed to the Cap constructor.
 */
package maps.model.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.Cap;

public final class CapCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i1 = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Float f = null;
        IBinder iBinder = null;
        ObjectWrapperHolder objectWrapperHolder = null;
        while (parcel.dataPosition() < i1) {
            int readInt = parcel.readInt();
            int i2 = 0xFFFF & readInt;
            // The nested tests act as a switch on field ids 2, 3 and 4; any other id is skipped by
            // its length.
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        // readFloatObject yields a Float, so a missing field 4 stays null rather
                        // than 0.
                        f = SafeParcelReader.readFloatObject(parcel, readInt);
                    }
                } else {
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i1);
        // The holder requires a non-null wrapper, so it is built only when field 3 was present;
        // without that field the Cap receives a null holder.
        if (iBinder != null) {
            IObjectWrapper
                    objectWrapper = IObjectWrapper.Stub.asInterface(iBinder);
            objectWrapperHolder = new ObjectWrapperHolder(objectWrapper);
        }
        return new Cap(i, objectWrapperHolder, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Cap[i];
    }
}
