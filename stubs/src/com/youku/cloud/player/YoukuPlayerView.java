// Stand-in for the Youku cloud player SDK (com.youku.cloud): a plain FrameLayout that plays nothing and keeps the id of the video it was asked to play.
package com.youku.cloud.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YoukuPlayerView extends FrameLayout {

    private String videoId;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The real player needs its host activity; the stand-in only accepts it. */
    public void attachActivity(Activity activity) {
    }

    /** Quality preference; nothing is played, so it changes nothing. */
    public void setPreferVideoDefinition(VideoDefinition definition) {
    }

    /** Back button of the player's control bar; the stand-in has no control bar. */
    public void setShowBackBtn(boolean show) {
    }

    /** No playback happens, so the listener is never called. */
    public void setPlayerListener(PlayerListener listener) {
    }

    /** Records the video id; nothing is played. */
    public void playYoukuVideo(String vid) {
        this.videoId = vid;
    }

    /** The id last passed to playYoukuVideo, or null. */
    public String getVideoId() {
        return videoId;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
