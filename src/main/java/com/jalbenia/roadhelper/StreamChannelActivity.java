/*
 * Plays one fixed HLS stream in a VideoView fitted with a standard MediaController. The stream
 * address is set in onCreate, and no intent data is read.
 */
package com.jalbenia.roadhelper;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbenia.voiceplus.R;

public class StreamChannelActivity extends AppCompatActivity  {

    public String streamUrl;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_stream_channel);
        videoView = findViewById(R.id.myVideoView);
        // The controller supplies the on-screen play, pause and seek controls for the VideoView.
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        streamUrl = "https://nlsb9ngv5.vtvgiaitri.vn/vtv09/index-34.m3u8";
        // onCreate already runs on the UI thread, so runOnUiThread runs this Runnable immediately
        // rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoURI(Uri.parse(streamUrl));
            }
        });
    }
}
