/*
 * Sits between the SpeechRecognizer and a second listener. setSpeechRecognizer registers the view
 * itself, and each callback updates the drawing state before forwarding the same arguments. The
 * state moves from IDLE to SPEAKING when speech begins, to ROTATING when it ends, and back to IDLE
 * on results or an error. onDraw reads the state, rmsLevel and the time since play() on every
 * frame, and all sizes arrive in dp and are kept in pixels.
 */
package com.jalbenia.roadhelper.Libs.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the recognizer's state as a row of bars and hands every recognizer call on to the
 * listener it is given. Idle bars bob by the idle amplitude, bars follow the voice level while
 * speech comes, and turn around the rotation radius until the result arrives.
 */
public class RecognitionProgressView extends View implements RecognitionListener {
    /**
     * Bar colors, taken in turn by bar index and repeated when there are more bars than colors.
     */
    public static final int[] COLORS = {0xFF4285F4, 0xFFEA4335, 0xFFFBBC05, 0xFF34A853, 0xFFAB47BC};
    public static final int IDLE = 0;
    public static final int SPEAKING = 1;
    public static final int ROTATING = 2;

    public RecognitionListener recognitionListener;
    /**
     * One entry per bar. Its length sets how many bars are drawn, and an empty array draws none.
     */
    public int[] barMaxHeights = new int[0];
    public float circleRadius;
    public float spacing;
    public float idleAmplitude;
    public float rotationRadius;
    public float rmsLevel;
    public int state = IDLE;
    public boolean animating = false;
    public long startTime;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        // Must be set before the recognizer starts calling, because every callback forwards to it
        // unconditionally.
        recognitionListener = listener;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeights = new int[heights.length];
        for (int i = 0; i < heights.length; i++) {
            // Each height is converted to pixels and truncated, so 10 dp at density 1.5 gives 15.
            barMaxHeights[i] = (int) dp(heights[i]);
        }
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadius = dp(radius);
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = dp(spacing);
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = dp(amplitude);
    }

    public void setRotationRadiusInDp(int radius) {
        rotationRadius = dp(radius);
    }

    /**
     * Starts the idle animation.
     */
    public void play() {
        state = IDLE;
        animating = true;
        // Resetting the start time restarts the idle wave at phase zero.
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }
        long time = SystemClock.uptimeMillis() - startTime;
        int count = barMaxHeights.length;
        // Worked layout: five bars with radius 5 px and spacing 4 px in a 100 px width give step
        // 14 and left (100 − 70 + 4) / 2 + 5 = 22. The centers fall at 22, 36, 50, 64 and 78, so
        // the row spans 17 to 83 and is centered.
        float step = 2 * circleRadius + spacing;
        float left = (getWidth() - count * step + spacing) / 2 + circleRadius;
        for (int i = 0; i < count; i++) {
            float x = left + i * step;
            float y = getHeight() / 2f;
            float height = 2 * circleRadius;
            if (state == ROTATING) {
                // Bars are spread evenly around a circle of rotationRadius and turn one radian
                // every 300 ms, which is a full turn in about 1.9 s.
                double angle = time / 300.0 + 2 * Math.PI * i / count;
                x = getWidth() / 2f + (float) (rotationRadius * Math.cos(angle));
                y = getHeight() / 2f + (float) (rotationRadius * Math.sin(angle));
            } else if (state == SPEAKING) {
                // The speech level scales each bar's own maximum but never shrinks it below the
                // round dot. For example, a 48 px bar at level 0.5 is drawn 24 px tall.
                height = Math.max(height, barMaxHeights[i] * rmsLevel);
            } else {
                // Each bar's height follows a sine with a period of about 0.94 s. The sine is
                // shifted one radian per bar, so the row ripples.
                height += idleAmplitude * (float) Math.sin(time / 150.0 + i);
            }
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRoundRect(x - circleRadius, y - height / 2, x + circleRadius, y + height / 2,
                    circleRadius, circleRadius, paint);
        }
        // Schedules the next frame, so the bars keep moving for as long as animating is set.
        postInvalidateOnAnimation();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        recognitionListener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        state = SPEAKING;
        recognitionListener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // the recognizer reports about -2 dB in silence and about 10 dB for loud speech
        rmsLevel = Math.min(1f, Math.max(0f, (rmsdB + 2) / 12));
        recognitionListener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        recognitionListener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        state = ROTATING;
        recognitionListener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        state = IDLE;
        recognitionListener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        // Results and errors both return the view to the idle wave, ready for the next listening
        // round.
        state = IDLE;
        recognitionListener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        recognitionListener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        recognitionListener.onEvent(eventType, params);
    }
}
