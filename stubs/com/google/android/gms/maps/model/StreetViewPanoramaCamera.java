/*
 * Keeps tilt and bearing unchecked; the library checks tilt and normalizes bearing.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' StreetViewPanoramaCamera, rebuilt by maps.model.parcel.StreetViewPanoramaCameraCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class StreetViewPanoramaCamera {
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
