package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import maps.model.parcel.LatLngCreator;

/**
 * Stand-in for Google Play services' LatLng, rebuilt by maps.model.parcel.LatLngCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * It is Parcelable because SafeParcelReader.createParcelable asks for it, and writes field 2
 * (latitude) and field 3 (longitude) as the creator reads them.
 */
public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new LatLngCreator();

    public final double latitude;
    public final double longitude;

    /**
     * Stores both values as given, while the library's LatLng clamps latitude to -90..90 and wraps
     * longitude into -180..180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeDouble(dest, 2, latitude);
        SafeParcelWriter.writeDouble(dest, 3, longitude);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
