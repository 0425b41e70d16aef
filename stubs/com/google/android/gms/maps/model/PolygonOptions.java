/*
 * Lacks the library's no-argument constructor, setters and defaults such as visible, and is not
 * Parcelable; holes is a raw List.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Play services' PolygonOptions, rebuilt by maps.model.parcel.PolygonOptionsCreator.
 * play-services-maps is not a dependency: it keeps this constructor package-private.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class PolygonOptions {
    public final List<LatLng> points;
    public final List holes;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final int strokeJointType;
    public final List<PatternItem> strokePattern;

    public PolygonOptions(List<LatLng> points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int strokeJointType, List<PatternItem> strokePattern) {
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.strokeJointType = strokeJointType;
        this.strokePattern = strokePattern;
    }
}
