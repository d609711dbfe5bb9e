/*
 * Binds MineFragment to its inflated layout. The constructor looks up the avatar and seven text
 * views into the fragment's fields and attaches click listeners to fourteen views, each forwarding
 * the clicked view to the fragment's onClick, which switches on its id. The target and each
 * clickable view are kept in fields so that unbind can later clear the fragment's view references
 * and detach every listener. Construction must happen on the UI thread with the layout already
 * inflated, and unbind may run only once.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.CircleImageView;
import com.veltanix.youde.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private MineFragment target;

  /**
   * One field per clickable view, kept only so that unbind can detach its listener and drop the
   * reference; the first holds the avatar.
   */
  private View view2131296842;

  private View view2131296854;

  private View view2131296836;

  private View view2131296847;

  private View view2131296851;

  private View view2131296849;

  private View view2131296845;

  private View view2131296839;

  private View view2131296840;

  private View view2131296837;

  private View view2131296843;

  private View view2131296841;

  private View view2131296855;

  private View view2131296852;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once, cast for the field
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_mine_header_iv, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.fragment_mine_header_iv, "field 'ivHead'", CircleImageView.class);
    view2131296842 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which keeps a
    // double tap from opening two screens; doClick forwards the clicked view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven views are display-only: bound to fields with a type check but given no listener.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.fragment_mine_username_tv, "field 'tvUsername'", TextView.class);
    target.tvNopaidNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_nopaid_num_tv, "field 'tvNopaidNum'", TextView.class);
    target.tvNosendNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_nosend_num_tv, "field 'tvNosendNum'", TextView.class);
    target.tvNoreceiveNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_noreceive_num_tv, "field 'tvNoreceiveNum'", TextView.class);
    target.tvNoevaluateNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_noevaluate_num_tv, "field 'tvNoevaluateNum'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_change_num_tv, "field 'tvChangeNum'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.fragment_mine_role_tv, "field 'tvRole'", TextView.class);
    // The remaining thirteen views are click-only; none is stored on the fragment, only in this
    // object's fields.
    view = Utils.findRequiredView(source, R.id.fragment_mine_set_tv, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_all_tv, "method 'onClick'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_nopaid_tv, "method 'onClick'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_nosend_tv, "method 'onClick'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_noreceive_tv, "method 'onClick'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_noevaluate_tv, "method 'onClick'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_change_tv, "method 'onClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_collect_tv, "method 'onClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_browse_tv, "method 'onClick'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_integral_tv, "method 'onClick'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_coupon_tv, "method 'onClick'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_spell_tv, "method 'onClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_prize_tv, "method 'onClick'");
    view2131296852 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUsername = null;
    target.tvNopaidNum = null;
    target.tvNosendNum = null;
    target.tvNoreceiveNum = null;
    target.tvNoevaluateNum = null;
    target.tvChangeNum = null;
    target.tvRole = null;

    // Removing each listener also removes its reference to target, so a click after unbind no
    // longer reaches onClick.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
