/*
 * Keeps a CREATOR yet is not Parcelable; the library also normalizes bearing.
 */
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import maps.model.parcel.StreetViewPanoramaLinkCreator;

/**
 * Stand-in for Google Play services' StreetViewPanoramaLink, rebuilt by maps.model.parcel.StreetViewPanoramaLinkCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class StreetViewPanoramaLink {
    public static final Parcelable.Creator<StreetViewPanoramaLink> CREATOR = new StreetViewPanoramaLinkCreator();

    public final String panoId;
    public final float bearing;

    public StreetViewPanoramaLink(String panoId, float bearing) {
        this.panoId = panoId;
        this.bearing = bearing;
    }
}
