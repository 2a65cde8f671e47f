package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeStandalonePlayer;

/**
 * Plays the video whose id MainActivity.runYoutubeActivity put into VIDEO_ID, through the
 * standalone player, then closes itself.
 */
public class YoutubeActivity extends Activity {

    public static String VIDEO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same player call as UserdocumentsAdapter: start at 0 ms, autoplay and lightbox mode on.
        startActivity(YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", VIDEO_ID, 0, true, true));
        finish();
    }
}
