/*
 * Turns any failed Volley request into a not-found result by calling onNotFound on the address
 * callback given at construction; the error itself is not looked at.
 */
package app.launcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GeocodeErrorListener implements Response.ErrorListener {
    public final MapNavigator.AddressCallback addressCallback;
    public  GeocodeErrorListener(MapNavigator.AddressCallback callback){
        this.addressCallback=callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        addressCallback.onNotFound();
    }
}
