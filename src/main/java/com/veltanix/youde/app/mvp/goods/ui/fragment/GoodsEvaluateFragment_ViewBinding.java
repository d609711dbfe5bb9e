/*
 * Connects a goods evaluation fragment to its inflated layout. The parent binding runs first; then
 * five marker views, five count labels and the list view are looked up and stored on the fragment,
 * and five row containers get click listeners that all forward to the fragment's OnClick. Unbind
 * reverses this: it clears the fragment fields, detaches the listeners and then lets the parent
 * binding undo its own work. An instance can be unbound only once.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment_ViewBinding;

public class GoodsEvaluateFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private GoodsEvaluateFragment target;

  /**
   * The five click containers are kept only here because the fragment has no fields for them, so
   * unbind can still reach them to remove their listeners.
   */
  private View viewAllLl;
  private View viewHighLl;
  private View viewMiddleLl;
  private View viewLowLl;
  private View viewIconLl;

  @UiThread
  public GoodsEvaluateFragment_ViewBinding(final GoodsEvaluateFragment target, View source) {
    // The parent binding runs first, so fields declared on the list base fragment are in place
    // before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is not found under
    // source, so a layout missing any of these views fails here rather than later with a null.
    target.vAll = Utils.findRequiredView(source, R.id.fragment_evaluate_all_line, "field 'vAll'");
    target.vHigh = Utils.findRequiredView(source, R.id.fragment_evaluate_high_line, "field 'vHigh'");
    target.vMiddle = Utils.findRequiredView(source, R.id.fragment_evaluate_middle_line, "field 'vMiddle'");
    target.vLow = Utils.findRequiredView(source, R.id.fragment_evaluate_low_line, "field 'vLow'");
    target.vIcon = Utils.findRequiredView(source, R.id.fragment_evaluate_icon_line, "field 'vIcon'");
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_all_num_tv, "field 'tvAllNum'", TextView.class);
    target.tvHighNum = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_high_num_tv, "field 'tvHighNum'", TextView.class);
    target.tvMiddleNum = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_middle_num_tv, "field 'tvMiddleNum'", TextView.class);
    target.tvLowNum = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_low_num_tv, "field 'tvLowNum'", TextView.class);
    target.tvIconNum = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_icon_num_tv, "field 'tvIconNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fragment_evaluate_all_ll, "method 'OnClick'");
    viewAllLl = view;
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_evaluate_high_ll, "method 'OnClick'");
    viewHighLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_evaluate_middle_ll, "method 'OnClick'");
    viewMiddleLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_evaluate_low_ll, "method 'OnClick'");
    viewLowLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_evaluate_icon_ll, "method 'OnClick'");
    viewIconLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsEvaluateFragment target = this.target;
    // Because target is cleared before anything else, a repeated unbind hits this check and throws
    // instead of working on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAll = null;
    target.vHigh = null;
    target.vMiddle = null;
    target.vLow = null;
    target.vIcon = null;
    target.tvAllNum = null;
    target.tvHighNum = null;
    target.tvMiddleNum = null;
    target.tvLowNum = null;
    target.tvIconNum = null;
    target.listView = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which the
    // views would otherwise keep.
    viewAllLl.setOnClickListener(null);
    viewAllLl = null;
    viewHighLl.setOnClickListener(null);
    viewHighLl = null;
    viewMiddleLl.setOnClickListener(null);
    viewMiddleLl = null;
    viewLowLl.setOnClickListener(null);
    viewLowLl = null;
    viewIconLl.setOnClickListener(null);
    viewIconLl = null;

    // The parent's unbind runs last, mirroring the constructor, where it ran first.
    super.unbind();
  }
}
