/*
 * Connects the home fragment's layout views to its fields and its click handler. The constructor
 * looks up each required view in the source, casts it to its field's type, and attaches a
 * debounced listener that forwards to HomeFragment.onClick, which switches on the view id. unbind
 * reverses all of this.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.youde.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four clickable views are held here so that unbind can detach their listeners; the search
   * container has no matching field on the fragment.
   */
  private View view2131296831;

  private View view2131296832;

  private View view2131296834;

  private View view2131296835;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted field name appears in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLoadMoreLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_address_tv, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.fragment_home_address_tv, "field 'tvAddress'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_arrow_iv, "field 'ivArrowDown' and method 'onClick'");
    target.ivArrowDown = Utils.castView(view, R.id.fragment_home_arrow_iv, "field 'ivArrowDown'", ImageView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_search_iv, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.fragment_home_search_iv, "field 'tvSearch'", ImageView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is needed only for its click, so it is neither cast nor stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_home_search_ll, "method 'onClick'");
    view2131296835 = view;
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
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvAddress = null;
    target.ivArrowDown = null;
    target.tvSearch = null;

    // Removing the listeners stops clicks on views that are still attached from calling into a
    // fragment whose view fields are now null.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
