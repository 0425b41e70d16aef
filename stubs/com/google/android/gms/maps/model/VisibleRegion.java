/*
 * Not Parcelable here, unlike the library class; corners and bounds stay as given.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' VisibleRegion, rebuilt by maps.model.parcel.VisibleRegionCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }
}
