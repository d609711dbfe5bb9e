/*
 * Connects CouponListActivity to its layout. The constructor finds the cancel icon, list and
 * background views under a root, stores the first two in the activity's fields, and routes clicks
 * on the icon and background to OnClick. unbind undoes this and may run only once.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    private View view2131296387;
    private View view2131296386;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target) {
        // The window's decor view is the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the quoted field and method in its
        // error.
        view = Utils.findRequiredView(source, R.id.activity_couponlist_cancel_iv, "field 'ivCancel' and method 'OnClick'");
        target.ivCancel = Utils.castView(view, R.id.activity_couponlist_cancel_iv, "field 'ivCancel'", ImageView.class);
        // Held only so unbind can remove the listener.
        view2131296387 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.activity_couponlist_lv, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.activity_couponlist_bg_v, "method 'OnClick'");
        view2131296386 = view;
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
        CouponListActivity target = this.target;
        // Clearing target first makes a second call fail here instead of touching fields that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.listView = null;

        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
    }
}
