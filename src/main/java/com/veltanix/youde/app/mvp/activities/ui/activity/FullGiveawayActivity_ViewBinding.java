/*
 * Binds a FullGiveawayActivity's title and goods ListView to its layout, on top of the
 * ListBaseActivity binding. It sends back-view clicks to the activity's onClick through a listener
 * that ignores rapid repeat clicks. The header views are not bound here, because the activity
 * finds them in its separately inflated header.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseActivity_ViewBinding;

public class FullGiveawayActivity_ViewBinding extends ListBaseActivity_ViewBinding {
    private FullGiveawayActivity target;

    private View view2131296606;

    @UiThread
    public FullGiveawayActivity_ViewBinding(FullGiveawayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullGiveawayActivity_ViewBinding(final FullGiveawayActivity target, View source) {
        // Base fields are bound first; unbind clears this class's fields before calling the base
        // unbind, the reverse order.
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.activity_full_giveaway_goods_lv, "field 'lvGoods'", ListView.class);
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
        FullGiveawayActivity target = this.target;
        // A second unbind throws instead of repeating the clears.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvGoods = null;

        view2131296606.setOnClickListener(null);
        view2131296606 = null;

        super.unbind();
    }
}
