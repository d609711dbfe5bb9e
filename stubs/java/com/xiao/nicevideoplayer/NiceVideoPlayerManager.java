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
        currentNiceVideoPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        currentNiceVideoPlayer = null;
    }
}
