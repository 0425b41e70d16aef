/*
 * Rebuilds a zaj from a safe-parcel. Tagged fields up to the object end give a version code (id
 * 1), a ConnectionResult (id 2) and a ResolveAccountResponse (id 3), each nested object built by
 * its type's CREATOR, and unknown ids are skipped.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.zaj;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ResolveAccountResponse resolveAccountResponse = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId != 3) {
                // Any id other than 1, 2 or 3 lands here and is skipped by the size its header
                // encodes.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                resolveAccountResponse = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the ConnectionResult before the response, the reverse of how the
        // locals are declared; absent fields arrive as 0 or null.
        return new zaj(versionCode, connectionResult, resolveAccountResponse);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zaj[size];
    }
}
