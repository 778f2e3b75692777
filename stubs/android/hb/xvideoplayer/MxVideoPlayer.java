/*
 * Stand-in for the MxVideoPlayer library (hb.xvideoplayer), which no registry here serves: a plain
 * player view, an android.widget.VideoView under a line with the video's title. It plays one video
 * at a time and has no full-screen mode.
 */
package hb.xvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class MxVideoPlayer extends LinearLayout {

    private static MxVideoPlayer playing;
    private final VideoView videoView;
    private final TextView titleView;

    public MxVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        videoView = new VideoView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Plays url, showing title; screen is the player's mode, and this stand-in has only one. */
    public void autoStartPlay(String url, int screen, String title) {
        releaseAllVideos();
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        playing = this;
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.videoView.stopPlayback();
            playing = null;
        }
    }

    /** Whether the player took the back press: only a full-screen player does, and there is none here. */
    public static boolean backPress() {
        return false;
    }
}
