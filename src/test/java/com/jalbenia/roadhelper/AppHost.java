/*
 * Static helpers that the tests call in a fixed order. device() and install() prepare the device,
 * then launch() creates the main screen and clears the starts it makes. After that, say() feeds a
 * phrase through the latest speech recognizer, and nextStarted(), spoken() and await() read what
 * the app did. All of them act on Robolectric's shadows of one application, so state set here is
 * what the app's own PackageManager, content resolver and speech engine see.
 */
package com.jalbenia.roadhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.function.Supplier;

import standin.ContactsProvider;

/**
 * Does the host's part for the tests and the start example: the device's state, launching the app
 * as Android does, handing it spoken phrases and running its main looper.
 */
public class AppHost {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A device with an ANDROID_ID, a Vietnamese voice and a contacts provider.
     */
    public static void device() {
        // Gives code that reads ANDROID_ID a non-null value.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Marks Vietnamese as available, so the setLanguage call in TtsInitListener finds it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("vi", "VN"));
        // Registers ContactsProvider under the contacts authority, so the app's contact queries
        // and the test's inserts both go to it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /**
     * Installs an app with a launcher activity and the given label.
     */
    public static void install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns this label, and findPackageByLabel compares against it.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(component);
        // The MAIN plus LAUNCHER filter lets launcher queries and getLaunchIntentForPackage find
        // the activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    public static MainActivity launch() {
        // setup() takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delivers SUCCESS by hand to the engine the app created, so the language is set before
        // any reply is spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // the system's permission screen
        while (nextStarted() != null) {
        }
        return activity;
    }

    /**
     * Hands the phrase to the app as the recognizer's result.
     */
    public static void say(String phrase) {
        Bundle results = new Bundle();
        // The app receives a single candidate, which is the phrase itself.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // Runs the work the result posted to the main thread. Work that waits on the network may
        // still be pending, which is what await() is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted() {
        // Removes and returns the oldest recorded start, or null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    public static String spoken() {
        // The text of the last speak call on the last engine, or null if nothing was spoken.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /**
     * Runs the main looper until the value is there, for answers that come over the network.
     */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // Makes 250 tries with 20 ms sleeps, which bounds the wait to about five seconds. The
        // sleep lets background threads progress, and null is returned when the value never
        // appears.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
