/*
 * Resolves a spoken or typed address to coordinates and hands them to a navigation app.
 * navigateToAddress first asks the platform Geocoder. If that yields nothing or throws, it queues
 * a Volley GET for a Google Maps search page, whose body GeocodeSuccessListener parses while
 * GeocodeErrorListener covers failed requests. Both paths end in the same AddressCallback, which
 * starts a google.navigation intent in com.navitel or Google Maps, or launches com.vietmap.s1OBU
 * and sends it a broadcast, waiting longer when isAppRunning found it not yet running.
 */
package app.launcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.maps.model.LatLng;
import com.jalbenia.roadhelper.MainDialogHandler;

import app.ActionCallback;
import app.util.AppUtils;

import java.net.URLEncoder;
import java.util.List;

public class MapNavigator {
    /**
     * Result of an address lookup, either coordinates through onLocated or onNotFound. In this
     * file both are implemented by the anonymous class in navigateToAddress.
     */
    public interface AddressCallback{
        void onLocated(LatLng location);
        void onNotFound();
    }

    /**
     * avoice is both the text sent to geocoding and the POINAME of the broadcast. shoudInvoke
     * picks the preferred package, and null means com.navitel, then com.vietmap.s1OBU, then Google
     * Maps. callback is cast to MainDialogHandler wherever a message is shown, so another
     * ActionCallback type throws ClassCastException on those paths.
     */
    public static void navigateToAddress(final Activity activity,final String avoice,String shoudInvoke, final ActionCallback callback){
        AddressCallback addressCallback=new AddressCallback() {
            @Override
            public void onLocated(LatLng location) {
                // Coordinates of exactly latitude 1 and longitude 1 count as a not-found marker
                // and produce a message instead of a navigation intent.
                if(location.longitude==1&&location.latitude==1){
                    ((MainDialogHandler)callback).mainActivity.showMessage("Không tìm thấy địa chỉ này");
                }else{
                    if(shoudInvoke==null){
                        System.out.println("giaynhap : open map  "+location.latitude+"  "+location.longitude);

                        if (AppUtils.isPackageInstalled("com.navitel", activity.getPackageManager())) {
                            // com.navitel and Google Maps get the same google.navigation URI. With
                            // latitude 21.0285 and longitude 105.8542 it reads
                            // google.navigation:ll=21.0285,105.8542, because %s prints each double
                            // through Double.toString.
                            Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("google.navigation:ll=%s,%s", location.latitude, location.longitude)));
                            gmmIntentUri.setPackage("com.navitel");
                            activity.startActivity(gmmIntentUri);
                        }else if (AppUtils.isPackageInstalled("com.vietmap.s1OBU", activity.getPackageManager())) {
                            // The running state is read before launchApp is called, so it
                            // reflects the state before any launch.
                            boolean wasRunning = isAppRunning(activity, "com.vietmap.s1OBU");
                            // The broadcast is sent only when launchApp returns true;
                            // otherwise nothing is opened.
                            if (AppUtils.launchApp(activity,"com.vietmap.s1OBU")) {
                                // The broadcast is implicit and carries only an action and extras.
                                // The address text goes in POINAME and the coordinates in LAT and
                                // LON, and the other extras are fixed values.
                                Intent intent = new Intent();
                                intent.setAction("PAPAGO_BROADCAST_RECV");
                                intent.putExtra("KEY_TYPE", 10038);
                                intent.putExtra("POINAME", avoice);
                                intent.putExtra("LAT", location.latitude);
                                intent.putExtra("LON", location.longitude);
                                intent.putExtra("DEV", 0);
                                intent.putExtra("STYLE", 0);
                                intent.putExtra("SOURCE_APP", "Third App");
                                // give a freshly started app time to come up before the broadcast,
                                // without holding up the screen
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public void run() {
                                        activity.sendBroadcast(intent);
                                    }
                                }, wasRunning ? 0 : 8000);
                            }
                        } else {
                            Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("google.navigation:ll=%s,%s", location.latitude, location.longitude)));
                            gmmIntentUri.setPackage("com.google.android.apps.maps");
                            activity.startActivity(gmmIntentUri);
                        }
                    }else{
                        // When com.vietmap.s1OBU is chosen explicitly, Google Maps is used only if
                        // that package is not installed.
                        if(shoudInvoke.equals("com.vietmap.s1OBU")) {
                            if (AppUtils.isPackageInstalled("com.vietmap.s1OBU", activity.getPackageManager())) {
                                // If this package is installed but launchApp returns false,
                                // nothing is opened and Google Maps is not tried.
                                boolean wasRunning = isAppRunning(activity, "com.vietmap.s1OBU");
                                if (AppUtils.launchApp(activity,"com.vietmap.s1OBU")) {
                                    Intent intent = new Intent();
                                    intent.setAction("PAPAGO_BROADCAST_RECV");
                                    intent.putExtra("KEY_TYPE", 10038);
                                    intent.putExtra("POINAME", avoice);
                                    intent.putExtra("LAT", location.latitude);
                                    intent.putExtra("LON", location.longitude);
                                    intent.putExtra("DEV", 0);
                                    intent.putExtra("STYLE", 0);
                                    intent.putExtra("SOURCE_APP", "Third App");
                                    // give a freshly started app time to come up before the broadcast,
                                    // without holding up the screen
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        public void run() {
                                            activity.sendBroadcast(intent);
                                        }
                                    }, wasRunning ? 0 : 8000);
                                }
                            } else {
                                Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("google.navigation:ll=%s,%s", location.latitude, location.longitude)));
                                gmmIntentUri.setPackage("com.google.android.apps.maps");
                                activity.startActivity(gmmIntentUri);
                            }
                        }
                        else
                        {
                            // com.navitel gets the same google.navigation URI and falls back to
                            // Google Maps when it is missing. Any other non-null shoudInvoke value
                            // goes straight to Google Maps.
                            if(shoudInvoke.equals("com.navitel"))
                            {
                                if (AppUtils.isPackageInstalled("com.navitel", activity.getPackageManager())) {
                                    Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("google.navigation:ll=%s,%s", location.latitude, location.longitude)));
                                    gmmIntentUri.setPackage("com.navitel");
                                    activity.startActivity(gmmIntentUri);
                                }else{
                                    Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("google.navigation:ll=%s,%s", location.latitude, location.longitude)));
                                    gmmIntentUri.setPackage("com.google.android.apps.maps");
                                    activity.startActivity(gmmIntentUri);
                                }

                            }
                            else
                            {
                                Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("google.navigation:ll=%s,%s", location.latitude, location.longitude)));
                                gmmIntentUri.setPackage("com.google.android.apps.maps");
                                activity.startActivity(gmmIntentUri);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNotFound() {
                ((MainDialogHandler)callback).mainActivity.showMessage("Không tìm được địa chỉ này");
            }
        };
        LatLng latLng=null;
        // The Geocoder is asked for up to five matches and only the first is used. A null or empty
        // list, or any exception (for example from a null avoice), leaves latLng null and sends
        // the lookup to the web fallback below.
        try {
            Geocoder coder = new Geocoder(activity);
            List<Address> address;

            address = coder.getFromLocationName(avoice,5);
            if (address == null||address.size()==0) {
                latLng = null;
            }
            else{
                Address location = address.get(0);
                latLng= new LatLng( location.getLatitude(), location.getLongitude());
            }
        }catch (Exception ex){
            latLng=null;
        }
        if(latLng==null){
            // fall back to reading the coordinates from the Google Maps page
            try {
                String addressReplace = null;
                // URLEncoder turns spaces into plus signs and escapes other characters, so Ha Noi
                // becomes Ha+Noi in the q parameter. A null avoice throws here and ends in the
                // message in the catch.
                addressReplace = URLEncoder.encode(avoice, "UTF-8");
                String mUrl = String.format("https://www.google.com/maps?q=%s", addressReplace);
                // A new request queue is built on each fallback, and the result reaches
                // addressCallback later through the Volley listeners. The return keeps this call
                // from reporting anything itself.
                Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, mUrl, new GeocodeSuccessListener(addressCallback), new GeocodeErrorListener(addressCallback)));
                return;
            }catch (Exception ex){
                ((MainDialogHandler)callback).mainActivity.showMessage("Không tìm được địa chỉ này");
            }
        }else{
            // On a Geocoder hit the callback runs at once, on the calling thread, before
            // navigateToAddress returns.
            addressCallback.onLocated(latLng);
        }
    }


    /**
     * Looks through the system's list of running processes for one named exactly packageName. A
     * process whose name carries a suffix, such as packageName:remote, does not count.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // the list is null when the system reports no processes
        for (int i = 0; procInfos != null && i < procInfos.size(); i++) {
            if (procInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
