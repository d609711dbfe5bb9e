// Plain stand-in (a renderer) for com.xiao.nicevideoplayer.NiceVideoPlayerManager of the
// NiceVideoPlayer library: tracks the player that was started last.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();

    private NiceVideoPlayer currentNiceVideoPlayer;

    public static NiceVideoPlayerManager instance() {
        return instance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return currentNiceVideoPlayer;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentNiceVideoPlayer != null && currentNiceVideoPlayer != player) currentNiceVideoPlayer.release();
        currentNiceVideoPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        if (currentNiceVideoPlayer != null) {
            currentNiceVideoPlayer.release();
            currentNiceVideoPlayer = null;
        }
    }
}
