/*
 * Assigns the five views of a HorizonBarHolder row by id: three ImageViews for the left, center
 * and right ads, plus the module title icon and text. Each lookup fails with an exception if its
 * view is missing or has a different type. unbind() nulls all five fields after clearing its own
 * holder reference, and a second unbind() throws.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class HomeAdapter$HorizonBarHolder_ViewBinding implements Unbinder {
	private HomeAdapter.HorizonBarHolder target;

	@UiThread
	public HomeAdapter$HorizonBarHolder_ViewBinding(HomeAdapter.HorizonBarHolder target, View source) {
		this.target = target;

		target.ivLeft = Utils.findRequiredViewAsType(source, R.id.home_horizonbar_left_iv, "field 'ivLeft'", ImageView.class);
		target.ivCenter = Utils.findRequiredViewAsType(source, R.id.home_horizonbar_center_iv, "field 'ivCenter'", ImageView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.home_horizonbar_right_iv, "field 'ivRight'", ImageView.class);
		// The ids module_title_iv and module_title_tv are also looked up by the Puzzle, Recommend
		// and SingleFourAd bindings, so each of those row layouts must contain both views.
		target.ivModule = Utils.findRequiredViewAsType(source, R.id.module_title_iv, "field 'ivModule'", ImageView.class);
		target.tvModule = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'tvModule'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.HorizonBarHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivLeft = null;
		target.ivCenter = null;
		target.ivRight = null;
		target.ivModule = null;
		target.tvModule = null;
	}
}
