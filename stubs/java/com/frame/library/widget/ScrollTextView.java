// Stand-in for the unserved library class com.frame.library.widget.ScrollTextView, written from its callers.
package com.frame.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text that shows the given texts in turn, each for setTextStillTime ms, scrolling the
 * next one in from below. getIndex() is the index of the text on screen.
 */
public class ScrollTextView extends TextView {

    private List<String> resources = new ArrayList<>();
    private long stillTime = 3000;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % resources.size();
            setText(resources.get(index));
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            startAnimation(in);
            postDelayed(this, stillTime);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
        index = 0;
        setText(resources.isEmpty() ? "" : resources.get(0));
        play();
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
        play();
    }

    public int getIndex() {
        return index;
    }

    private void play() {
        removeCallbacks(next);
        if (resources.size() > 1)
            postDelayed(next, stillTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
