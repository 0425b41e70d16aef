package maps.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.gms.maps.model.Tile;

/**
 * Rebuilds a Tile from width (id 2), height (id 3) and data bytes (id 4).
 */
public final class TileCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppCompatDelegateImpl.i.i1(parcel);
        int width = 0;
        int height = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 65535;
            if (fieldId == 2) {
                width = AppCompatDelegateImpl.i.J0(parcel, header);
            } else if (fieldId == 3) {
                height = AppCompatDelegateImpl.i.J0(parcel, header);
            } else if (fieldId != 4) {
                AppCompatDelegateImpl.i.e1(parcel, header);
            } else {
                data = AppCompatDelegateImpl.i.v(parcel, header);
            }
        }
        AppCompatDelegateImpl.i.J(parcel, end);
        // Absent fields leave width 0, height 0 and data null, and these reach the constructor
        // unchanged.
        return new Tile(width, height, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Tile[size];
    }
}
