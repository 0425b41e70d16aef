/*
 * Not Parcelable here, unlike the library; data is kept, not copied.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' Tile, rebuilt by maps.model.parcel.TileCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
