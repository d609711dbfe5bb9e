/*
 * Binds a GoodsSpecificationActivity's views to its fields and sends clicks on five views (cancel,
 * background, decrease, increase, confirm) to the activity's single OnClick method. The
 * two-argument constructor does every lookup against a given source view. The one-argument form
 * uses the activity window's decor view as that source. Each clickable view is kept in a field so
 * unbind can detach its listener later. unbind clears the activity's fields, drops the target and
 * may run only once per binding.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.bannar.ui.RoundAngleImageView;
import com.veltanix.youde.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSpecificationActivity_ViewBinding implements Unbinder {
    private GoodsSpecificationActivity target;
    /**
     * Each of these five fields keeps one view that was given a click listener, so unbind can set
     * that listener back to null; all are null after unbind.
     */
    private View view2131296718;
    private View view2131296717;
    private View view2131296722;
    private View view2131296725;
    private View view2131296719;

    @UiThread
    public GoodsSpecificationActivity_ViewBinding(GoodsSpecificationActivity target) {
        // Looks views up from the decor view, so the activity's content view must already be set
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSpecificationActivity_ViewBinding(final GoodsSpecificationActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of the wrong type makes Utils throw
        // instead of leaving the field null, and the quoted text names the field in that error.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.dialog_specification_stock_tv, "field 'tvStock'", TextView.class);
        target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.dialog_specification_icon_iv, "field 'ivGoodsIcon'", RoundAngleImageView.class);
        target.lvSpecification = Utils.findRequiredViewAsType(source, R.id.dialog_specification_lv, "field 'lvSpecification'", ListView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.dialog_specification_num_tv, "field 'tvNum'", TextView.class);
        target.llCycle = Utils.findRequiredViewAsType(source, R.id.dialog_specification_cycle_ll, "field 'llCycle'", LinearLayout.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.dialog_specification_cycle_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
        // These views are only click targets, so no activity field is set; the local variable is
        // reused and each view is kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.dialog_specification_cancel_iv, "method 'OnClick'");
        view2131296718 = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, and all five
        // listeners call the same OnClick, which must tell the views apart by the one it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_specification_bg_v, "method 'OnClick'");
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_specification_decrease_iv, "method 'OnClick'");
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_specification_inscrease_tv, "method 'OnClick'");
        view2131296725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_specification_confirm_tv, "method 'OnClick'");
        view2131296719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSpecificationActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled the activity must not use them, because the views are no
        // longer reachable through it.
        target.tvMoney = null;
        target.tvIntegral = null;
        target.tvStock = null;
        target.ivGoodsIcon = null;
        target.lvSpecification = null;
        target.tvNum = null;
        target.llCycle = null;
        target.tagFlowLayout = null;

        // Clearing each listener drops the anonymous listener, which holds the activity, from a
        // view that may outlive the binding.
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296725.setOnClickListener(null);
        view2131296725 = null;
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
    }
}
