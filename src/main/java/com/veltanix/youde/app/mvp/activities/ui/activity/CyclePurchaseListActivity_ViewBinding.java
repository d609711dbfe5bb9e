/*
 * Wires a CyclePurchaseListActivity to its layout. After the ListBaseActivity binding runs, it
 * finds the banner image, the grid and the title views and stores them in the activity's fields.
 * It also routes clicks on the back view to the activity's onClick. unbind reverses this: it
 * clears the activity fields and the listener before handing off to the superclass.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class CyclePurchaseListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
    private CyclePurchaseListActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back view.
     */
    private View view2131296606;

    @UiThread
    public CyclePurchaseListActivity_ViewBinding(CyclePurchaseListActivity target) {
        // With no explicit root, the window's decor view is the tree that every lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CyclePurchaseListActivity_ViewBinding(final CyclePurchaseListActivity target, View source) {
        // The base binding runs first, so its fields are set before this class fills its own.
        super(target, source);

        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.common_gridview_banner_iv, "field 'imageView'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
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
    public void unbind() {
        CyclePurchaseListActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.gridView = null;
        target.tvTitle = null;

        view2131296606.setOnClickListener(null);
        view2131296606 = null;

        super.unbind();
    }
}
