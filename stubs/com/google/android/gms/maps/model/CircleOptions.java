package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Play services' CircleOptions, rebuilt by maps.model.parcel.CircleOptionsCreator.
 * play-services-maps is not a dependency: it keeps this constructor package-private.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class CircleOptions {
    public final LatLng center;
    public final double radius;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public final float zIndex;
    public final boolean visible;
    public final boolean clickable;
    public final List<PatternItem> strokePattern;

    public CircleOptions(LatLng center, double radius, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean clickable, List<PatternItem> strokePattern) {
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern;
    }
}
