/*
 * Looks up RecommendHolder's GridView with id home_recommend_gv and the shared module title icon
 * and text. Each lookup throws if the view is missing or has a different type. unbind() clears the
 * holder reference, then nulls all three fields.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class HomeAdapter$RecommendHolder_ViewBinding implements Unbinder {
	private HomeAdapter.RecommendHolder target;

	@UiThread
	public HomeAdapter$RecommendHolder_ViewBinding(HomeAdapter.RecommendHolder target, View source) {
		this.target = target;

		target.gridView = Utils.findRequiredViewAsType(source, R.id.home_recommend_gv, "field 'gridView'", GridView.class);
		target.ivModule = Utils.findRequiredViewAsType(source, R.id.module_title_iv, "field 'ivModule'", ImageView.class);
		target.tvModule = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'tvModule'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.RecommendHolder target = this.target;
		// Throws on a second unbind(), because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gridView = null;
		target.ivModule = null;
		target.tvModule = null;
	}
}
