/*
 * Opens music for a spoken query by the first route that works. When the Zing MP3 app is
 * installed, searchSong asks the zingmp3.vn search API for a song id and opens that song in the
 * app. Without the app, or when the request or parsing fails, it falls back to openMusicSearch.
 * That method tries the Zing MP3 app search, then a Spotify search link, then YouTube, then a
 * mobile web page. Results reach the caller only through ActionCallback, never through return
 * values.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.ActionCallback;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class MusicAppLauncher {


    /**
     * Lombok's SneakyThrows lets the checked UnsupportedEncodingException from URLEncoder.encode
     * escape without a throws clause, which is why every caller wraps this call in
     * try/catch(Exception). Queries are form-encoded, so "hello world" becomes hello+world.
     */
    @SneakyThrows
    public static void openMusicSearch(final Activity activity, final String query,ActionCallback callback) {
        if (AppUtils.isPackageInstalled("com.zing.mp3", activity.getPackageManager())) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zingmp3://search?q=" + URLEncoder.encode(query, "UTF-8")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            callback.onActionCompleted();
        }else if (AppUtils.isPackageInstalled("com.spotify.music", activity.getPackageManager())) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/search/" + URLEncoder.encode(query, "UTF-8")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            callback.onActionCompleted();
        } else {
            // openYoutube returns false only when it caught an exception before queuing its
            // request, and it has already called onError by then. Only in that case is the web
            // search page opened here.
            if(!YoutubeLauncher.openYoutube(activity, query,callback)){
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.mp3.zing.vn/tim-kiem/tat-ca?q=" + URLEncoder.encode(query, "UTF-8")));
                // Unlike the other branches, this intent carries no NEW_TASK flag, so it starts in
                // the calling activity's task.
                activity.startActivity(intent);
                callback.onActionCompleted();
            }
        }
    }

    /**
     * Written on a Volley worker thread by fetchCookie. It becomes null when a response has no
     * Set-Cookie header, because Map.get returns null for a missing key.
     */
    public static String cookie="";
    public static void searchSong(final Activity activity, final String query,final ActionCallback callback) throws UnsupportedEncodingException{
        // fetchCookie goes on its own new request queue and is not awaited, so nothing orders its
        // response against the search request below.
        fetchCookie(activity);

        if (!AppUtils.isPackageInstalled("com.zing.mp3", activity.getPackageManager())) {
            try {
                openMusicSearch(activity,query,callback);
            }catch (Exception e){
                e.printStackTrace();
                callback.onError("Không mở được ứng dụng nghe nhạc");
            }
            return;
        }

        final String url ="https://zingmp3.vn/api/v2/search/multi?q="+ URLEncoder.encode(query, "UTF-8") +"&ctime=1614332803&version=1.0.24&sig=fd67b8c48ed13af805e72ad79ce6164f97645af2457378832073b94b05b90b7329d50959fcaaac25ae5f8d00c453e090cf5aa1cb5f41a15b313cd6963e7e5e66&apiKey=YOUR_API_KEY";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            System.out.println(response.toString());
                            // A nonzero err field is turned into an exception so that the catch
                            // below takes the same fallback as a parsing failure.
                            if(response.getInt("err")!=0) throw new Exception("error 1");
                            String data = response.getJSONObject("data").toString();
                            System.out.println(data);
                            int indexOfId = data.indexOf("encodeId");
                            if(indexOfId<=0) throw  new Exception("error 2");
                            // the 8-character id follows the "encodeId":" key
                            String idb =data.substring(indexOfId+11,indexOfId+19);
                            System.out.println("voicedev: id  "+idb);
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zingmp3://song?id="+idb));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            callback.onActionCompleted();

                        }catch (Exception e){
                            e.printStackTrace();
                            // Any failure on the success path, including a short substring or a
                            // failed startActivity, falls back to the general search chain.
                            // onError is reported only if that chain also throws.
                            try{
                                openMusicSearch(activity,query,callback);
                            }catch (Exception e2){
                                e2.printStackTrace();
                                callback.onError("Không mở được ứng dụng nghe nhạc");
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", error.getMessage(), error);
                try{
                    openMusicSearch(activity,query,callback);
                }catch (Exception e){
                    e.printStackTrace();
                    callback.onError("Không mở được ứng dụng nghe nhạc");
                }

            }
        })

        {
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                Log.i("response", response.headers.toString());
                // the cookie is null until a Set-Cookie header has come back, and Log throws on null
                Log.i("cookies",String.valueOf(cookie));
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() {

                // The request sends this fixed Cookie value, not the cookie field filled by
                // fetchCookie.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Cookie", "zmp3_rqid=MHw1OC4xODYdUngMTIyLjExMXx2MS4wLjI1fDE2MTQ0MTU4ODEzMjk");
                Log.e("voicedev"," get headers");

                return headers;

            }
        };

        Volley.newRequestQueue(activity).add(request);
    }


    public static void fetchCookie(Activity activity) throws UnsupportedEncodingException {
        StringRequest stringRequest = new StringRequest(
                Request.Method.HEAD, "https://zingmp3.vn/" ,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                // NetworkResponse.headers maps each name to one value, so when several Set-Cookie
                // headers arrive only one of them is stored.
                cookie = response.headers.get("Set-Cookie");
                return super.parseNetworkResponse(response);
            }
        };

        Volley.newRequestQueue(activity).add(stringRequest);
    }

}
