/*
 * Assigns the six views of a SingleFourAdHolder row by id: the module title icon and text plus
 * four ad ImageViews, ivOne to ivFour. Each lookup fails with an exception if its view is missing
 * or has another type. unbind() first clears its own holder reference and then sets all six fields
 * to null. Because target is already null after the first call, a second unbind() throws
 * IllegalStateException.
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

public class HomeAdapter$SingleFourAdHolder_ViewBinding implements Unbinder {
	private HomeAdapter.SingleFourAdHolder target;

	@UiThread
	public HomeAdapter$SingleFourAdHolder_ViewBinding(HomeAdapter.SingleFourAdHolder target, View source) {
		this.target = target;

		target.ivModule = Utils.findRequiredViewAsType(source, R.id.module_title_iv, "field 'ivModule'", ImageView.class);
		target.tvModule = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'tvModule'", TextView.class);
		// All four ad slots are bound whether the data later holds two or four ads; HomeAdapter
		// hides ivThree and ivFour itself when only two are shown.
		target.ivOne = Utils.findRequiredViewAsType(source, R.id.home_singlefour_ad_one_iv, "field 'ivOne'", ImageView.class);
		target.ivTwo = Utils.findRequiredViewAsType(source, R.id.home_singlefour_ad_two_iv, "field 'ivTwo'", ImageView.class);
		target.ivThree = Utils.findRequiredViewAsType(source, R.id.home_singlefour_ad_three_iv, "field 'ivThree'", ImageView.class);
		target.ivFour = Utils.findRequiredViewAsType(source, R.id.home_singlefour_ad_four_iv, "field 'ivFour'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.SingleFourAdHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivModule = null;
		target.tvModule = null;
		target.ivOne = null;
		target.ivTwo = null;
		target.ivThree = null;
		target.ivFour = null;
	}
}
