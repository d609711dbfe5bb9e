/*
 * Finds the Banner with id home_banner in the row view and assigns it to BannerHolder.banner,
 * failing if it is missing or of another type. unbind() clears it and forgets the holder.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.bannar.Banner;
import com.veltanix.youde.app.R;

public class HomeAdapter$BannerHolder_ViewBinding implements Unbinder {
	private HomeAdapter.BannerHolder target;

	@UiThread
	public HomeAdapter$BannerHolder_ViewBinding(HomeAdapter.BannerHolder target, View source) {
		this.target = target;

		target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.BannerHolder target = this.target;
		// A second unbind() throws here because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.banner = null;
	}
}
