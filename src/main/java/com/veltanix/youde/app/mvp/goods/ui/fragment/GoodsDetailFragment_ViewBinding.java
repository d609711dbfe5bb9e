/*
 * Connects GoodsDetailFragment's bound fields to views in its inflated layout and wires both tab
 * labels to its OnClick method. The constructor looks up each view by id and assigns it to the
 * fragment. unbind reverses this, clearing the fields and click listeners so the views stop
 * referring to the fragment, and it may run only once per binding.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private GoodsDetailFragment target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View detailsClickView;
  private View attrClickView;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in its
    // message, if the id is absent from the layout or the view has a different type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goodsdetail_scrollview, "field 'scrollView'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_goodsdetail_webview, "field 'webView'", WebView.class);
    target.lvSpecification = Utils.findRequiredViewAsType(source, R.id.fragemnt_goodsdetails_specification_lv, "field 'lvSpecification'", ListView.class);
    target.vNodata = Utils.findRequiredView(source, R.id.fragemnt_goodsdetails_nodata_ll, "field 'vNodata'");
    View view;
    // The details label is looked up once and used both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.fragment_goodsdetial_detials_tv, "field 'tvGoodsDetials' and method 'OnClick'");
    target.tvGoodsDetials = Utils.castView(view, R.id.fragment_goodsdetial_detials_tv, "field 'tvGoodsDetials'", TextView.class);
    detailsClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodsdetial_attr_tv, "field 'tvGoodsAttr' and method 'OnClick'");
    target.tvGoodsAttr = Utils.castView(view, R.id.fragment_goodsdetial_attr_tv, "field 'tvGoodsAttr'", TextView.class);
    attrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A second unbind fails here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.webView = null;
    target.lvSpecification = null;
    target.vNodata = null;
    target.tvGoodsDetials = null;
    target.tvGoodsAttr = null;

    // Removing the listeners drops the references to the fragment that the views hold through
    // them.
    detailsClickView.setOnClickListener(null);
    detailsClickView = null;
    attrClickView.setOnClickListener(null);
    attrClickView = null;
  }
}
