/*
 * Lacks the library's no-argument constructor, setters and defaults such as visible, and is not
 * Parcelable.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Play services' PolylineOptions, rebuilt by maps.model.parcel.PolylineOptionsCreator.
 * play-services-maps is not a dependency: it keeps this constructor package-private.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class PolylineOptions {
    public final List<LatLng> points;
    public final float width;
    public final int color;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final Cap startCap;
    public final Cap endCap;
    public final int jointType;
    public final List<PatternItem> pattern;

    public PolylineOptions(List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, Cap startCap, Cap endCap, int jointType, List<PatternItem> pattern) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startCap = startCap;
        this.endCap = endCap;
        this.jointType = jointType;
        this.pattern = pattern;
    }
}
