// Plain stand-in (a renderer) for com.xiao.nicevideoplayer.TxVideoPlayerController of the
// NiceVideoPlayer library: shows the cover image and the title over the player; a tap starts the
// player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    private final ImageView image;

    private final TextView title;

    private NiceVideoPlayer niceVideoPlayer;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // A tap anywhere starts the player in this stub, while the library's controller starts
        // from its own center button and also shows playback controls.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                niceVideoPlayer.start();
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        this.niceVideoPlayer = niceVideoPlayer;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public ImageView imageView() {
        return image;
    }
}
