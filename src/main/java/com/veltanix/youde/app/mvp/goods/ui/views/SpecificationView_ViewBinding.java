/*
 * Connects SpecificationView's two view fields to children found by ID, and clears them again on
 * unbind.
 */
package com.veltanix.youde.app.mvp.goods.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpecificationView_ViewBinding implements Unbinder {
    private SpecificationView target;

    @UiThread
    public SpecificationView_ViewBinding(SpecificationView target) {
        // Uses the target view itself as the root searched for the child IDs.
        this(target, target);
    }

    @UiThread
    public SpecificationView_ViewBinding(SpecificationView target, View source) {
        this.target = target;
        // Throws if no view with this ID exists or if it has another type; the field description
        // is used in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.view_specification_name_tv, "field 'tvName'", TextView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.view_specification_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificationView target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.tagFlowLayout = null;
    }
}
