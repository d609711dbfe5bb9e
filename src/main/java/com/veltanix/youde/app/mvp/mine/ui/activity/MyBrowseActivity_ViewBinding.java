/*
 * Construction performs every lookup and listener hookup at once, so the activity's layout must
 * already be in place when it runs. unbind reverses each step: fields go null, listeners are
 * removed, and a second call throws.
 */
package com.veltanix.youde.app.mvp.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

/**
 * Binds four fields of MyBrowseActivity and sends clicks on back and right to target.onClick.
 */
public class MyBrowseActivity_ViewBinding implements Unbinder {
    private MyBrowseActivity target;
    private View backView;
    private View rightView;

    @UiThread
    public MyBrowseActivity_ViewBinding(MyBrowseActivity target) {
        // With no root given, lookups start at the window's decor view, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBrowseActivity_ViewBinding(final MyBrowseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // One lookup of the right view serves both the tvRight field and the click listener; it is
        // kept in rightView so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.activity_mycollect_record_tv, "field 'tvRecord'", TextView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.activity_mycollect_elv, "field 'expandableListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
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
        MyBrowseActivity target = this.target;
        // A null target means unbind already ran; throwing flags the double call rather than
        // failing later on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvRecord = null;
        target.expandableListView = null;

        // Listeners are cleared before the references drop, so the views stop holding the activity
        // through the anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
