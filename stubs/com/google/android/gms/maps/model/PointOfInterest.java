/*
 * Not Parcelable here, unlike the library class.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' PointOfInterest, rebuilt by maps.model.parcel.PointOfInterestCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
