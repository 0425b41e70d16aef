/*
 * Fields only, set once in the constructor, with no methods or checks.
 */
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;

/**
 * Stand-in for Google Play services' sign-in request, rebuilt by
 * signin.internal.ResolveAccountRequestCreator. play-services-base is not a dependency: it keeps
 * this constructor package-private. This plain class keeps each value that the creator passes.
 */
public class zah {
    public final int versionCode;
    public final ResolveAccountRequest request;

    public zah(int versionCode, ResolveAccountRequest request) {
        this.versionCode = versionCode;
        this.request = request;
    }
}
