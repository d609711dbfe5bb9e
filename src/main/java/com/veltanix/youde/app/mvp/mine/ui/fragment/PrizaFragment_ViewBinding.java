/*
 * Looks up three views of a PrizaFragment inside a root view when constructed and clears those
 * fields on unbind; the stored target doubles as the bound flag, so a binding can unbind only
 * once.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.SwipeRefreshView;
import com.veltanix.youde.app.R;

public class PrizaFragment_ViewBinding implements Unbinder {
    private PrizaFragment target;

    @UiThread
    public PrizaFragment_ViewBinding(PrizaFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source, quoting the field name in the
        // message, so a layout lacking any of these ids fails here.
        target.vTitle = Utils.findRequiredView(source, R.id.common_listview_title, "field 'vTitle'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrizaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitle = null;
        target.listView = null;
        target.refreshLayout = null;
    }
}
