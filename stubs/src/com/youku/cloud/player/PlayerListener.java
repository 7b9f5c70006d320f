// Stand-in for the Youku cloud player SDK (com.youku.cloud): player callbacks, all empty by default; the stand-in player plays nothing, so it never calls them.
package com.youku.cloud.player;

import com.youku.cloud.module.PlayerErrorInfo;

public abstract class PlayerListener {

    public void onComplete() {
    }

    public void onError(int code, PlayerErrorInfo info) {
    }

    public void OnCurrentPositionChanged(int msec) {
    }

    public void onVideoNeedPassword(int code) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onRealVideoStart() {
    }
}
