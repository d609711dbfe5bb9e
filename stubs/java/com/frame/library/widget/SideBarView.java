// Stand-in for the unserved library class com.frame.library.widget.SideBarView, written from its callers.
package com.frame.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters (A-Z, #, as FrameUtils.getFirstLetter gives them). Touching it reports
 * the letter under the finger: selected on touch down, changed when the finger moves to another
 * letter, released when it lifts.
 */
public class SideBarView extends View {

    public interface LetterSelectListener {
        void onLetterSelected(String letter);

        void onLetterChanged(String letter);

        void onLetterReleased(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSelectListener listener;
    private int current = -1;

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterSelectListen(LetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(12 * getResources().getDisplayMetrics().scaledDensity, cell * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == current ? Color.RED : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = i;
                setBackgroundColor(0x22000000);
                if (listener != null)
                    listener.onLetterSelected(LETTERS[i]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (i != current) {
                    current = i;
                    if (listener != null)
                        listener.onLetterChanged(LETTERS[i]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (listener != null)
                    listener.onLetterReleased(LETTERS[current]);
                current = -1;
                break;
        }
        invalidate();
        return true;
    }
}
