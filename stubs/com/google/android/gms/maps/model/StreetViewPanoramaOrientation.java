/*
 * Tilt and bearing go in unchecked; the library checks tilt and normalizes bearing.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' StreetViewPanoramaOrientation, rebuilt by maps.model.parcel.StreetViewPanoramaOrientationCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class StreetViewPanoramaOrientation {
    public final float tilt;
    public final float bearing;

    public StreetViewPanoramaOrientation(float tilt, float bearing) {
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
