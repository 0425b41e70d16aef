/*
 * Not Parcelable here, unlike the library; the links array is kept, not copied.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' StreetViewPanoramaLocation, rebuilt by maps.model.parcel.StreetViewPanoramaLocationCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }
}
