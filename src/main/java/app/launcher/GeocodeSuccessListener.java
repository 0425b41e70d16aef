/*
 * Reads a latitude and longitude out of a fetched Google Maps page body and reports them to the
 * address callback given at construction, or reports not found when they cannot be read.
 */
package app.launcher;

import com.google.android.gms.maps.model.LatLng;

import com.android.volley.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GeocodeSuccessListener implements Response.Listener {
    public final MapNavigator.AddressCallback addressCallback;
    public  GeocodeSuccessListener(MapNavigator.AddressCallback callback){
        this.addressCallback=callback;
    }
    @Override
    public void onResponse(Object o) {
        try {
            String response=(String)o;
            Double _lat=null;
            Double _lng=null;
            Pattern pattern=Pattern.compile("null,null,(\\d+.\\d+),(\\d+.\\d+)");
            Matcher matcher=pattern.matcher(response);
            //take the first "null,null,lat,lng" match of the page
            String res = "";
            if (matcher.find()) {
                res = matcher.group(0);
                res=res.replace("null,null,","");
            }

            // With no match res stays empty, so splits[0] is empty, parseDouble throws, and the
            // catch turns that into onNotFound. A body holding null,null,21.0285,105.8542 gives
            // latitude 21.0285 and longitude 105.8542.
            String[] splits = res.split(",");
            _lat=Double.parseDouble(splits[0]);
            _lng=Double.parseDouble(splits[1]);
            LatLng latLng=new LatLng(_lat,_lng);
            System.out.println("giaynhap: lat-lng:  "+_lat+"  "+_lng);
            // An exception thrown inside onLocated is caught below too, so the callback can then
            // also get onNotFound.
            addressCallback.onLocated(latLng);
        }catch (Exception ex){
            addressCallback.onNotFound();
            return;
        }
    }
}
