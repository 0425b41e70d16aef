/*
 * Keeps the provider as a raw IBinder; no library defaults such as fadeIn apply.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;

/**
 * Stand-in for Google Play services' TileOverlayOptions, rebuilt by maps.model.parcel.TileOverlayOptionsCreator.
 * play-services-maps is not a dependency: it keeps this constructor package-private.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class TileOverlayOptions {
    public final IBinder tileProvider;
    public final boolean visible;
    public final float zIndex;
    public final boolean fadeIn;
    public final float transparency;

    public TileOverlayOptions(IBinder tileProvider, boolean visible, float zIndex, boolean fadeIn, float transparency) {
        this.tileProvider = tileProvider;
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
    }
}
