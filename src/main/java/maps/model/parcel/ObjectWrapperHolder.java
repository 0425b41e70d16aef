package maps.model.parcel;

import androidx.appcompat.app.AppCompatDelegateImpl;

import wrapper.ObjectWrapper;

/**
 * Holds one ObjectWrapper in a final field that is set only at construction.
 */
public final class ObjectWrapperHolder {
    public final ObjectWrapper wrapper;

    public ObjectWrapperHolder(ObjectWrapper objectWrapper) {
        AppCompatDelegateImpl.i.i(objectWrapper);
        this.wrapper = (ObjectWrapper) objectWrapper;

    }
}
