/*
 * Connects the activity's view fields and back button to its layout, and undoes that on unbind.
 * The constructor lets the base binding attach its own views first, then looks up the banner
 * image, grid and title by id and routes back-button clicks to the activity's onClick. unbind
 * clears the same fields and the listener before handing over to the base class.
 */
package com.veltanix.youde.app.mvp.indianajones.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class IndianaJonesListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
    private IndianaJonesListActivity target;
    private View view2131296606;

    @UiThread
    public IndianaJonesListActivity_ViewBinding(IndianaJonesListActivity target) {
        // With no root given, lookups search the whole window from its decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndianaJonesListActivity_ViewBinding(final IndianaJonesListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.common_gridview_banner_iv, "field 'imageView'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        view2131296606 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296606.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IndianaJonesListActivity target = this.target;
        // A second unbind fails at once, because target was set to null the first time.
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
