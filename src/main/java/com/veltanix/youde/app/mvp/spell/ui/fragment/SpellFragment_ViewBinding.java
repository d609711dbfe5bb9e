/*
 * Adds SpellFragment's list view, title view, no-data block and its text to the fields its
 * superclass binding fills from the same source view. unbind clears these fields first and then
 * hands over to the superclass for its own.
 */
package com.veltanix.youde.app.mvp.spell.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_ViewBinding;

public class SpellFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  private SpellFragment target;

  @UiThread
  public SpellFragment_ViewBinding(SpellFragment target, View source) {
    // The superclass binds its fields first, from the same source view.
    super(target, source);
    // Kept as a SpellFragment so that unbind can reach the fields declared on the subclass.
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.common_listview_title, "field 'vTitle'");
    target.vNodata = Utils.findRequiredView(source, R.id.common_listview_nodata_ll, "field 'vNodata'");
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.common_listview_nodata_tv, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    SpellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.vTitle = null;
    target.vNodata = null;
    target.tvNodata = null;

    // Runs only after this class's fields are cleared; a repeated unbind throws above and never
    // reaches the superclass.
    super.unbind();
  }
}
