/*
 * Takes any two corners with no null or latitude-order check, unlike the library, whose
 * constructor rejects a southwest latitude above the northeast one.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import maps.model.parcel.LatLngBoundsCreator;

/**
 * Stand-in for Google Play services' LatLngBounds, rebuilt by maps.model.parcel.LatLngBoundsCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * It is Parcelable because SafeParcelReader.createParcelable asks for it, and writes field 2
 * (southwest) and field 3 (northeast) as the creator reads them.
 */
public final class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new LatLngBoundsCreator();

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, southwest, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, northeast, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
