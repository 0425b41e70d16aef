/*
 * Fields only, set once in the constructor, with no methods or checks.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;

/**
 * Stand-in for Google Play services' sign-in result, rebuilt by signin.internal.AuthResultCreator.
 * play-services-base is not a dependency: it keeps this constructor package-private. This plain
 * class keeps each value that the creator passes.
 */
public class zaa {
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public zaa(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
