/*
 * Drives the help screen's expandable list by clicking its rows, and checks the stream screen's
 * video source.
 */
package com.jalbenia.roadhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalbenia.voiceplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.help.model.ChatReply;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void aHeaderOpensAndClosesItsSectionAndBackCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Collapsed, the list shows five rows, the last of which is the back row checked below.
        assertEquals(5, help.adapter.getItemCount());
        help.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Opening the header at position 1 inserts one content row just below it. That row is the
        // very object held at index 3 of the full list, so visibleItems refers to entries of items
        // rather than copies.
        assertEquals(6, help.adapter.getItemCount());
        assertTrue(help.adapter.visibleItems.get(2) instanceof ChatReply.ContentItem);
        assertSame(help.adapter.items.get(3), help.adapter.visibleItems.get(2));
        help.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(5, help.adapter.getItemCount());
        // Lets pending main-thread work run before the row at position 4 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = help.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.textView);
        assertEquals("Trở về", last.getText().toString());
        help.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void theStreamScreenPlaysItsStream() {
        StreamChannelActivity stream = Robolectric.buildActivity(StreamChannelActivity.class).setup().get();
        // The VideoView shadow records the URI the screen set, so the stream address can be
        // checked without playing anything.
        assertEquals("https://nlsb9ngv5.vtvgiaitri.vn/vtv09/index-34.m3u8", shadowOf(stream.videoView).getVideoURIString());
    }
}
