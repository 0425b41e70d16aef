package com.google.android.gms.maps.model;

import android.os.IBinder;

/**
 * Stand-in for Google Play services' GroundOverlayOptions, rebuilt by maps.model.parcel.GroundOverlayOptionsCreator.
 * play-services-maps is not a dependency: it keeps this constructor package-private.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class GroundOverlayOptions {
    /**
     * Keeps the image as a raw IBinder, where the library class wraps it in a BitmapDescriptor.
     */
    public final IBinder image;
    public final LatLng location;
    public final float width;
    public final float height;
    public final LatLngBounds bounds;
    public final float bearing;
    public final float zIndex;
    public final boolean visible;
    public final float transparency;
    public final float anchorU;
    public final float anchorV;
    public final boolean clickable;

    public GroundOverlayOptions(IBinder image, LatLng location, float width, float height, LatLngBounds bounds, float bearing, float zIndex, boolean visible, float transparency, float anchorU, float anchorV, boolean clickable) {
        this.image = image;
        this.location = location;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.bearing = bearing;
        this.zIndex = zIndex;
        this.visible = visible;
        this.transparency = transparency;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.clickable = clickable;
    }
}
