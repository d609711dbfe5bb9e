/*
 * Binds SearchActivity's views to its fields and routes clicks on the search button, back view and
 * delete view to its onClick method. The lookups are done against a source view, and the
 * one-argument constructor uses the window's decor view as that source. The three clickable views
 * are kept so unbind can remove their listeners; unbind also nulls the activity's fields and works
 * only once.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;
    private View view2131296606;
    private View view2131297231;
    private View view2131296551;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The activity's content view must be set before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.search_title_keyword_tv, "field 'tvKeyword'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.search_title_keyword_et, "field 'etKeyword'", EditText.class);
        // The search button is both a field and a click target, so it is looked up once, cast for
        // the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.search_title_search_tv, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.search_title_search_tv, "field 'tvSearch'", TextView.class);
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
        // The back and delete views are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_search_delete_iv, "method 'onClick'");
        view2131296551 = view;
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
        SearchActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKeyword = null;
        target.etKeyword = null;
        target.tvSearch = null;
        target.tagFlowLayout = null;

        // Removing each listener releases its reference to the activity from the view.
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
    }
}
