/*
 * Keeps a CREATOR but, unlike the library class, is not Parcelable.
 */
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import maps.model.parcel.PatternItemCreator;

/**
 * Stand-in for Google Play services' PatternItem, rebuilt by maps.model.parcel.PatternItemCreator.
 * play-services-maps is not a dependency: several of its model classes keep the constructors
 * that their creators call package-private, so this package's model classes all stand in here.
 * This plain class keeps each value that the creator passes in a public final field.
 */
public final class PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new PatternItemCreator();

    public final int type;
    public final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
