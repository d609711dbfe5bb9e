/*
 * Looks up every view that ConfirmOrderActivity needs in its layout, stores each one in the
 * activity's matching field, and connects the clickable ones to the activity's single onClick
 * handler. The constructor does all of the binding in one pass, and it throws as soon as a
 * required id is missing or a view has the wrong type. The eight clickable views are also kept in
 * this object so that unbind can detach their listeners. unbind nulls the activity's fields and
 * drops those listeners, and it can run only once per binding.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks this field to refuse a second call.
     */
    private ConfirmOrderActivity target;

    /**
     * These eight fields hold the clickable views, including the back view that has no field on
     * the activity, so that unbind can remove their listeners after the activity's own references
     * are cleared.
     */
    private View view2131297022;
    private View view2131296368;
    private View view2131296365;
    private View view2131296374;
    private View view2131296356;
    private View view2131296379;
    private View view2131296362;
    private View view2131296606;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Searches from the window's decor view, so the whole window hierarchy is the search root,
        // and the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only to build the error message when the id is absent or
        // the view cannot be cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_name_tv, "field 'tvName'", TextView.class);
        target.tvIphone = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_iphone_tv, "field 'tvIphone'", TextView.class);

        // Container views bound as plain View need no cast, so findRequiredView is used without a
        // type.
        target.vSingle = Utils.findRequiredView(source, R.id.activity_confirm_order_single_v, "field 'vSingle'");
        // These ids come from item layouts reused inside this screen; findViewById-style lookup
        // returns the first match in the tree, so only one copy of each can be reached this way.
        target.ivSingleIcon = Utils.findRequiredViewAsType(source, R.id.item_order_goods_icon_iv, "field 'ivSingleIcon'", ImageView.class);
        target.tvSingleName = Utils.findRequiredViewAsType(source, R.id.item_order_goods_name_tv, "field 'tvSingleName'", TextView.class);
        target.tvSingleNum = Utils.findRequiredViewAsType(source, R.id.item_order_goods_num_tv, "field 'tvSingleNum'", TextView.class);
        target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvSinglePrice'", TextView.class);
        target.tvSingleIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvSingleIntegral'", TextView.class);

        target.vSingleGifbag = Utils.findRequiredView(source, R.id.activity_confirm_order_single_gifbag, "field 'vSingleGifbag'");
        target.ivGifbagIcon = Utils.findRequiredViewAsType(source, R.id.item_gifbag_goods_icon_iv, "field 'ivGifbagIcon'", ImageView.class);
        target.tvGifbagName = Utils.findRequiredViewAsType(source, R.id.item_gifbag_goods_name_tv, "field 'tvGifbagName'", TextView.class);
        target.tvGifbagPrice = Utils.findRequiredViewAsType(source, R.id.item_gifbag_goods_price_tv, "field 'tvGifbagPrice'", TextView.class);
        target.tvGifbagWelfare = Utils.findRequiredViewAsType(source, R.id.item_gifbag_goods_welfare_tv, "field 'tvGifbagWelfare'", TextView.class);
        target.tvGifbagNum = Utils.findRequiredViewAsType(source, R.id.item_gifbag_goods_num_tv, "field 'tvGifbagNum'", TextView.class);
        // A view that is both a field and a click source is found once, then cast, so the field
        // and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.item_gifbag_goods_cb, "field 'cbGifbag' and method 'onClick'");
        target.cbGifbag = Utils.castView(view, R.id.item_gifbag_goods_cb, "field 'cbGifbag'", CheckBox.class);
        // Kept so unbind can remove this listener; without it the view would keep a listener that
        // still points at the activity.
        view2131297022 = view;
        // DebouncingOnClickListener discards rapid repeat clicks, so a double tap reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click forwards the clicked view itself, so the activity's onClick
                // must tell the eight sources apart by view id.
                target.onClick(p0);
            }
        });
        target.lvGifbag = Utils.findRequiredViewAsType(source, R.id.item_gifbag_goods_lv, "field 'lvGifbag'", ListView.class);

        target.vMultiple = Utils.findRequiredView(source, R.id.activity_confirm_order_multiple_ll, "field 'vMultiple'");
        target.vMultipleGoodsGV = Utils.findRequiredView(source, R.id.activity_confirm_order_moregoods_ll, "field 'vMultipleGoodsGV'");
        target.gvMultiple = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_moregoods_gv, "field 'gvMultiple'", GridView.class);
        target.tvMultipleNum = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_multiple_tv, "field 'tvMultipleNum'", TextView.class);
        target.lvMultiple = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_multiple_lv, "field 'lvMultiple'", ListView.class);
        // The multiple-goods checkbox uses the same find, cast, store and listen steps as the
        // gift-bag checkbox above.
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_multiple_cb, "field 'cbMultiple' and method 'onClick'");
        target.cbMultiple = Utils.castView(view, R.id.activity_confirm_order_multiple_cb, "field 'cbMultiple'", CheckBox.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The logistics text is both bound and clickable, so it follows the same pattern.
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_logistics_tv, "field 'tvLogistics' and method 'onClick'");
        target.tvLogistics = Utils.castView(view, R.id.activity_confirm_order_logistics_tv, "field 'tvLogistics'", TextView.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvLeave = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_leave_tv, "field 'tvLeave'", TextView.class);
        target.vTotalNum = Utils.findRequiredView(source, R.id.activity_confirm_order_total_ll, "field 'vTotalNum'");
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_total_tv, "field 'tvTotalNum'", TextView.class);
        target.vPeriod = Utils.findRequiredView(source, R.id.activity_confirm_order_period_rl, "field 'vPeriod'");
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_period_tv, "field 'tvPeriod'", TextView.class);
        // The payment-way text is clickable, and its listener is kept in a field so unbind can
        // remove it.
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_payway_tv, "field 'tvPayway' and method 'onClick'");
        target.tvPayway = Utils.castView(view, R.id.activity_confirm_order_payway_tv, "field 'tvPayway'", TextView.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.vEarnest = Utils.findRequiredView(source, R.id.activity_confirm_order_earnest_rl, "field 'vEarnest'");
        target.vSurplus = Utils.findRequiredView(source, R.id.activity_confirm_order_surplus_rl, "field 'vSurplus'");
        target.tvEarnest = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_earnest_tv, "field 'tvEarnest'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_surplus_tv, "field 'tvSurplus'", TextView.class);
        target.cbNorefunds = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_norefunds_cb, "field 'cbNorefunds'", CheckBox.class);

        target.vCoupon = Utils.findRequiredView(source, R.id.activity_confirm_order_coupon_rl, "field 'vCoupon'");
        // Only the coupon text is clickable; its container vCoupon above is bound without a
        // listener.
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_coupon_tv, "field 'tvCoupon' and method 'onClick'");
        target.tvCoupon = Utils.castView(view, R.id.activity_confirm_order_coupon_tv, "field 'tvCoupon'", TextView.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_coupon_label_tv, "field 'tvCouponLabel'", TextView.class);
        target.tvConsumeIntegral = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_consumeintegral_tv, "field 'tvConsumeIntegral'", TextView.class);
        target.tvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_currentintegral_tv, "field 'tvCurrentIntegral'", TextView.class);
        target.tvDisbursements = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_disbursements_tv, "field 'tvDisbursements'", TextView.class);

        // The submit text reaches onClick through the same debounced listener as the other
        // clickable views.
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_submit_tv, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.activity_confirm_order_submit_tv, "field 'tvSubmit'", TextView.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_default_tv, "field 'tvDefault'", TextView.class);
        // The arrow image is bound as ImageView and also receives clicks.
        view = Utils.findRequiredView(source, R.id.activity_confirm_order_enter_iv, "field 'ivEnterAddressList' and method 'onClick'");
        target.ivEnterAddressList = Utils.castView(view, R.id.activity_confirm_order_enter_iv, "field 'ivEnterAddressList'", ImageView.class);
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_confirm_order_address_tv, "field 'tvAddress'", TextView.class);

        // The back view is only a click source: no activity field is assigned, so the only
        // reference to it is the field below.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second unbind, or one after the activity was never bound, fails here rather than
        // dereferencing nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the guard above stops any later call.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views; any later use of
        // these fields in the activity hits null.
        target.tvTitle = null;
        target.tvName = null;
        target.tvIphone = null;
        target.vSingle = null;
        target.ivSingleIcon = null;
        target.tvSingleName = null;
        target.tvSingleNum = null;
        target.tvSinglePrice = null;
        target.tvSingleIntegral = null;
        target.vSingleGifbag = null;
        target.ivGifbagIcon = null;
        target.tvGifbagName = null;
        target.tvGifbagPrice = null;
        target.tvGifbagWelfare = null;
        target.tvGifbagNum = null;
        target.cbGifbag = null;
        target.lvGifbag = null;
        target.vMultiple = null;
        target.vMultipleGoodsGV = null;
        target.gvMultiple = null;
        target.tvMultipleNum = null;
        target.lvMultiple = null;
        target.cbMultiple = null;
        target.tvLogistics = null;
        target.tvLeave = null;
        target.vTotalNum = null;
        target.tvTotalNum = null;
        target.vPeriod = null;
        target.tvPeriod = null;
        target.tvPayway = null;
        target.vEarnest = null;
        target.vSurplus = null;
        target.tvEarnest = null;
        target.tvSurplus = null;
        target.cbNorefunds = null;
        target.vCoupon = null;
        target.tvCoupon = null;
        target.tvCouponLabel = null;
        target.tvConsumeIntegral = null;
        target.tvCurrentIntegral = null;
        target.tvDisbursements = null;
        target.tvSubmit = null;
        target.tvDefault = null;
        target.ivEnterAddressList = null;
        target.tvAddress = null;

        // Each listener is removed before its field is nulled, because the listener's closure
        // holds the activity.
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
    }
}
