/*
 * Runs the app once by hand from Maven properties: installs the packages named in installed,
 * starts WebServer, launches the main screen and speaks the phrase in say. It then waits for the
 * first sign of action and prints the status text, the spoken reply and the started intent.
 * Finally it advances the clock eight seconds and prints every broadcast sent.
 */
package com.jalbenia.roadhelper;

import static com.jalbenia.roadhelper.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.WebServer;

/**
 * The start: launches the app as Android does and hands it one spoken phrase, then prints what
 * it did. Run with: mvn -B test -Dtest=StartApp -Dsay="mở kênh vtv1" -Dinstalled=vn.vtv.vtvgo
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalGeocoder.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        device();
        // An unset or empty property splits into one empty name, which the check skips; each name
        // also serves as its own label.
        for (String packageName : System.getProperty("installed", "").split(",")) {
            if (!packageName.trim().isEmpty()) {
                install(packageName.trim(), packageName.trim());
            }
        }
        WebServer.start();
        MainActivity activity = launch();
        say(System.getProperty("say", ""));
        // until the app has started something, sent a broadcast or spoken, for at most 5 s
        Intent[] started = new Intent[1];
        await(() -> {
            started[0] = started[0] == null ? nextStarted() : started[0];
            // await keeps polling while this gives null; once an intent is taken it is kept, so
            // later polls don't call nextStarted again.
            return started[0] != null || !shadowOf(app()).getBroadcastIntents().isEmpty() || spoken() != null ? true : null;
        });
        System.out.println("Status: " + activity.statusText.getText());
        System.out.println("Spoke: " + spoken());
        System.out.println("Started: " + (started[0] == null ? "nothing" : started[0].toUri(0)));
        // what the app sends later, such as the address once a navigation app it started is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Lists every broadcast, including any already sent during the wait.
        for (Intent broadcast : shadowOf(app()).getBroadcastIntents()) {
            System.out.println("Broadcast: " + broadcast.toUri(0));
        }
    }
}
