package com.jalbenia.roadhelper;

import static com.jalbenia.roadhelper.AppHost.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        device();
    }

    @Test
    public void callsASpokenNumber() {
        launch();
        say("gọi 0901234567");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:0901234567", intent.getDataString());
    }
}
