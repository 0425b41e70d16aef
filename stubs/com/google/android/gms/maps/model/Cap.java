package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import maps.model.parcel.CapCreator;
import maps.model.parcel.ObjectWrapperHolder;

/**
 * Stand-in for Google Play services' Cap, rebuilt by maps.model.parcel.CapCreator.
 * play-services-maps is not a dependency: its Cap constructor is private and takes another type
 * than the ObjectWrapperHolder that the creator passes.
 * It is Parcelable because SafeParcelReader.createParcelable asks for it, and writes field 2
 * (type), field 3 (the bitmap's binder) and field 4 (refWidth) as the creator reads them.
 */
public final class Cap implements Parcelable {
    public static final Parcelable.Creator<Cap> CREATOR = new CapCreator();

    public final int type;
    public final ObjectWrapperHolder bitmapDescriptor;
    public final Float refWidth;

    public Cap(int type, ObjectWrapperHolder bitmapDescriptor, Float refWidth) {
        this.type = type;
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, type);
        SafeParcelWriter.writeIBinder(dest, 3, bitmapDescriptor == null ? null : bitmapDescriptor.wrapper.asBinder(), false);
        SafeParcelWriter.writeFloatObject(dest, 4, refWidth, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
