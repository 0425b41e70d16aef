package maps.model.parcel;

import com.google.android.gms.common.internal.Preconditions;

import wrapper.ObjectWrapper;

/**
 * Holds one ObjectWrapper in a final field that is set only at construction.
 */
public final class ObjectWrapperHolder {
    public final ObjectWrapper wrapper;

    public ObjectWrapperHolder(ObjectWrapper objectWrapper) {
        Preconditions.checkNotNull(objectWrapper);
        this.wrapper = (ObjectWrapper) objectWrapper;

    }
}
