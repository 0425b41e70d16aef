package wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Google Play services' object wrapper interface, which CapCreator reads from a
 * parcel's binder and ObjectWrapperHolder keeps.
 */
public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "wrapper.ObjectWrapper";

    class ObjectWrapperStub {
        /**
         * The local ObjectWrapper that the binder holds, else one whose binder is this binder;
         * null for null.
         */
        public static ObjectWrapper asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return new ObjectWrapper() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
