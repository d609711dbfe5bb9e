/*
 * Binds a DescribeActivity's title text and WebView fields to views in its layout. It forwards
 * back-view clicks to the activity's onClick through a listener that ignores rapid repeat clicks.
 * Unlike the list screens' bindings it has no base binding, so unbind alone clears every field it
 * set.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class DescribeActivity_ViewBinding implements Unbinder {
    private DescribeActivity target;

    private View view2131296606;

    @UiThread
    public DescribeActivity_ViewBinding(DescribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DescribeActivity_ViewBinding(final DescribeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
        DescribeActivity target = this.target;
        // Calling unbind twice throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        // Detaching the listener drops the inner class that holds the activity, so the back view
        // no longer keeps the activity reachable.
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
    }
}
