/*
 * Wires CategoryFragment's views and handlers. It looks up the list, grid and back views, routes
 * list item clicks to onItemClickForOnelevel and search title clicks to OnClick, and on unbind
 * clears the fields and detaches both listeners. The two views that carry listeners are kept in
 * fields of their own, so unbind can still reach them after the fragment's references are cleared.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View lvView;

  private View searchView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the item listener. The description names both, so
    // a missing id reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.fragment_category_lv, "field 'listView' and method 'onItemClickForOnelevel'");
    target.listView = Utils.castView(view, R.id.fragment_category_lv, "field 'listView'", ListView.class);
    lvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickForOnelevel(position, id);
      }
    });
    // Throws if either id is missing or holds a view of another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_category_gv, "field 'gridView'", GridView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_title_keyword_tv, "method 'OnClick'");
    searchView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.gridView = null;
    target.ivBack = null;

    ((AdapterView<?>) lvView).setOnItemClickListener(null);
    lvView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
