/*
 * Lacks the library's DEFAULT and OUTDOOR constants.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' StreetViewSource, rebuilt by maps.model.parcel.StreetViewSourceCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class StreetViewSource {
    public final int type;

    public StreetViewSource(int type) {
        this.type = type;
    }
}
