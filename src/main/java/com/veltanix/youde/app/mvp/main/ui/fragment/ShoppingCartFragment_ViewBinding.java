/*
 * Binds ShoppingCartFragment's annotated view fields to views in the inflated layout and sends
 * clicks on four of them to the fragment's OnClick. The constructor looks up each view by id and
 * fails if a required view is missing or has the wrong type. It keeps the clickable views in
 * fields so unbind can detach their listeners later. unbind nulls every bound field in the
 * fragment and works only once per binding.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A second unbind sees null and throws.
   */
  private ShoppingCartFragment target;

  /**
   * These four fields keep the clickable views (select-all, settlement, go-stroll and back, in
   * order of assignment) so unbind can remove their listeners.
   */
  private View view2131296780;

  private View view2131296781;

  private View view2131296885;

  private View view2131296606;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted field name appears in the
    // exception text if the lookup fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_shoppingcart_goods_lv, "field 'listView'", ListView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.fragemnt_shoppingcart_bottom_ll, "field 'vBottom'");
    // For a clickable view, the view is found once, cast into the fragment field, stored here and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.fragemnt_shoppingcart_selectall_cb, "field 'cbSelectAll' and method 'OnClick'");
    target.cbSelectAll = Utils.castView(view, R.id.fragemnt_shoppingcart_selectall_cb, "field 'cbSelectAll'", CheckBox.class);
    view2131296780 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.fragemnt_shoppingcart_totalmoney_tv, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragemnt_shoppingcart_settlement_tv, "field 'tvSettlement' and method 'OnClick'");
    target.tvSettlement = Utils.castView(view, R.id.fragemnt_shoppingcart_settlement_tv, "field 'tvSettlement'", TextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_shoppingcart_gostroll_tv, "field 'tvGoStroll' and method 'OnClick'");
    target.tvGoStroll = Utils.castView(view, R.id.fragment_shoppingcart_gostroll_tv, "field 'tvGoStroll'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.fragment_shoppingcart_nogoods_ll, "field 'llNoGoods'", LinearLayout.class);
    target.llBottomEdit = Utils.findRequiredViewAsType(source, R.id.fragemnt_shoppingcart_bottom_edit_ll, "field 'llBottomEdit'", LinearLayout.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.fragment_shoppingcart_collect_cb, "field 'cbCollect'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.fragment_shoppingcart_delete_tv, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Guards against a second unbind. Nulling target first also marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.vBottom = null;
    target.cbSelectAll = null;
    target.tvTotalMoney = null;
    target.tvSettlement = null;
    target.tvGoStroll = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.llNoGoods = null;
    target.llBottomEdit = null;
    target.cbCollect = null;
    target.tvDelete = null;

    // Detaches each click listener so the views no longer call back into the fragment, then drops
    // the stored references.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
