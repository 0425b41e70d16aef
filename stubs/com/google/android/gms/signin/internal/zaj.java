/*
 * Fields only, set once in the constructor, with no methods, checks or parcel support.
 */
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/**
 * Stand-in for Google Play services' sign-in response, rebuilt by
 * signin.internal.ResolveAccountResponseCreator. play-services-base is not a dependency: it keeps
 * this constructor package-private. This plain class keeps each value that the creator passes.
 */
public class zaj {
    public final int versionCode;
    public final ConnectionResult result;
    public final ResolveAccountResponse response;

    public zaj(int versionCode, ConnectionResult result, ResolveAccountResponse response) {
        this.versionCode = versionCode;
        this.result = result;
        this.response = response;
    }
}
