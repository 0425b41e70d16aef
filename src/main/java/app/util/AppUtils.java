/*
 * Static helpers that work through the activity's PackageManager and ActivityManager. They check
 * for and start installed apps, find a launcher app by its label, send a query to Google search in
 * the browser, and end other apps' background processes before showing the home screen. Each start
 * adds FLAG_ACTIVITY_NEW_TASK, so the started app runs in its own task.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The app's helpers for installed apps, web search and the home screen.
 */
public class AppUtils {

    /**
     * True when the package is installed.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager pm) {
        try {
            // Flags 0 asks for no extra details. A missing package is reported only through the
            // exception, so the exception decides the answer.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the package's launcher activity in a new task; false when it has none.
     */
    public static boolean launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // The launch intent is null when the package is not installed or has no launcher activity.
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        return true;
    }

    /**
     * The package of the launcher app whose label is the spoken name, ignoring case, or null.
     */
    public static String findPackageByLabel(Activity activity, String appName) {
        PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only activities that answer MAIN with the LAUNCHER category are scanned, and the first
        // label that matches wins. For example, a spoken "nhật ký xe" matches the label "Nhật Ký
        // Xe" because both sides are trimmed and compared without regard to case.
        for (ResolveInfo res : pm.queryIntentActivities(intent, 0)) {
            if (res.loadLabel(pm).toString().trim().equalsIgnoreCase(appName.trim())) {
                return res.activityInfo.packageName;
            }
        }
        return null;
    }

    /**
     * Opens a Google search for the query in the browser.
     */
    public static void searchWeb(Activity activity, String query) {
        try {
            // URLEncoder uses form encoding: spaces become '+' and other characters become
            // percent-escaped UTF-8 bytes, so "giá vàng" becomes gi%C3%A1+v%C3%A0ng. Every Java
            // platform must support UTF-8.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + URLEncoder.encode(query, "UTF-8")));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the other apps' background processes, then goes to the home screen.
     */
    public static void goHome(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // the list is null when the system reports no processes
        for (int i = 0; processes != null && i < processes.size(); i++) {
            // The app's own process is skipped so it is not ended along with the rest.
            if (!processes.get(i).processName.equals(activity.getPackageName())) {
                am.killBackgroundProcesses(processes.get(i).processName);
            }
        }
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
