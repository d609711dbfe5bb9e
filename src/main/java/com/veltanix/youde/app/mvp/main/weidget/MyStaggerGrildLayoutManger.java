/*
 * Passes span count and orientation straight to StaggeredGridLayoutManager and adds no behavior of
 * its own to the staggered grid.
 */
package com.veltanix.youde.app.mvp.main.weidget;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 首页瀑布流的布局管理器
 */
public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {

    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
