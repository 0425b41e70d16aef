/*
 * Each test prepares the device through AppHost and may install apps, write preferences or fill
 * the geocoder shadow. It then launches the main screen, speaks phrases, and reads the next
 * started activity, broadcast or spoken reply. The class-wide geocoder shadow resolves names from
 * its places map, and tests that need network answers start WebServer and wait with await. Because
 * nextStarted() consumes each start, every assertion sees only what the latest phrase caused.
 */
package com.jalbenia.roadhelper;

import static com.jalbenia.roadhelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.WebServer;

/**
 * Each job as the app does it: a phrase spoken to the launched main screen, and what Android sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalGeocoder.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        device();
        // Robolectric gives each test a fresh application, so the device is set up again. The
        // places map is static, so it must be emptied by hand to keep one test's addresses out of
        // the next.
        ShadowLocalGeocoder.places.clear();
    }

    public static SharedPreferences prefs() {
        // This is the same default store that AppPreferences opens, so values written here before
        // launch are what the app reads.
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    public static void addContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        // Goes through the provider registered by device(). The number keeps its spaces, and the
        // call test expects the app to drop them.
        app().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    @Test
    public void launchListensShowsTheHintsAndAsksForPermissions() {
        MainActivity activity = launch();
        // Right after launch, the status shows the listening prompt and the hint list holds 16
        // entries.
        assertEquals("Hãy nhập lệnh", activity.statusText.getText().toString());
        assertEquals(16, activity.tagList.getAdapter().getItemCount());
        // A recorded recognizer intent shows that listening started without a tap.
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
        // Missing permissions are requested at launch under request code 1007, including the
        // microphone.
        assertEquals(1007, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void aDeviceThatGrantedEveryPermissionIsNotAskedAgain() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE);
        // With all nine permissions granted beforehand, no request is made at all.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    @Config(shadows = ShadowTalkingTextToSpeech.class)
    public void listensAgainOnlyOnceTheReplyIsSpokenWithoutFreezing() {
        MainActivity activity = launch();
        // Blanking the status makes its return to the prompt observable.
        activity.statusText.setText("");
        ShadowTalkingTextToSpeech.speakingChecks = 1;
        activity.micButton.performClick();
        // This is checked right after the click, so the prompt must not come back within the same
        // call. Only after 700 ms of main-looper time does listening resume, which means the wait
        // for the reply to finish runs as posted callbacks rather than as a loop that blocks the
        // main thread.
        assertEquals("", activity.statusText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("Hãy nhập lệnh", activity.statusText.getText().toString());
    }

    @Test
    public void anInactiveAppRefusesToListen() {
        // Written before launch, so the screen reads the inactive flag from the start.
        prefs().edit().putBoolean("ACTIVE_STATUS", false).commit();
        MainActivity activity = launch();
        activity.micButton.performClick();
        assertEquals("Bạn cần nhập mã kích hoạt sử dụng", ShadowToast.getTextOfLatestToast());
        // A null recognizer intent proves that listening was never started.
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }

    @Test
    public void callsANumberOrAContact() {
        addContact("Nguyễn Văn An", "090 111 2233");
        launch();
        say("gọi 0901234567");
        // A bare number is dialed as given.
        assertEquals("tel:0901234567", nextStarted().getDataString());
        say("gọi điện cho văn an");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // Part of the contact's name is enough. The call goes out through ACTION_CALL rather than
        // the dialer, and its URI carries the digits with the spaces removed.
        assertEquals("tel:0901112233", intent.getDataString());
        say("gọi bình minh");
        assertNull(nextStarted());
        // An unknown name starts nothing and is answered aloud instead.
        assertEquals("Không tìm thấy người này trong danh bạ", spoken());
    }

    @Test
    public void textsAContact() {
        addContact("Trần Thị Bình", "0912345678");
        launch();
        say("nhắn tin cho thị bình");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The contact is matched by part of the name, and the message screen opens with SENDTO and
        // an smsto URI.
        assertEquals("smsto:0912345678", intent.getDataString());
        // an SMS app other than the three known ones, and no com.android.mms
        ComponentName sms = new ComponentName("com.example.sms", "com.example.sms.Compose");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("smsto");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(sms, filter);
        // From here on, startActivity fails for intents that no activity answers, so the next
        // message screen must resolve to the SMS app just registered.
        shadowOf(app()).checkActivities(true);
        say("nhắn tin cho số 0901234567");
        // A spoken number goes straight into the smsto URI.
        assertEquals("smsto:0901234567", nextStarted().getDataString());
    }

    @Test
    public void searchesTheWeather() {
        launch();
        say("Dự báo thời tiết Hà Nội");
        // The phrase arrives lowercased in the query and is form-encoded as AppUtils.searchWeb
        // builds it, with '+' for spaces.
        assertEquals("https://www.google.com/search?q=d%E1%BB%B1+b%C3%A1o+th%E1%BB%9Di+ti%E1%BA%BFt+h%C3%A0+n%E1%BB%99i", nextStarted().getDataString());
    }

    @Test
    public void opensTheHeadUnitsPlayersOrSaysThereAreNone() {
        launch();
        say("mở mp4");
        // With none of the player packages installed, nothing starts and a spoken reply explains
        // why.
        assertNull(nextStarted());
        assertEquals("Không tìm thấy ứng dụng video", spoken());
        install("com.syu.video", "Video");
        install("com.tw.music", "Music");
        install("com.syu.carradio", "Radio");
        // Once the packages are installed, each phrase starts its own package through the launcher
        // activity that install() provides.
        say("mở mp4");
        assertEquals("com.syu.video", nextStarted().getComponent().getPackageName());
        say("chơi nhạc");
        assertEquals("com.tw.music", nextStarted().getComponent().getPackageName());
        say("nghe radio");
        assertEquals("com.syu.carradio", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void opensTheDialer() {
        launch();
        say("mở gọi điện");
        // Opening the phone app starts ACTION_DIAL rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
    }

    @Test
    public void sharesWifi() {
        launch();
        say("chia sẻ wifi");
        // Wifi sharing opens the system settings' tethering screen, identified by its class name.
        assertEquals("com.android.settings.TetherSettings", nextStarted().getComponent().getClassName());
    }

    @Test
    public void opensChrome() {
        install("com.android.chrome", "Chrome");
        launch();
        say("mở trình duyệt");
        // The browser package was installed before launch, and the phrase starts its launcher
        // activity.
        assertEquals("com.android.chrome", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void searchesTheWebForASearchOrAnUnknownPhrase() {
        launch();
        say("tìm kiếm giá vàng");
        // A search phrase sends only the words after the command. A phrase that matches no command
        // is searched whole as the fallback.
        assertEquals("https://www.google.com/search?q=gi%C3%A1+v%C3%A0ng", nextStarted().getDataString());
        say("xin chào bạn");
        assertEquals("https://www.google.com/search?q=xin+ch%C3%A0o+b%E1%BA%A1n", nextStarted().getDataString());
    }

    @Test
    public void playsASongInZingByTheIdFromTheSearchApi() throws Exception {
        WebServer.start();
        install("com.zing.mp3", "Zing MP3");
        launch();
        say("mở bài hát lạc trôi");
        // The song id comes back over the network, so the start is awaited. The id is then placed
        // in the song app's deep link.
        assertEquals("zingmp3://song?id=ZWLACTR1", await(AppHost::nextStarted).getDataString());
    }

    @Test
    public void searchesSpotifyWithoutZing() {
        install("com.spotify.music", "Spotify");
        launch();
        say("mở bài hát hồng nhan");
        // When only the other music app is installed, it opens on a search page for the rest of
        // the phrase, form-encoded.
        assertEquals("https://open.spotify.com/search/h%E1%BB%93ng+nhan", nextStarted().getDataString());
    }

    @Test
    public void playsAChannelInMxPlayerOrVtvGo() {
        install("vn.vtv.vtvgo", "VTV Go");
        launch();
        say("mở kênh vtv3");
        // With only the TV app installed, the channel number goes into its deep link.
        assertEquals("vgo://live/3", nextStarted().getDataString());
        install("com.mxtech.videoplayer.ad", "MX Player");
        say("mở kênh vtv3");
        Intent intent = nextStarted();
        // Once the video player is installed as well, it is preferred: the intent is tied to its
        // package and carries a stream address.
        assertEquals("com.mxtech.videoplayer.ad", intent.getPackage());
        assertEquals("http://drfamaga5qliv.vcdn.cloud/vtv03/vtv03@720p.m3u8", intent.getDataString());
    }

    @Test
    public void playsAVideoInTheChosenYoutubeApp() throws Exception {
        WebServer.start();
        // YOUTUBE_APP chooses which package plays the video, and it is set before launch.
        prefs().edit().putString("YOUTUBE_APP", "com.vanced.android.youtube").commit();
        launch();
        say("mở video sơn tùng");
        Intent intent = await(AppHost::nextStarted);
        assertEquals("https://www.youtube.com/watch?v=SonTungVid1", intent.getDataString());
        // The found video's watch URL opens in the chosen package.
        assertEquals("com.vanced.android.youtube", intent.getPackage());
        say("mở video không có gì");
        assertEquals("Không tìm thấy nội dung", await(AppHost::spoken));
        // A search with no match is answered aloud and starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void opensTheCameras() {
        install("com.syu.fourcamera", "Camera 360");
        install("com.example.dashcam", "Dash cam");
        // CAMERA_APP chooses the app for the trip camera, while the 360 camera always opens a
        // fixed package.
        prefs().edit().putString("CAMERA_APP", "com.example.dashcam").commit();
        launch();
        say("mở camera 360");
        assertEquals("com.syu.fourcamera", nextStarted().getComponent().getPackageName());
        say("mở cam hành trình");
        assertEquals("com.example.dashcam", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void navigatesThroughTheGeocoderOrTheMapsPage() throws Exception {
        WebServer.start();
        ShadowLocalGeocoder.places.put("bưu điện thành phố", new double[]{10.78, 106.7});
        launch();
        say("dẫn đường đến bưu điện thành phố");
        Intent intent = nextStarted();
        // A name the geocoder shadow knows goes straight to turn-by-turn navigation at its
        // coordinates, in the maps app's package.
        assertEquals("google.navigation:ll=10.78,106.7", intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        say("dẫn đường đến chợ bến thành");
        // An address the geocoder does not know is looked up over the network, so the start is
        // awaited.
        assertEquals("google.navigation:ll=10.7725,106.698", await(AppHost::nextStarted).getDataString());
        say("dẫn đường đến làng không tên");
        // When neither lookup finds the place, the failure is spoken.
        assertEquals("Không tìm được địa chỉ này", await(AppHost::spoken));
    }

    @Test
    public void sendsTheAddressToVietmapAtOnceIfRunningElseOnceItIsUp() {
        install("com.vietmap.s1OBU", "Vietmap");
        ShadowLocalGeocoder.places.put("hồ gươm", new double[]{21.0287, 105.8524});
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo();
        process.processName = "com.vietmap.s1OBU";
        // Listing the navigation app's process makes it count as running.
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        launch();
        say("đi tới hồ gươm");
        assertEquals("com.vietmap.s1OBU", nextStarted().getComponent().getPackageName());
        // A running app receives the place name and coordinates at once, as extras of a single
        // broadcast.
        Intent broadcast = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals("PAPAGO_BROADCAST_RECV", broadcast.getAction());
        assertEquals("hồ gươm", broadcast.getStringExtra("POINAME"));
        assertEquals(21.0287, broadcast.getDoubleExtra("LAT", 0), 0);
        assertEquals(105.8524, broadcast.getDoubleExtra("LON", 0), 0);
        // a system that lists no processes: Vietmap is started and has 8 s to come up, while the screen goes on
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(List.of());
        say("đi tới hồ gươm");
        assertEquals("com.vietmap.s1OBU", nextStarted().getComponent().getPackageName());
        // The count still includes the first broadcast, so no new one has been sent yet.
        assertEquals(1, shadowOf(app()).getBroadcastIntents().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // After 8 s of main-looper time, the delayed broadcast goes out.
        assertEquals(2, shadowOf(app()).getBroadcastIntents().size());
    }

    @Test
    public void opensAnAppByItsLabel() {
        install("com.example.logbook", "Nhật Ký Xe");
        launch();
        say("mở ứng dụng nhật ký xe");
        // The label comparison ignores case, so the lowercase spoken name matches "Nhật Ký Xe".
        assertEquals("com.example.logbook", nextStarted().getComponent().getPackageName());
        say("mở ứng dụng không có");
        // An unknown label starts nothing, and the spoken reply repeats the name.
        assertEquals("Không tìm thấy ứng dụng không có", spoken());
    }

    @Test
    public void checksFinesForTheSavedPlate() {
        prefs().edit().putString("KEY_SERIAL", "30A12345").commit();
        launch();
        say("kiểm tra phạt nguội");
        // The plate saved under KEY_SERIAL is placed in the lookup page's query.
        assertEquals("http://www.csgt.vn/tra-cuu-phuong-tien-vi-pham.html?&LoaiXe=1&BienKiemSoat=30A12345", nextStarted().getDataString());
    }

    @Test
    public void goesToAPlaceInGoogleMaps() {
        launch();
        say("đi vũng tàu");
        // The place name goes into the navigation query unencoded.
        assertEquals("google.navigation:q=vũng tàu", nextStarted().getDataString());
    }

    @Test
    public void opensSettingsHelpAndHome() {
        MainActivity activity = launch();
        say("mở cài đặt");
        // Settings and help open this app's own activities, identified by class.
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        say("hướng dẫn sử dụng");
        assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
        say("trang chủ");
        // Home is reached through CATEGORY_HOME, as AppUtils.goHome does it.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(List.of());
        say("trang chủ");
        // With an empty process list nothing is ended, yet the home screen still opens.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        activity.settingButton.performClick();
        // The settings button opens the same settings activity as the spoken command.
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
