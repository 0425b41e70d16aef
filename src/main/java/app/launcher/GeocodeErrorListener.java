package app.launcher;

import e.a.b.q;
import e.a.b.u;

/**
 * Any request error is reported the same way as a page with no coordinates.
 */
public final class GeocodeErrorListener implements q.a {
    public final MapNavigator.AddressCallback addressCallback;
    public  GeocodeErrorListener(MapNavigator.AddressCallback callback){
        this.addressCallback=callback;
    }
    @Override
    public void a(u error) {
        addressCallback.onNotFound();
    }
}
