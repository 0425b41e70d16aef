/*
 * isSpeaking answers from the static speakingChecks count, which all engines share and which must
 * be set before the app checks.
 */
package com.jalbenia.roadhelper;

import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * A speech engine that is still talking for the next given number of isSpeaking checks, as a real
 * one is while it reads a reply out; Robolectric's never is.
 */
@Implements(TextToSpeech.class)
public class ShadowTalkingTextToSpeech extends ShadowTextToSpeech {
    public static int speakingChecks = 0;

    @Implementation
    protected boolean isSpeaking() {
        // Compares, then decrements: 2 gives true, true, then false, and the count keeps falling
        // below zero.
        return speakingChecks-- > 0;
    }
}
