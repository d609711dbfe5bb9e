// Stand-in for the unserved library class com.frame.library.refreshloadmore.RefreshLoadMoreLayout, written from its callers.
package com.frame.library.refreshloadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.frame.library.widget.SwipeRefreshView;

/**
 * Pull-to-refresh and load-more around the one list or scroll view it holds. A pull down calls
 * {@link CallBack#onRefresh()}; pulling up when the child is at its end calls
 * {@link CallBack#onLoadMore()} and shows a footer. stopRefresh / stopLoadMore end the indicators.
 * Without init there is no callback, so a pull only flashes the spinner.
 */
public class RefreshLoadMoreLayout extends SwipeRefreshView {

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    public static class Config {
        final CallBack callBack;
        public boolean mCanLoadMore = true;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }
    }

    private CallBack callBack;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean loadingMore;
    private View target;
    private TextView footer;
    private float downY;
    private final int touchSlop;

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // child 0 is the spinner added by SwipeRefreshLayout, child 1 the list it pulls
        target = getChildAt(1);
        footer = new TextView(getContext());
        footer.setText("正在加载…");
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setBackgroundColor(0xEEFFFFFF);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(Config config) {
        callBack = config.callBack;
        setCanLoadMore(config.mCanLoadMore);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
        setEnabled(canRefresh);
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (footer != null)
            footer.setVisibility(GONE);
    }

    /**
     * Pulling up at the child's end starts a load-more. A pull down that ends with the spinner
     * refreshing calls onRefresh as the finger lifts (not when the spinner's animation ends, so it
     * does not wait for a drawn frame).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop
                && canLoadMore && callBack != null && !loadingMore && !isRefreshing()
                && target != null && !target.canScrollVertically(1)) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            callBack.onLoadMore();
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !wasRefreshing && isRefreshing()) {
            if (callBack != null)
                callBack.onRefresh();
            else
                setRefreshing(false);
        }
        return handled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (footer != null)
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footer != null)
            footer.layout(0, getMeasuredHeight() - footer.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
    }
}
