/*
 * Binds LocationActivity's annotated views and click handlers. The constructor finds each required
 * view in the source view, casts it and stores it in the activity's fields. It keeps the views
 * that carry listeners so unbind can detach them. unbind then nulls every bound field, and it can
 * run only once, because a second call finds target already cleared and throws.
 */
package com.veltanix.youde.app.mvp.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.SideBarView;
import com.veltanix.youde.app.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View searchLvView;

  private View hotGridView;

  private View searchTvView;

  private View backView;

  private View againTvView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Binding against the window's decor view lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.activity_location_city_lv, "field 'lvCity'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_location_search_lv, "field 'lvSearchResult' and method 'OnItemClickForLv'");
    target.lvSearchResult = Utils.castView(view, R.id.activity_location_search_lv, "field 'lvSearchResult'", ListView.class);
    // Kept so unbind can remove the item listener.
    searchLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the parent, row view and row id are dropped.
        target.OnItemClickForLv(p2);
      }
    });
    target.sbLetter = Utils.findRequiredViewAsType(source, R.id.activity_location_letter_sbv, "field 'sbLetter'", SideBarView.class);
    target.txtOverLay = Utils.findRequiredViewAsType(source, R.id.activity_location_overlay_tv, "field 'txtOverLay'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.activity_location_empty_ll, "field 'llEmpty'", LinearLayout.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.activity_location_city_tv, "field 'tvCurrentCity'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.activity_location_gps_tv, "field 'tvGps'", TextView.class);
    target.tvAlreadyLocationCity = Utils.findRequiredViewAsType(source, R.id.activity_location_already_city_tv, "field 'tvAlreadyLocationCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_location_hot_gv, "field 'gridView' and method 'OnItemClick'");
    target.gridView = Utils.castView(view, R.id.activity_location_hot_gv, "field 'gridView'", GridView.class);
    hotGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_title_search_tv, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.search_title_search_tv, "field 'tvSearch'", TextView.class);
    searchTvView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not send two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.search_title_keyword_tv, "field 'tvKeyword'", TextView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.search_title_keyword_et, "field 'etKeyword'", EditText.class);
    // Back and relocate have no field; they are bound only for their click handler, so just the
    // view reference is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_location_again_tv, "method 'onClick'");
    againTvView = view;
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
    LocationActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.lvCity = null;
    target.lvSearchResult = null;
    target.sbLetter = null;
    target.txtOverLay = null;
    target.llEmpty = null;
    target.tvCurrentCity = null;
    target.tvGps = null;
    target.tvAlreadyLocationCity = null;
    target.gridView = null;
    target.tvSearch = null;
    target.tvKeyword = null;
    target.etKeyword = null;

    ((AdapterView<?>) searchLvView).setOnItemClickListener(null);
    searchLvView = null;
    ((AdapterView<?>) hotGridView).setOnItemClickListener(null);
    hotGridView = null;
    // Listeners are removed before the view references are dropped.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    againTvView.setOnClickListener(null);
    againTvView = null;
  }
}
