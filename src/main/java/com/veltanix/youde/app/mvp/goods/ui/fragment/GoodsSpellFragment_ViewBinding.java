/*
 * Butter Knife binding for GoodsSpellFragment: the constructor looks up each annotated view by id
 * in the inflated layout, assigns it to the matching fragment field, and routes clicks on the
 * rules link to the fragment's OnClick. unbind reverses this by nulling the fields and removing
 * the click listener. The constructor must run on the UI thread after the layout exists, and
 * unbind may run only once per binding.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.bannar.Banner;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;

/**
 * The outer viewPager has no binding here; the fragment sets that field itself.
 */
public class GoodsSpellFragment_ViewBinding implements Unbinder {
  private GoodsSpellFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view2131296668;

  @UiThread
  public GoodsSpellFragment_ViewBinding(final GoodsSpellFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail with a message naming the
    // quoted field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_banner, "field 'banner'", Banner.class);
    target.tvSpellNum = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_peoplenum_tv, "field 'tvSpellNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_original_tv, "field 'tvOriginal'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_timerview, "field 'timerView'", TimerView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_name_tv, "field 'tvGoodName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_stock_tv, "field 'tvStock'", TextView.class);
    target.tvAlreadySpellNum = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_spellnum_tv, "field 'tvAlreadySpellNum'", TextView.class);
    target.lvSpellList = Utils.findRequiredViewAsType(source, R.id.fragment_spell_goods_list_lv, "field 'lvSpellList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.common_spell_rule_lookrule_tv, "method 'OnClick'");
    view2131296668 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to OnClick.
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
    GoodsSpellFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.banner = null;
    target.tvSpellNum = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.tvOriginal = null;
    target.timerView = null;
    target.tvGoodName = null;
    target.tvStock = null;
    target.tvAlreadySpellNum = null;
    target.lvSpellList = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener.
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
