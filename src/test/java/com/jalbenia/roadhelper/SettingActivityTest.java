/*
 * Drives the settings screen through its menu rows, as a user would, and checks what each action
 * saves or starts. Each test sets up the device, launches the main screen and then opens settings
 * with openSettings. row() finds a menu row's view by adapter position, and touchUp and tap send
 * raw touches to it. Saved values are read back through MainActivityTest.prefs(), and started
 * intents through nextStarted(), one per call.
 */
package com.jalbenia.roadhelper;

import static com.jalbenia.roadhelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalbenia.voiceplus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.WebServer;

/**
 * The settings screen, opened from the running main screen as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void setUp() {
        device();
    }

    public static SettingActivity openSettings() {
        // Runs the activity through create, start and resume, then idles the main looper so that
        // work posted meanwhile has run before rows are looked up.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * The view of the menu row in the given place: 0 activation, 1 dash cam, 2 YouTube, 3 map,
     * 4 overlay button, 5 plate, 6 help.
     */
    public static View row(SettingActivity settings, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for such a row throws NullPointerException here.
        return settings.mainList.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void touchUp(View view) {
        // A lone ACTION_UP at 0,0; the row's action button is expected to act on the lift of a
        // touch, with no down before it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    public static void tap(View list, View child) {
        // One pixel inside the child's top-left corner, in the list's coordinates, so the list
        // routes the touch to that child.
        float x = child.getLeft() + 1;
        float y = child.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later, reads as a tap and not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickingAYoutubeAppSavesItsPackageForTheVideoCommand() throws Exception {
        WebServer.start();
        install("com.google.android.youtube", "YouTube");
        install("com.vanced.android.youtube", "YouTube Vanced");
        MainActivity main = launch();
        SettingActivity settings = openSettings();
        // Row 2's button opens the app picker filled with the installed YouTube apps; idling lets
        // it show.
        touchUp(row(settings, 2).findViewById(R.id.btnAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.appContainer.getVisibility());
        assertSame(settings.youtubeApps, settings.appListAdapter.apps);
        // The test expects youtubeApps index 1 to sit at adapter position 2 of the picker.
        String second = settings.youtubeApps.get(1).packageName;
        tap(settings.appList, settings.appList.findViewHolderForAdapterPosition(2).itemView);
        // Picking saves the package under YOUTUBE_APP, starts that app and closes settings.
        assertEquals(second, MainActivityTest.prefs().getString("YOUTUBE_APP", null));
        assertEquals(second, nextStarted().getComponent().getPackageName());
        assertTrue(settings.isFinishing());

        // The video command then opens the saved package; await polls until the app starts
        // something.
        say("mở video sơn tùng");
        assertEquals(second, await(AppHost::nextStarted).getPackage());
    }

    @Test
    public void aWrongActivationCodeIsRefused() {
        launch();
        SettingActivity settings = openSettings();
        ((EditText) row(settings, 0).findViewById(R.id.edText)).setText("KK12345678");
        row(settings, 0).findViewById(R.id.button).performClick();
        assertEquals("Kích hoạt thất bại", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivityTest.prefs().contains("KEY_ACTIVE_CODE"));
        assertFalse(MainActivityTest.prefs().contains("ACTIVE_STATUS"));
    }

    @Test
    public void thePlateIsSavedAndShownAgain() {
        launch();
        SettingActivity settings = openSettings();
        ((EditText) row(settings, 5).findViewById(R.id.edText)).setText("51F99999");
        // Row 5 saves the plate under KEY_SERIAL, and a freshly opened settings screen must show
        // it again.
        row(settings, 5).findViewById(R.id.button).performClick();
        assertEquals("51F99999", MainActivityTest.prefs().getString("KEY_SERIAL", null));
        EditText shown = row(openSettings(), 5).findViewById(R.id.edText);
        assertEquals("51F99999", shown.getText().toString());
    }

    @Test
    public void theButtonsOpenTheOverlayPermissionAndHelpAndClose() {
        launch();
        SettingActivity settings = openSettings();
        // Row 4 asks for the overlay permission for the app's own package, row 6 opens help, and
        // the close button finishes the screen.
        touchUp(row(settings, 4).findViewById(R.id.btnAction));
        Intent overlay = nextStarted();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.getAction());
        assertEquals("package:com.jalbenia.voiceplus", overlay.getDataString());
        touchUp(row(settings, 6).findViewById(R.id.btnAction));
        assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.btnClose).performClick();
        assertTrue(settings.isFinishing());
    }
}
