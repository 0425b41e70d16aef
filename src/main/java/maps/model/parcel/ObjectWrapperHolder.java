package maps.model.parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Holds one IObjectWrapper in a final field that is set only at construction.
 */
public final class ObjectWrapperHolder {
    public final IObjectWrapper wrapper;

    public ObjectWrapperHolder(IObjectWrapper objectWrapper) {
        Preconditions.checkNotNull(objectWrapper);
        this.wrapper = objectWrapper;

    }
}
