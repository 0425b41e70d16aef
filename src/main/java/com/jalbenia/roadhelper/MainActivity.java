/*
 * Runs a hands-free voice command screen. onCreate requests audio focus, creates speech output,
 * builds the hint grid and wires the recognizer to the views, then starts listening. Recognized
 * text arrives either as a final result or as a partial result that has not changed for 3 s. It
 * then goes through handleRecognizedText, which unmutes the streams, into processCommand. There
 * the lowercased text is tested against a fixed order of phrases and pattern lists, and the first
 * match launches its action and finishes the task. The flags isListening, isRetrying, isMuted and
 * isBusy are shared by startListening, the recognizer callbacks and onResume so that only one
 * session or restart is pending at a time. onCreate also derives a six-digit value from the device
 * id and runs an RSA round trip.
 */
package com.jalbenia.roadhelper;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.roadhelper.Libs.speechrecognitionview.RecognitionProgressView;
import com.jalbenia.voiceplus.R;

import app.ActionCallback;
import app.voice.core.TtsInitListener;
import app.adapter.TagAdapter;
import app.launcher.MapNavigator;
import app.launcher.MusicAppLauncher;
import app.launcher.PhoneContactAction;
import app.launcher.TvChannelLauncher;
import app.launcher.YoutubeLauncher;
import app.help.model.CodeLabel;
import app.voice.core.speech.recognition.listener.RecognitionCallback;
import app.util.AppUtils;
import app.util.SecurityUtils;
import app.util.VoiceCommandParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, AudioManager.OnAudioFocusChangeListener {
    /**
     * Full screen without the status and navigation bars, which the main, settings and help
     * screens all use.
     */
    public static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE;
    /**
     * Mutes the notification and music streams while a session runs and holds audio focus.
     * handleRecognizedText and onStop undo the mute.
     */
    public AudioManager am;
    /**
     * Assigned in onCreate to the most recently created activity. startListening reads isNetworkOk
     * and isBusy through this reference, not through this, so its gates follow the latest
     * instance.
     */
    public static MainActivity instance;
    /**
     * Created in bindViews and destroyed in onDestroy. The partial-result path cancels it, while
     * results and the settings button stop it.
     */
    public SpeechRecognizer speechRecognizer;
    public RecognitionProgressView progressView;
    public ImageView micButton;
    public ImageView settingButton;
    /**
     * Visible while a session is in progress. It is hidden after a final result's 5 s delay and
     * when the error count passes 5.
     */
    public View speakingView;

    public RecyclerView tagList;

    /**
     * Assigned only when SDK_INT is at least LOLLIPOP. startListening polls isSpeaking on it so
     * that listening never overlaps a spoken reply.
     */
    public TextToSpeech tts;

    public TextView statusText;
    /**
     * Passed as both silence-length extras, so with 3000 the recognizer treats 3 s of silence as
     * the end of input.
     */
    public long timeout = 3000;
    /**
     * Carries the delayed restarts, both the 700 ms wait for speech output and the error retries.
     * Posts are preceded by removeCallbacksAndMessages(null), so at most one restart is pending.
     */
    public Handler handler = new Handler();
    /**
     * Holds the single pending partial-result commit. It is cleared on every new partial and again
     * in handleRecognizedText, so a stale commit cannot fire after a result was handled.
     */
    public Handler resultHandler = new Handler();
    /**
     * Counts retried recognizer errors. Once it exceeds 5, the retry delay grows from 200 to 2000
     * ms. It resets on any final or partial result and on a microphone tap.
     */
    public int errorCount = 0;
    /**
     * Latest top hypothesis. handleRecognizedText sets it to null, so a commit that still runs
     * afterwards sees null and does nothing.
     */
    public String lastResult="";
    /**
     * Set before the speech-output wait in startListening and cleared by errors, end of speech and
     * the settings button. onResume starts a new session only while it is false.
     */
    public boolean isListening = false;
    /**
     * Becomes true at the end of onCreate, after the first startListening. Until then onResume
     * returns at once.
     */
    public boolean isReady = false;
    /**
     * True from the moment an error retry is scheduled until its runnable runs. While true, later
     * errors schedule nothing and onResume does not start a session.
     */
    public boolean isRetrying = false;
    /**
     * While true, startListening returns immediately. It shows a toast as well when isNetworkOk is
     * also false.
     */
    public boolean isBusy = false;
    /**
     * Records whether startListening has muted the two streams. It is reset wherever they are
     * unmuted, so the next session mutes them again exactly once.
     */
    public boolean isMuted = false;

    /**
     * While false, startListening also requires the ACTIVE_STATUS preference to be true before it
     * listens.
     */
    public boolean isNetworkOk = false;
    /**
     * Starts one recognition session after passing the activation and busy gates. It waits in 700
     * ms steps while speech output is playing, mutes the streams once and asks for missing
     * permissions without waiting for the answer. It then drops pending restarts, re-checks speech
     * output and sends a free-form recognition intent with partial results enabled.
     */
    public void startListening() {
        if(!instance.isNetworkOk){
            // A missing preference counts as active because the default is true, so only an
            // explicit false blocks listening.
            boolean checkActive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ACTIVE_STATUS", true);
            if(!checkActive)
            {
                Toast.makeText(this, "B\u1ea1n c\u1ea7n nh\u1eadp m\u00e3 k\u00edch ho\u1ea1t s\u1eed d\u1ee5ng", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if(instance.isBusy)
        {
            if(!instance.isNetworkOk){
                Toast.makeText(this,"K\u1ebft n\u1ed1i m\u1ea1ng kh\u00f4ng \u1ed5n \u0111\u1ecbnh.",Toast.LENGTH_SHORT).show();
            }
            return;
        }
        System.out.println("call start");
        // Set before the speech-output wait so that onResume, which checks this flag, does not
        // start a second session while this call is rescheduling itself.
        isListening=true;
        // Each delayed retry re-enters from the top and re-runs the gates, so this polls every 700
        // ms until speech ends.
        if (tts.isSpeaking()){
            // listen once the reply has been spoken, without holding up the screen
            handler.postDelayed(new Runnable() {
                public void run() {
                    startListening();
                }
            }, 700);
            return;
        }

        try {
            // mute requests add up on older systems, so mute only once before the one unmute
            if (!isMuted) {
                am.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
                am.setStreamMute(AudioManager.STREAM_MUSIC, true);
                isMuted = true;
            }
        }catch (Exception e){

        }

        // The boolean result is ignored. Listening proceeds even while the permission dialog is
        // showing, and the next call checks again.
        checkPermissions();

        // Drops any pending 700 ms poll or error retry, so this call is the only start in flight.
        handler.removeCallbacksAndMessages(null);
        // Speech may have started between the first check and here. In that case this call gives
        // up without rescheduling and only clears isListening.
        if(tts.isSpeaking()){
            isListening=false;
            return;
        }
        statusText.setText("H\u00e3y nh\u1eadp l\u1ec7nh");
        speakingView.setVisibility(View.VISIBLE);
        progressView.play();
        try {
            Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    this.getPackageName());
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Requests Vietnamese recognition, which matches the phrases processCommand compares
            // against.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    "vi");
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, timeout);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, timeout);
            // Partial results feed onPartialResults, whose 3 s idle timer can commit a command
            // before the recognizer delivers a final result.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
            // Failures here, such as an unavailable recognizer, are only printed, and the views
            // stay in their listening state.
            speechRecognizer.startListening(recognizerIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        setContentView(R.layout.activity_main);

        try {
            am = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Asks for gain on both streams this activity mutes. The matching focus-change
            // callback does nothing, and handleRecognizedText abandons the focus after each
            // command.
            am.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            am.requestAudioFocus(this, AudioManager.STREAM_NOTIFICATION,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                tts=new TextToSpeech(this, new TtsInitListener(this));
            }
            setupTagList();
            bindViews();
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }

        // Hides the status and navigation bars with the shared flag set.
        this.getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_FLAGS);

        checkPermissions();
        try {
            // An encoding failure is only printed and does not stop startup.
            MusicAppLauncher.fetchCookie(this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Starts the first session before isReady is set, so the onResume that follows onCreate
        // finds isListening already true and does not start a second one.
        startListening();
        isReady=true;
        Context mContext = this.getApplicationContext();
        String publickey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIu41/54SEyQlME8TFqYRi9JWfRALLrV\n" +
                "58hSGkZjEBVqy08rIujK6vwM6QZ1dOjIfeMrSZ6ZR4An78/SMCTxPAsCAwEAAQ==";
        PublicKey activationKey = SecurityUtils.parsePublicKey(publickey);
        // The device id is lowercased before encryption, so ids that differ only in letter case
        // give the same input bytes.
        String deviceId = SecurityUtils.getDeviceId2(mContext);
        try {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, activationKey);
            byte[] encryptedData = cipher.doFinal(deviceId.toLowerCase().getBytes("UTF-8"));

            // The HMAC is computed over the RSA ciphertext together with that ciphertext's MD5
            // digest, and its bytes are then read as a string of hex characters.
            byte[] resultHMAC = SecurityUtils.hmacSha1(encryptedData, MessageDigest.getInstance("MD5").digest(encryptedData));
            String hmac = new String(resultHMAC);
            // The last hex digit selects where the eight-digit slice starts
            int offset = Integer.parseInt(hmac.substring(hmac.length() - 1, hmac.length()), 16) * 2;
            // Worked example: a last character of 'a' gives offset 20, so characters 20 to 27 are
            // taken. With a 40-character hex string, the largest offset 30 still leaves room for
            // eight characters.
            String truncatedHash = hmac.substring(offset, offset + 8);
            int truncatedHashInt = (Integer.parseInt(truncatedHash, 16)) & 0x7fffffff;
            String gell = String.valueOf(truncatedHashInt);
            // Keeps the last six decimal digits, so 1234567890 becomes "567890". A value with
            // fewer than six digits makes substring throw, which the catch only prints.
            String gell6 = gell.substring(gell.length() - 6, gell.length());
            gell6.equals("test");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RSA round trip with the bundled key pair
        String publicKeyStr = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIu41/54SEyQlME8TFqYRi9JWfRALLrV\n" +
                "58hSGkZjEBVqy08rIujK6vwM6QZ1dOjIfeMrSZ6ZR4An78/SMCTxPAsCAwEAAQ==";
        PublicKey publicKey = SecurityUtils.parsePublicKey(publicKeyStr);
        PrivateKey privateKey = null;
        try {
            String privateKeyPKCS8 = "YOUR_PRIVATE_KEY_BASE64";

            // If decoding or key parsing fails, privateKey stays null, the following init throws,
            // and the second catch only prints the error.
            byte[] keyBytes = Base64.decode(privateKeyPKCS8.getBytes(), Base64.DEFAULT);
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            privateKey = kf.generatePrivate(spec);
        } catch (Exception e){
            e.printStackTrace();
        }
        try{
            Cipher cipher = Cipher.getInstance("RSA");
            // Encrypting with the private key means only the matching public key can decrypt. The
            // decrypted text is printed to confirm that the bundled pair belongs together.
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            byte[] encryptedData = cipher.doFinal("hello".getBytes("UTF-8"));
            System.out.println(encryptedData.length);

            Cipher decrypt = Cipher.getInstance("RSA");
            decrypt.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] decryptedData = decrypt.doFinal(encryptedData);
            String data = new String(decryptedData, "UTF-8");
            System.out.println("test " + data);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The first matching check wins, so their order decides meaning. For example, the local-music
     * phrase is tested before the music search patterns. On success a branch finishes the whole
     * task through finishAffinity. Most catch blocks speak an error and return, which also skips
     * every later check. Text that matches nothing and is two characters or shorter leaves the
     * activity open, so the 5 s restart in onResults listens again.
     */
    public final void processCommand(String result) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // No connection only produces a spoken warning. Processing continues, so commands that
        // launch local apps still work offline.
        if(!isConnected){
            this.speak("Kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet");
        }
        statusText.setText(result);
        // Passed to the music, video and map launchers, which take it as their ActionCallback.
        ActionCallback actionCallback = new MainDialogHandler(this);
        // All contains checks and patterns below see lowercase text only.
        String text = result.toLowerCase();
        System.out.println("giaynhap : check OpenCall");
        if (text.contains("mở gọi điện")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            startActivity(intent);
            MainActivity.this.finishAffinity();
            MainActivity.this.finish();
            return;
        }

        try {
            // A null result means the text is not a call command. An exception is treated as an
            // unknown contact, which is spoken and stops further checks.
            PhoneContactAction action = VoiceCommandParser.parseCallCommand(this, text);
            if (action != null) {
                action.call();
                MainActivity.this.finishAffinity();
                return;
            }
        }catch (Exception e){
            speak("Không tìm thấy người này trong danh bạ");
            return;
        }


        try {
            PhoneContactAction action = VoiceCommandParser.parseSmsCommand(this, text);
            if (action != null) {
                action.sendSms();
                MainActivity.this.finishAffinity();
                return;
            }
        }catch (Exception e){
            speak("Không tìm thấy người này trong danh bạ");
            return;
        }


        try {
            System.out.println("giaynhap : check weather");
            String query = null;
            // Each pattern is compiled on every call. A match keeps the whole utterance as the
            // query instead of a captured group.
            for (String p : VoiceCommandParser.weatherPatterns) {
                Pattern WEATHER_PATTERN = Pattern.compile(p);
                Matcher matcher = WEATHER_PATTERN.matcher(text);
                if (matcher.find()) {
                    query = text;
                    break;
                }
            }

            if(query != null){
                Uri uri = null;
                try {
                    // UTF-8 is always supported, so the encoding exception is not expected and uri
                    // stays non-null in practice.
                    uri = Uri.parse("https://www.google.com/search?q=" + URLEncoder.encode(query, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchIntent);
                MainActivity.this.finishAffinity();
                return;
            }

            System.out.println("giaynhap : check LocalVideo");
            if (text.contains("mở mp4")) {
                boolean isApp = false;
                try {
                    PackageManager manager = getPackageManager();
                    String appPackage = "com.tw.video";
                    // Falls back to the second video package when the first is not installed.
                    // Without that package, getLaunchIntentForPackage returns null and addFlags
                    // throws.
                    if (!AppUtils.isPackageInstalled(appPackage, manager) ) {
                        appPackage = "com.syu.video";
                    }
                    Intent startApp = manager.getLaunchIntentForPackage(appPackage);
                    startApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startApp);
                    isApp = true;
                } catch (Exception e) {


                }
                if (isApp) {
                    MainActivity.this.finishAffinity();
                    MainActivity.this.finish();
                    return;
                } else {
                    speak("Không tìm thấy ứng dụng video");
                    return;
                }

            }

            System.out.println("giaynhap : check LocalMusic");
            if (text.contains("chơi nhạc")) {
                boolean isApp = false;
                try {
                    PackageManager manager = getPackageManager();
                    String appPackage = "com.syu.music";
                    // The preference order is reversed here compared with video. The second
                    // package is used whenever it is installed, and the first is the default
                    // otherwise.
                    if (AppUtils.isPackageInstalled("com.tw.music", manager) ) {
                        appPackage = "com.tw.music";
                    }

                    Intent startApp = manager.getLaunchIntentForPackage(appPackage);
                    startApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startApp);
                    isApp = true;
                } catch (Exception e) {


                }
                if (isApp) {
                    MainActivity.this.finishAffinity();
                    MainActivity.this.finish();
                    return;
                } else {
                    speak("Không tìm thấy ứng dụng nghe nhạc");
                    return;
                }
            }

            System.out.println("giaynhap : check LocalRadio");
            if (text.contains("radio")) {

                boolean isApp = false;
                try {
                    PackageManager manager = getPackageManager();
                    String appPackage = "com.syu.radio";
                    // Picks the second package when it is installed. Otherwise it keeps the first
                    // if installed, and if neither is installed it falls back to a third without
                    // checking it.
                    if (AppUtils.isPackageInstalled("com.tw.radio", manager) ) {
                        appPackage = "com.tw.radio";
                    } else if(!AppUtils.isPackageInstalled(appPackage, manager)){
                        appPackage = "com.syu.carradio";
                    }

                    Intent startApp = manager.getLaunchIntentForPackage(appPackage);
                    startApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startApp);
                    isApp = true;
                } catch (Exception e) {


                }
                if (isApp) {
                    MainActivity.this.finishAffinity();
                    MainActivity.this.finish();
                    return;
                } else {
                    speak("Không tìm thấy ứng dụng radio");
                    return;
                }
            }
        }catch (Exception e){
            return;
        }

        try {
            System.out.println("giaynhap : check ShareWifi");
            if (text.contains("chia sẻ wifi")) {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Targets the settings app's tethering screen directly. If that component does not
                // exist, startActivity throws and the catch speaks the error.
                ComponentName cn = new ComponentName("com.android.settings","com.android.settings.TetherSettings");
                intent.setComponent(cn);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception e){
            speak("Không tìm thấy ứng dụng chia sẻ wifi");
            return;
        }

        try {
            System.out.println("giaynhap : check OpenBrowser");
            if (text.contains("mở trình duyệt")) {
                PackageManager pm = getPackageManager();
                // A null launch intent, when the browser package is not installed, throws on
                // addFlags and reaches the spoken error.
                Intent launchIntent = pm.getLaunchIntentForPackage("com.android.chrome");
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception E){
            speak("Không tìm thấy ứng dụng Chrome");
            return;
        }

        try {
            System.out.println("giaynhap : check Search");
            String query = null;
            for (String p : VoiceCommandParser.searchPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                // Only patterns that have a capture group qualify, and group 1 is taken as the
                // search text.
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }

            if (query != null) {
                AppUtils.searchWeb(this,query);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception E){
            speak("Không tìm thấy ứng dụng web");
            E.printStackTrace();
        }

        try {
            String query = null;

            for (String p : VoiceCommandParser.musicPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }
            if (query != null) {
                // The task is finished right after the call, whatever the search's outcome.
                MusicAppLauncher.searchSong(this, query, actionCallback);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception e){
            speak("Không tìm thấy ứng dụng Music");
            return;
        }

        try {
            String query = null;
            for (String p : VoiceCommandParser.channelPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }

            if (query != null) {
                TvChannelLauncher.openChannel(this, query);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }

            query = null;
            for (String p : VoiceCommandParser.videoPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }
            if (query != null) {
                // This is the only launcher whose boolean result decides between finishing and
                // speaking an error.
                boolean isSuccess = YoutubeLauncher.openYoutube(this, query, actionCallback);
                if(isSuccess) {
                    MainActivity.this.finishAffinity();
                    MainActivity.this.finish();
                    return;
                }else{
                    speak("Không tìm thấy ứng dụng nghe nhạc");
                    return;
                }
            }
        }catch (Exception e){
            return;
        }
        try {
            boolean check360 = false;
            // The 360 patterns are tested first. Dashcam patterns are tried only when none of them
            // matched, so text matching both counts as 360.
            for (String p : VoiceCommandParser.camera360Patterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find()) {
                    check360 = true;
                    break;
                }
            }
            boolean checkDashCam = false;
            if (!check360) {
                for (String p : VoiceCommandParser.dashcamPatterns) {
                    Matcher matcher = Pattern.compile(p).matcher(text);
                    if (matcher.find()) {
                        checkDashCam = true;
                        break;
                    }
                }
            }
            if (check360 || checkDashCam) {
                try {
                    PackageManager manager = getPackageManager();
                    String cameraApp = "com.fvision.camera";
                    if (check360) {
                        // The first 360 package is used when installed. Otherwise the second is
                        // chosen without checking it, and a missing app surfaces as the spoken
                        // camera error.
                        if (AppUtils.isPackageInstalled("com.syu.fourcamera", manager) ) {
                            cameraApp = "com.syu.fourcamera";
                        }else {
                            cameraApp = "com.syu.fourcamera2";
                        }
                    }else {
                        // A saved CAMERA_APP preference overrides detection. Without one, the
                        // default package is kept when installed (the empty branch), and the
                        // alternative is used otherwise.
                        String temp = PreferenceManager.getDefaultSharedPreferences(this).getString("CAMERA_APP",null);
                        if(temp != null){
                            cameraApp = temp;
                        }else if(AppUtils.isPackageInstalled(cameraApp, manager)){

                        }else {
                            cameraApp = "com.fvsm.camera";
                        }
                    }
                    Intent startApp = manager.getLaunchIntentForPackage(cameraApp);
                    startApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startApp);
                } catch (Exception e) {
                    speak("Không tìm thấy ứng dụng camera");
                    return;
                }

                // Reached only when the launch did not throw, because the inner catch returns
                // after speaking.
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }

        }catch (Exception e){
            speak("Không tìm thấy ứng dụng camera");
            return;
        }
        try {
            String query = null;
            for (String p : VoiceCommandParser.directionPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }
            if (query != null) {
                String navigateApp = null;
                // The phrase in the text chooses the map package. With none of the three phrases
                // present, navigateApp stays null unless MAP_APP is set.
                if (text.contains("dẫn đường")) {
                    navigateApp = "com.google.android.apps.maps";
                } else if (text.contains("chỉ đường")) {
                    navigateApp = "com.navitel";
                } else if (text.contains("đi đến")) {
                    navigateApp = "com.vietmap.s1OBU";
                }

                // A saved MAP_APP preference overrides the phrase-based choice in every case.
                String custom = PreferenceManager.getDefaultSharedPreferences(this).getString("MAP_APP", null);
                if(custom != null){
                    navigateApp = custom;
                }
                MapNavigator.navigateToAddress(this, query, navigateApp, actionCallback);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception e){
            speak("Không tìm thấy ứng dụng bản đồ");
            return;
        }

        try {
            String query = null;
            for (String p : VoiceCommandParser.appPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }
            System.out.println("giaynhap : open app : " + query);
            if (query != null) {
                String packageName = AppUtils.findPackageByLabel(this, query);
                // The task is finished whether or not a package matched the spoken label, after
                // speaking the error when none did.
                if (packageName != null) {
                    AppUtils.launchApp(this, packageName);
                } else {
                    speak("Không tìm thấy ứng dụng " + query);
                }
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
            if (text.contains("kiểm tra phạt nguội")) {
                // If KEY_SERIAL was never saved, string concatenation appends the text null to the
                // lookup URL.
                String serial = PreferenceManager.getDefaultSharedPreferences(this).getString("KEY_SERIAL",null);
                String url = "http://www.csgt.vn/tra-cuu-phuong-tien-vi-pham.html?&LoaiXe=1&BienKiemSoat="+serial;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
            query = null;
            for (String p : VoiceCommandParser.goPatterns) {
                Matcher matcher = Pattern.compile(p).matcher(text);
                if (matcher.find() && matcher.groupCount() > 0) {
                    query = matcher.group(1);
                    break;
                }
            }
            if (query != null) {

                String navigateApp = "com.google.android.apps.maps";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(String.format("google.navigation:q=%s", query)));
                intent.setPackage(navigateApp);
                startActivity(intent);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception e){
            return;
        }

        // An exact match is required, so any extra words make this branch fall through to the web
        // search at the end.
        if (text.toLowerCase().equals("mở cài đặt")) {
            startActivity(new Intent(this, SettingActivity.class));
            MainActivity.this.finishAffinity();
            MainActivity.this.finish();
            return;
        }

        try {
            System.out.println("giaynhap : check openBack");
            if (text.contains("trang chủ")  ) {
                AppUtils.goHome(this);
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                return;
            }
        }catch (Exception e){
            return;
        }

        // Both help phrases must match the whole text exactly, like the settings phrase above.
        if (text.toLowerCase().equals("hướng dẫn sử dụng") || text.toLowerCase().equals("cách dùng")) {
            startActivity(new Intent(this, HelpActivity.class));
            MainActivity.this.finishAffinity();
            MainActivity.this.finish();
            return;
        }

        // Anything else longer than two characters is searched as is
        if(text.trim().length() > 2 ){
            AppUtils.searchWeb(this,text);

            MainActivity.this.finishAffinity();
            MainActivity.this.finish();
        }
    }

    /**
     * Must run before any startListening because it assigns every view and the recognizer those
     * methods use. The recognition callback is registered through progressView, which also
     * receives the recognizer so it can animate with it.
     */
    public void bindViews() {

        progressView = findViewById(R.id.recognitionProgressView);
        micButton = findViewById(R.id.imgMicro);
        settingButton = findViewById(R.id.imgSetting);
        speakingView = findViewById(R.id.vSpeek);
        statusText = findViewById(R.id.tvRec);


        // Stays hidden until startListening shows it for a session.
        speakingView.setVisibility(View.GONE);

        speechRecognizer =  SpeechRecognizer.createSpeechRecognizer(this);


        progressView.setSpeechRecognizer(speechRecognizer);
        progressView.setRecognitionListener(new RecognitionCallback(){
            // The delay is chosen before the retry guard: the seventh consecutive error
            // (errorCount 6) gets 2000 ms and hides the speaking view, while earlier ones get 200
            // ms. Only ERROR_NO_MATCH and ERROR_RECOGNIZER_BUSY are retried. Any other error
            // leaves listening stopped until a microphone tap or onResume.
            public void onError(int i) {
                isListening = false;
                System.out.println("giaynhap : onError " + i);
                int restartListeningAfterError =200;
                if(errorCount > 5){
                    restartListeningAfterError =2000;
                    speakingView.setVisibility(View.GONE);
                }
                if(isRetrying){
                    return;
                }
                if (i != SpeechRecognizer.ERROR_NO_MATCH && i != SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
                    return;
                }
                isRetrying = true;
                errorCount++;
                // Clears any other pending restart so the retry below is the only one scheduled.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Restarts only while the activity is at least RESUMED, so no session
                        // begins after the user has left. isRetrying is cleared in either case.
                        if (MainActivity.this.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                            MainActivity.this.startListening();
                        }
                        isRetrying = false;
                        statusText.setText("Vui l\u00f2ng nh\u1eadp l\u1ec7nh.");
                    }
                }, restartListeningAfterError);
            }

            public void onResults(Bundle bundle) {
                // Takes only the top hypothesis.
                lastResult = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
                handleRecognizedText(lastResult);
                errorCount = 0;
                // Ends the session after the command has run. The 5 s restart below matters only
                // when processCommand did not finish the activity, for example after a spoken
                // error.
                speechRecognizer.stopListening();
                progressView.postDelayed(new Runnable() {
                    public void run() {
                        speakingView.setVisibility(View.GONE);
                        if (MainActivity.this.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                            MainActivity.this.startListening();
                        }
                    }
                }, 5000);


            }

            public void onReadyForSpeech(Bundle bundle) {
                // onResume reads this flag to avoid starting another session while one is ready.
                isListening = true;
            }
        // Debounces partial results: each one restarts the 3 s timer. Partials at 0, 1.2 and 2.0 s
        // commit at 5.0 s unless a final result arrives first, in which case handleRecognizedText
        // clears the timer.
        public void onPartialResults(Bundle partialResults) {
            errorCount=0;
            ArrayList<String> text = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            lastResult = text.get(0);
            statusText.setText(lastResult);
            resultHandler.removeCallbacksAndMessages(null);
            resultHandler.postDelayed(new Runnable() {
                public void run() {
                    if(lastResult !=null && !lastResult.isEmpty()){
                        // cancel, not stop: a stop hands back a final result that would run the command again
                        speechRecognizer.cancel();
                        handleRecognizedText(lastResult);
                    }
                }
            }, 3000);
        }
            public void onEndOfSpeech() {
                // Clearing the flag here lets onResume start a new session if the activity comes
                // back before results or errors arrive.
                isListening = false;
                System.out.println("giaynhap : onEndOfSpeech");
            }
        });
        progressView.setBarMaxHeightsInDp(new int[]{80, 96, 72, 92, 64});
        progressView.setCircleRadiusInDp(8);
        progressView.setSpacingInDp(8);
        progressView.setIdleStateAmplitudeInDp(8);
        progressView.setRotationRadiusInDp(40);
        // Starts the animation right away. startListening calls play again at the start of each
        // session.
        progressView.play();

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Resets the error count so retries after a manual start use the short 200 ms
                // delay again.
                errorCount=0;
                startListening();
            }

        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Clears the flags and pending restarts before leaving, so neither the error
                    // retry nor onResume's guard blocks a fresh start when the user returns.
                    isListening = false;
                    isRetrying = false;
                    handler.removeCallbacksAndMessages(null);
                    speechRecognizer.stopListening();
                }catch (Exception e){

                }
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

    }

    /**
     * Clears the pending partial commit and lastResult first, so one utterance runs only once. The
     * streams are unmuted before processCommand so that launched apps and spoken errors can be
     * heard. An exception is shown as a toast, and audio focus is abandoned in every case.
     */
    public void handleRecognizedText(String text) {
        resultHandler.removeCallbacksAndMessages(null);
        lastResult=null;
        try {
            am.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
            am.setStreamMute(AudioManager.STREAM_MUSIC, false);
            isMuted = false;
            processCommand(text);
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
        am.abandonAudioFocus(this);
    }

    /**
     * Shows the message in the status line and speaks it too.
     */
    public void showMessage(String message) {
        statusText.setText(message);
        speak(message);
    }

    /**
     * QUEUE_FLUSH drops any utterance that is playing or queued, so only the newest message is
     * heard.
     */
    public void speak(String text){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            tts.speak(text,android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(text, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isReady)
        {
            return;
        }
        try {
            if (isListening ||  isRetrying) {
                return;
            } else {
                try{
                    speechRecognizer.stopListening();
                }catch (Exception e){

                }
                startListening();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        am.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
        am.setStreamMute(AudioManager.STREAM_MUSIC, false);
        isMuted = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        speechRecognizer.destroy();
    }

    /**
     * Returns true when every listed permission is granted. Otherwise it requests the same list
     * under request code 1007 and returns false without waiting for the answer. Both SDK branches
     * and the catch check the same nine permissions and differ only in the order of the last two.
     */
    public boolean checkPermissions() {
        try {
            boolean result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String[] permissions = new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_PHONE_STATE};
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    String[] perms = new String[] {
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.INTERNET,
                            Manifest.permission.READ_PHONE_STATE};

                    EasyPermissions.requestPermissions(this, "RoadHelper cần được cấp quyền để hoạt động.", 1007, perms);
                    // Do not have permissions, request them now
                    result = false;
                }else{
                    result = true;
                }
            }else{
                String[] permissions = new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.INTERNET
                };
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    String[] perms = new String[] {
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.INTERNET};
                    EasyPermissions.requestPermissions(this, "RoadHelper cần được cấp quyền để hoạt động.", 1007, perms);
                    // Do not have permissions, request them now
                    result = false;
                }else{
                    result = true;
                }
            }
            return result;
        }catch (Exception ex){
            String[] permissions = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET
        };
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                String[] perms = new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.INTERNET};
                EasyPermissions.requestPermissions(this, "RoadHelper cần được cấp quyền để hoạt động.", 1007, perms);
                // Do not have permissions, request them now
                return false;
            }else{
                return true;
            }
        }

    }

    /**
     * Fills a three-column grid with icon and label pairs for example commands, through
     * TagAdapter. The labels are display text only and take no part in how processCommand matches.
     */
    public void setupTagList(){
        tagList= findViewById(R.id.tagFlowlayout);
        final ArrayList<CodeLabel> list = new ArrayList<>();
        list.add(new CodeLabel(R.drawable.ic_ga,"Đưa tôi đi cây xăng gần nhất"));
        list.add(new CodeLabel(R.drawable.ic_youtube,"Youtube: ở video..."));
        list.add(new CodeLabel(R.drawable.ic_help,"Hướng dẫn sử dụng"));
        list.add(new CodeLabel(R.drawable.ic_google_maps,"Google Map: Dẫn đường..."));
        list.add(new CodeLabel(R.drawable.ic_music, "Chơi nhạc"));
        list.add(new CodeLabel(R.drawable.ic_telephone_call, "Điện thoại: Gọi..."));
        list.add(new CodeLabel(R.drawable.ic_navitel, "Nativel: Chỉ đường"));
        list.add(new CodeLabel(R.drawable.ic_television, "Mở kênh..."));
        list.add(new CodeLabel(R.drawable.ic_weather, "Dự báo thời tiết"));
        list.add(new CodeLabel(R.drawable.ic_car, "Mở camera hành trình"));
        list.add(new CodeLabel(R.drawable.ic_video_player, "Mở mp4"));
        list.add(new CodeLabel(R.drawable.video_camera_icon, "Mở camera 360"));
        list.add(new CodeLabel(R.drawable.ic_traffic_light, "Kiểm tra phạt nguội"));
        list.add(new CodeLabel(R.drawable.ic_radio, "Radio"));
        list.add(new CodeLabel(R.drawable.ic_android, "Mở ứng dụng "));
        list.add(new CodeLabel(R.drawable.ic_home, "Trang chủ"));

        TagAdapter adapter = new TagAdapter(list);
        tagList.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        tagList.setLayoutManager(layoutManager);
    }

}
