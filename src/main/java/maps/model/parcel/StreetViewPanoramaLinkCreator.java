package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.maps.model.StreetViewPanoramaLink;

/**
 * Rebuilds a StreetViewPanoramaLink: id 2 is the pano id string, id 3 the bearing.
 */
public final class StreetViewPanoramaLinkCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String panoId = null;
        float bearing = 0.0f;
        int end = AppCompatDelegateImpl.i.i1(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 65535;
            if (fieldId == 2) {
                panoId = AppCompatDelegateImpl.i.E(parcel, header);
            } else if (fieldId != 3) {
                AppCompatDelegateImpl.i.e1(parcel, header);
            } else {
                bearing = AppCompatDelegateImpl.i.G0(parcel, header);
            }
        }
        AppCompatDelegateImpl.i.J(parcel, end);
        // Without id 2, panoId stays null; without id 3, bearing stays 0.0f. Every other id goes
        // to e1.
        return new StreetViewPanoramaLink(panoId, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaLink[size];
    }
}
