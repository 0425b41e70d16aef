/*
 * Opens YouTube content in the player package stored in the YOUTUBE_APP preference, or in the
 * YouTube app package by default. A blank query opens the home page directly. Any other query
 * fetches the search results page, cuts the first video id out of its HTML and opens that video.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.ActionCallback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.net.URLEncoder;

public class YoutubeLauncher {

    /**
     * The return value only says whether the work was started. It is true once the request is
     * queued or the home page is opened, and false when an exception was caught, in which case
     * onError has already been called. The blank-query path returns without calling the callback.
     */
    public static boolean openYoutube(final Activity activity, String name, final ActionCallback callback){
        try{
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            String app = sharedPreferences.getString("YOUTUBE_APP",null);
            String packageName = app==null?"com.google.android.youtube":app;


            if(name.trim().isEmpty()){
                final Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com"));
                youtube.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                youtube.setPackage(packageName);
                activity.startActivity(youtube);
                return true;
            }


            Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, String.format("https://www.youtube.com/results?search_query=%s", URLEncoder.encode(name, "UTF-8")), new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    int pos= response.indexOf("videoId");
                    // a page with no video, or too short to hold its id, finds nothing
                    if (pos < 0 || response.length() < pos+27) {
                        callback.onError("Không tìm thấy nội dung");
                        return;
                    }
                    // Takes the 11 characters that start 16 past the key; for a key at index 100,
                    // the id is characters 116 to 126.
                    String videoId = response.substring(pos+16,pos+27);

                    final Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v="+videoId));
                    youtube.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    youtube.setPackage(packageName);
                    activity.startActivity(youtube);

                    callback.onActionCompleted();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError("Không tìm thấy nội dung");
                }
            }));


        }catch (Exception e){
            e.printStackTrace();
            String errMsg = "Không mở được ứng dụng";
            callback.onError(errMsg);
            return false;
        }
        return true;
    }

}
