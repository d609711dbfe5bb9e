/*
 * Binds the four views of a grid item holder by resource ID and later releases them. The
 * constructor stores each found view in the holder's fields, and unbind clears them and may run
 * only once per binding.
 */
package com.veltanix.youde.app.mvp.indianajones.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class IndianaJonesAdapter$GridViewHolder_ViewBinding implements Unbinder {

    private IndianaJonesAdapter.GridViewHolder target;

    @UiThread
    public IndianaJonesAdapter$GridViewHolder_ViewBinding(IndianaJonesAdapter.GridViewHolder target, View source) {

        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, when the ID
        // is missing under source or the view has another type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_presale_icon_iv, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_presale_name_tv, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        IndianaJonesAdapter.GridViewHolder target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvMoney = null;
        target.tvIntegral = null;
    }
}
