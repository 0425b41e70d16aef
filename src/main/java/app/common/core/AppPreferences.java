/*
 * Opens the default SharedPreferences of the given context. Every instance reaches the same store,
 * so a key written by one part of the app is read by the others.
 */
package app.common.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, where the main screen, the launchers and the settings share
 * their keys.
 */
public class AppPreferences {
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
