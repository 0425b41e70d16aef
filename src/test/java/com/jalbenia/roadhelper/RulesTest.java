/*
 * Robolectric checks of the rules that the voice jobs depend on: a progress view that forwards
 * recognizer callbacks, the command parser's prefixes and contact lookup, channel launching by
 * installed package, reading coordinates from a maps page, and key parsing and HMAC output. Each
 * test starts from AppHost's device() in setUp. Tests that need a running screen call launch() and
 * then read what the app started, one intent per nextStarted() call, so each open is checked right
 * after it happens. State such as the inserted contact or an installed package stays for the rest
 * of its test.
 */
package com.jalbenia.roadhelper;

import static com.jalbenia.roadhelper.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.google.android.gms.maps.model.LatLng;
import com.jalbenia.roadhelper.Libs.speechrecognitionview.RecognitionProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launcher.GeocodeSuccessListener;
import app.launcher.MapNavigator;
import app.launcher.PhoneContactAction;
import app.launcher.TvChannelLauncher;
import app.util.SecurityUtils;
import app.util.VoiceCommandParser;

/**
 * The rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Before
    public void setUp() {
        device();
    }

    @Test
    public void theProgressViewHandsEveryRecognizerCallOnToItsListener() {
        List<String> calls = new ArrayList<>();
        // Records the name of every listener method called, in call order; the lambda's return
        // value is ignored because these methods are void.
        RecognitionListener listener = (RecognitionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RecognitionListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        RecognitionProgressView view = new RecognitionProgressView(app());
        view.setRecognitionListener(listener);
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(app());
        view.setSpeechRecognizer(recognizer);
        ShadowSpeechRecognizer shadow = shadowOf(recognizer);
        // These four go through the recognizer, so they reach the list only if setSpeechRecognizer
        // made the view the recognizer's listener and the view passes each one on.
        shadow.triggerOnResults(new Bundle());
        shadow.triggerOnPartialResults(new Bundle());
        shadow.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadow.triggerOnRmsChanged(4f);
        // The other five callbacks are called on the view itself; the assertEquals on the whole
        // list below fails on a dropped, doubled or reordered call.
        view.onReadyForSpeech(new Bundle());
        view.onBeginningOfSpeech();
        view.onBufferReceived(new byte[0]);
        view.onEndOfSpeech();
        view.onEvent(1, new Bundle());
        assertEquals(Arrays.asList("onResults", "onPartialResults", "onError", "onRmsChanged", "onReadyForSpeech",
                "onBeginningOfSpeech", "onBufferReceived", "onEndOfSpeech", "onEvent"), calls);
    }

    @Test
    public void theParserTakesTheLongestPrefixAndTellsNumbersFromContacts() throws Exception {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "Số Một");
        // Stored with spaces; the parser is expected to hand it back as the digits 0988000111.
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "0988 000 111");
        app().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
        MainActivity activity = launch();
        // Both SMS phrasings must leave just the digits after "số", whichever prefix matched.
        assertEquals("0901234567", VoiceCommandParser.parseSmsCommand(activity, "nhắn tin cho số 0901234567").phoneNumber);
        assertEquals("0901234567", VoiceCommandParser.parseSmsCommand(activity, "gửi tin nhắn cho số 0901234567").phoneNumber);
        // Words in place of digits are looked up among the contacts, giving the inserted contact's
        // number with its spaces removed.
        assertEquals("0988000111", VoiceCommandParser.parseSmsCommand(activity, "nhắn tin cho số một").phoneNumber);
        assertEquals("0901234567", VoiceCommandParser.parseCallCommand(activity, "gọi đến số 0901234567").phoneNumber);
        // A phrase with no call prefix yields null rather than an exception.
        assertNull(VoiceCommandParser.parseCallCommand(activity, "mở radio"));
        // A call prefix followed by a name with no contact throws, and its message is checked
        // exactly.
        try {
            VoiceCommandParser.parseCallCommand(activity, "gọi người lạ");
            fail("an unknown contact has no number");
        } catch (Exception expected) {
            assertEquals("Error Phone number", expected.getMessage());
        }
    }

    @Test
    public void channelNamesMatchWithoutCaseOrFallBack() {
        MainActivity activity = launch();
        // With the channel app not installed, the channel opens as a web address.
        TvChannelLauncher.openChannel(activity, "vtv7");
        assertEquals("https://vtvgo.vn/vtv7", nextStarted().getDataString());
        // After that package is installed, the same name gives the app's own live link.
        install("vn.vtv.vtvgo", "VTV Go");
        TvChannelLauncher.openChannel(activity, "vtv7");
        assertEquals("vgo://live/27", nextStarted().getDataString());
        // Upper case gives the same link, so names are matched without case.
        TvChannelLauncher.openChannel(activity, "VTV7");
        assertEquals("vgo://live/27", nextStarted().getDataString());
        TvChannelLauncher.openChannel(activity, "htv7");
        assertEquals("vgo://live/1", nextStarted().getDataString());
        // The lower-case name still finds the "HTVC Phim" entry of channelUrls.
        install("com.mxtech.videoplayer.pro", "MX Player Pro");
        TvChannelLauncher.openChannel(activity, "htvc phim");
        assertEquals(TvChannelLauncher.channelUrls.get("HTVC Phim"), nextStarted().getDataString());
        // An unknown name falls back to the VTV1 address.
        TvChannelLauncher.openChannel(activity, "kênh lạ");
        assertEquals(TvChannelLauncher.channelUrls.get("VTV1"), nextStarted().getDataString());
    }

    @Test
    public void theMapsPageGivesItsFirstCoordinatesOrNotFound() {
        List<Object> results = new ArrayList<>();
        MapNavigator.AddressCallback callback = new MapNavigator.AddressCallback() {
            @Override
            public void onLocated(LatLng location) {
                results.add(location.latitude + "," + location.longitude);
            }

            @Override
            public void onNotFound() {
                results.add("not found");
            }
        };
        // Only the first bracket group is reported, from its third and fourth items: 10.5,106.25
        // comes back and 1.5,2.5 is never seen.
        new GeocodeSuccessListener(callback).onResponse("[null,null,10.5,106.25],[null,null,1.5,2.5]");
        // Text without a coordinate group ends in onNotFound.
        new GeocodeSuccessListener(callback).onResponse("[[\"no place\"]]");
        assertEquals(Arrays.asList("10.5,106.25", "not found"), results);
    }

    @Test
    public void securityUtilsRefuseABadKeyAndGiveHexHmacs() {
        // An unparsable key gives null instead of throwing.
        assertNull(SecurityUtils.parsePublicKey("not a key"));
        // hmacSha1 returns the hex text as bytes, 40 characters for the 20-byte digest, so new
        // String turns it straight into the expected digits.
        String hmac = new String(SecurityUtils.hmacSha1("value".getBytes(), "key".getBytes()));
        assertEquals("57443a4c052350a44638835d64fd66822f813319", hmac);
    }
}
