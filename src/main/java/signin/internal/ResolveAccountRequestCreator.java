/*
 * Rebuilds a zah from a safe-parcel, taking a version code (id 1) and a nested
 * ResolveAccountRequest (id 2) from tagged fields up to the object end and skipping other ids.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.zah;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The id comes from the low 16 bits of the header.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The nested request is built by ResolveAccountRequest.CREATOR from this field's
                // bytes.
                resolveAccountRequest = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // An absent field leaves versionCode at 0 or the request null.
        return new zah(versionCode, resolveAccountRequest);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zah[size];
    }
}
