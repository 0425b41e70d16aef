package base.internal;

import android.os.Binder;
import android.os.IBinder;

/**
 * Plain stand-in for Google Play services' base of its service interfaces: a local Binder that
 * is its own binder, which SignInServiceBase's IInterface asks for.
 */
public class BaseProxy extends Binder {
    public IBinder asBinder() {
        return this;
    }
}
