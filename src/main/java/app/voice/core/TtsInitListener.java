/*
 * Receives the text-to-speech engine's init result and switches the main screen's engine to
 * Vietnamese, but only when init succeeded.
 */
package app.voice.core;

import android.speech.tts.TextToSpeech;

import com.jalbenia.roadhelper.MainActivity;

import java.util.Locale;

/**
 * Sets the speech engine to Vietnamese once it is ready, so the replies are spoken in the
 * language the recognizer listens in.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public MainActivity mainActivity;

    public TtsInitListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Reads mainActivity.tts, so the engine must already be stored in that field when init
            // completes.
            mainActivity.tts.setLanguage(new Locale("vi", "VN"));
        }
    }
}
