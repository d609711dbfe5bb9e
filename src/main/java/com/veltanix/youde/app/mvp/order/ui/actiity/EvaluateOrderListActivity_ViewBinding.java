/*
 * Binds the three views of the shared list layout to EvaluateOrderListActivity's fields. By
 * default it searches from the window's decor view. unbind nulls the fields and can run only once.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.youde.app.R;

public class EvaluateOrderListActivity_ViewBinding implements Unbinder {
    private EvaluateOrderListActivity target;

    @UiThread
    public EvaluateOrderListActivity_ViewBinding(EvaluateOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateOrderListActivity_ViewBinding(EvaluateOrderListActivity target, View source) {
        this.target = target;

        // The title is bound as a plain View because the activity only changes its visibility.
        target.vTitle = Utils.findRequiredView(source, R.id.common_listview_title, "field 'vTitle'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // Throws if the view with this id is not a RefreshLoadMoreLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLoadMoreLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws instead of nulling the fields again.
        this.target = null;

        target.vTitle = null;
        target.listView = null;
        target.refreshLayout = null;
    }
}
