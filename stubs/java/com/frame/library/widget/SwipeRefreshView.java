// Stand-in for the unserved library class com.frame.library.widget.SwipeRefreshView, written from its callers.
package com.frame.library.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame around a list. RefreshLoadMoreLayout extends it, so a layout that
 * holds a RefreshLoadMoreLayout can be bound as either type.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
