/*
 * Connects OrderEvaluateActivity to its layout: the constructor looks up each view by id into the
 * activity's fields and hooks click listeners, and unbind undoes all of it. It must be built after
 * the layout is set, since every lookup is required and throws when an id is missing or the view
 * has another type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

/**
 * Binds seven fields of OrderEvaluateActivity and sends clicks on back, right and the upload row to target.onClick.
 */
public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat call is detected.
     */
    private OrderEvaluateActivity target;
    /**
     * These three views are kept only so unbind can detach their listeners.
     */
    private View backView;
    private View rightView;
    private View activityOrderEvaluateUploadLlView;

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        // With no root given, lookups search the window's decor view, that is the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // right is both a field and a click target, so it is found once as a plain View, then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
        rightView = view;
        // The debouncing listener drops rapid repeat clicks; all three listeners pass the clicked
        // view to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivGoodIcon = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_goodicon_iv, "field 'ivGoodIcon'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_goodname_iv, "field 'tvGoodName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_ratingbar, "field 'ratingBar'", RatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_content_et, "field 'etContent'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_order_evaluate_gv, "field 'gridView'", GridView.class);
        // back and the upload row have no field, so they are looked up only to attach a listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_order_evaluate_upload_ll, "method 'onClick'");
        activityOrderEvaluateUploadLlView = view;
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
        OrderEvaluateActivity target = this.target;
        // target is cleared before the fields, so any later call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.ivGoodIcon = null;
        target.tvGoodName = null;
        target.ratingBar = null;
        target.etContent = null;
        target.gridView = null;

        // Removing listeners stops these views from keeping the binding and the activity
        // reachable.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        activityOrderEvaluateUploadLlView.setOnClickListener(null);
        activityOrderEvaluateUploadLlView = null;
    }
}
