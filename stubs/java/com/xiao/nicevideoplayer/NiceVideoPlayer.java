// Plain stand-in (a renderer) for com.xiao.nicevideoplayer.NiceVideoPlayer of the NiceVideoPlayer
// library: the player view shows its controller; it decodes nothing.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller);
        controller.setNiceVideoPlayer(this);
    }

    public void setUp(String url, Map<String, String> headers) {
    }

    /** Starts playing (as far as a stand-in does): this becomes the manager's current player. */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
    }
}
