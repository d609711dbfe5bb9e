/*
 * Wires the four clickable views of HeadSelectActivity's layout. The constructor finds each view
 * under a root and gives it a debouncing listener that calls the matching handler; the cancel text
 * and the background layout both go to OnClickCancel. No view is stored in the activity, so unbind
 * only removes the four listeners and may run once.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class HeadSelectActivity_ViewBinding implements Unbinder {
    private HeadSelectActivity target;

    private View view2131296430;
    private View view2131296431;
    private View view2131296432;
    private View view2131296429;

    @UiThread
    public HeadSelectActivity_ViewBinding(HeadSelectActivity target) {
        // The window's decor view is the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadSelectActivity_ViewBinding(final HeadSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the handler from the quoted text.
        view = Utils.findRequiredView(source, R.id.activity_head_cancel_tv, "method 'OnClickCancel'");
        // Each found view is held in its own field only so unbind can detach its listener.
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickCancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_head_ll, "method 'OnClickCancel'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickCancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_head_photograph_tv, "method 'OnClickPhotograph'");
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickPhotograph(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_head_camara_tv, "method 'OnClickCamara'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickCamara(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadSelectActivity target = this.target;
        // Target is cleared before the listeners are removed, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
