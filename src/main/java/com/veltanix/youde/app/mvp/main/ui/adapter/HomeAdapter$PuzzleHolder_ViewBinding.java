/*
 * Fills a PuzzleHolder from its row view: the left, top and bottom ImageViews plus the module
 * title icon and text. Each lookup fails if its view is absent or is not the expected type.
 * unbind() first clears its reference to the holder, then sets all five fields to null, so a
 * repeated call is caught by the null check.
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

public class HomeAdapter$PuzzleHolder_ViewBinding implements Unbinder {
	private HomeAdapter.PuzzleHolder target;

	@UiThread
	public HomeAdapter$PuzzleHolder_ViewBinding(HomeAdapter.PuzzleHolder target, View source) {
		this.target = target;

		// The three ad slots map to ids home_puzzle_left_iv, home_puzzle_top_iv and
		// home_puzzle_bottom_iv.
		target.ivLeft = Utils.findRequiredViewAsType(source, R.id.home_puzzle_left_iv, "field 'ivLeft'", ImageView.class);
		target.ivTop = Utils.findRequiredViewAsType(source, R.id.home_puzzle_top_iv, "field 'ivTop'", ImageView.class);
		target.ivBottom = Utils.findRequiredViewAsType(source, R.id.home_puzzle_bottom_iv, "field 'ivBottom'", ImageView.class);
		target.ivModule = Utils.findRequiredViewAsType(source, R.id.module_title_iv, "field 'ivModule'", ImageView.class);
		target.tvModule = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'tvModule'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.PuzzleHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivLeft = null;
		target.ivTop = null;
		target.ivBottom = null;
		target.ivModule = null;
		target.tvModule = null;
	}
}
