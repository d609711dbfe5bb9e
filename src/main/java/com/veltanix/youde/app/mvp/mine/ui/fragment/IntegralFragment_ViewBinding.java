/*
 * ButterKnife binding for IntegralFragment. It binds the parent class's views, then the title bar
 * and the list by id, and unbind clears them once.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_ViewBinding;

public class IntegralFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  private IntegralFragment target;

  @UiThread
  public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if the layout lacks the id.
    target.vTitle = Utils.findRequiredView(source, R.id.common_listview_title, "field 'vTitle'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.listView = null;

    super.unbind();
  }
}
