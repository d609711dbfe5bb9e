/*
 * A TextView that counts down to an end time, showing the time left as hours, minutes and seconds
 * after a label. setTime computes the remaining milliseconds and starts a Handler message that
 * redraws the text and posts itself again one second later. stop turns off redraws for good, since
 * nothing shown sets isRun back to true.
 */
package com.veltanix.youde.app.mvp.activities.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述：
 * 倒计时控件，以:隔开，小时 分 秒
 */

@SuppressLint("AppCompatCustomView")
public class HourTimerView extends TextView {
    /**
     * Milliseconds left; lowered by 1000 on each tick.
     */
    private long time=0;
    private Context context;
    private boolean isRun = true;

    public HourTimerView(Context context) {
        super(context);
        this.context = context;
    }

    public HourTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HourTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HourTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public void setTime(long endTime) {
        // An end time of zero or in the past shows 00:00:00 and starts no ticks.
        if (endTime == 0 || endTime - System.currentTimeMillis() <= 0) {
            this.setText(Html.fromHtml("剩余<font color='#fc2a2a'>00:00:00</font></br>"));
        } else {
            time = endTime - System.currentTimeMillis();
            // Removing any pending tick first keeps only one tick chain running.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);

        }

    }
    public void stop(){
        isRun = false;
    }
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what== 0 && isRun) {
                if (time > 0) {
                    long hour = 0;
                    long minute = 0;
                    long second = 0;
                    // Hours are not wrapped at 24. For example, 3,725,000 ms gives 1 hour, 62 - 60
                    // = 2 minutes and 3725 - 3600 - 120 = 5 seconds, shown as 01:02:05.
                    hour = time / (60 * 60 * 1000);
                    minute = time / (60 * 1000) - hour * 60;
                    second = time / 1000 - hour * 60 * 60 - minute * 60;
                    HourTimerView.this.setText(Html.fromHtml("剩余<font color='#fc2a2a'>" + (hour < 10 ? "0" + hour : hour + "") + ":"
                            + (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "")+"</font></br>"));
                    time = time - 1000;
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };


    public boolean isRun() {
        return isRun;
    }

}
