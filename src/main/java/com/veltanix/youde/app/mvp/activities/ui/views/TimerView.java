/*
 * A LinearLayout that shows a countdown in separate day, hour, minute and second fields plus a
 * status label. setTime picks a phase from the start and end times: before the start it counts
 * down to the start, during the event it counts down to the end, and after the end it shows the
 * ended label. A main-looper Handler ticks once a second and, when the start is reached, calls
 * setTime again to switch to the end countdown. Attaching restarts from the clock, and detaching
 * drops the pending tick.
 */
package com.veltanix.youde.app.mvp.activities.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltanix.youde.app.R;

/**
 * 描述：倒计时控件
 */

public class TimerView extends LinearLayout {
    /**
     * time is the milliseconds left in the current phase; startTime and endTime keep the last
     * values given to setTime so onAttachedToWindow can restart from them.
     */
    private long time, startTime, endTime;
    private Context context;
    private boolean isRun = true;
    @BindView(R.id.common_countdown_end_tv)
    TextView tvEnd;
    @BindView(R.id.common_countdown_day_tv)
    TextView tvDay;
    @BindView(R.id.common_countdown_hour_tv)
    TextView tvHour;
    @BindView(R.id.common_countdown_minute_tv)
    TextView tvMinute;
    @BindView(R.id.common_countdown_second_tv)
    TextView tvSecond;

    @BindView(R.id.common_countdown_time_ll)
    View vTimeModule;

    public TimerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public void setTime(long startTime, long endTime) {
        // Set before the early return, so even a call with both times zero re-enables ticking.
        isRun = true;
        if((startTime == 0 && endTime == 0)){
            return;
        }
        this.startTime =startTime;
        this.endTime = endTime;
        // A zero startTime means there is no start phase, so the end branch is checked next.
        if (startTime != 0 && startTime > System.currentTimeMillis()) {//未开始
            tvEnd.setText("即将开始");
            tvEnd.setTextColor(getResources().getColor(R.color.textcolor_black));
            time = startTime - System.currentTimeMillis();
            if (time > 0) {
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
            }
        } else if (endTime > System.currentTimeMillis()) {//进行中
            tvEnd.setText("距结束还剩");
            tvEnd.setTextColor(getResources().getColor(R.color.textcolor_black));
            time=endTime-System.currentTimeMillis();
            if (time > 0) {
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
            }
        } else {//已结束
            // Drops any pending tick and stops, so the handler ignores later messages until
            // setTime runs again.
            handler.removeMessages(0);
            stop();
            tvEnd.setText("已结束");
            tvEnd.setTextColor(getResources().getColor(R.color.textcolor_gray));
        }
    }

    public void stop() {
        isRun = false;
    }

    public void hideTextView() {
        tvEnd.setVisibility(View.GONE);
    }
    public void hideDay() {
        tvDay.setVisibility(View.GONE);
    }

    public boolean isRun() {
        return isRun;
    }

    private void initView() {
        // The layout is inflated without a parent and added as a child, so ButterKnife.bind(this)
        // can find its views inside this view.
        View v = LayoutInflater.from(context).inflate(R.layout.common_countdown, null);
        addView(v);
        ButterKnife.bind(this);
    }
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what== 0 && isRun) {
                if(time > 0) {
                    long day = 0;
                    long hour = 0;
                    long minute = 0;
                    long second = 0;
                    // Example: 90,061,000 ms gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1
                    // minute and 90061 - 86400 - 3600 - 60 = 1 second.
                    day = time / (24 * 60 * 60 * 1000);
                    hour = time / (60 * 60 * 1000) - day * 24;
                    minute = time / (60 * 1000) - day * 24 * 60 - hour * 60;
                    second = time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                    // tvDay is emptied once less than a day remains.
                    tvDay.setText(day != 0 ? day + "天" : "");
                    if (hour < 10) {
                        tvHour.setText("0" + hour);
                    } else {
                        tvHour.setText(hour + "");
                    }
                    if (minute < 10) {
                        tvMinute.setText("0" + minute);
                    } else {
                        tvMinute.setText(minute + "");
                    }
                    if (second < 10) {
                        tvSecond.setText("0" + second);
                    } else {
                        tvSecond.setText(second + "");
                    }

                    time = time - 1000;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else if (tvEnd.getText().toString().equals("即将开始")) {
                    // The start is reached: count down to the end.
                    setTime(0, endTime);
                } else {
                    // Reached when time runs out in any phase whose label is not the start label,
                    // such as the end phase.
                    tvEnd.setText("已结束");
                    tvEnd.setTextColor(getResources().getColor(R.color.textcolor_gray));
                    stop();
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when not stopped and some time was set; the remaining time is recomputed
        // from the clock rather than kept from before.
        if (isRun && (startTime != 0 || endTime != 0)) {
            setTime(startTime, endTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick stops the loop while the view is detached.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Returns the status label text, from which callers can tell the current phase.
     */
    public String getTvEnd(){
        return tvEnd.getText().toString();
    }
}
