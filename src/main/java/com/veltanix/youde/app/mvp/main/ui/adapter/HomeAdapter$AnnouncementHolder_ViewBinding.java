/*
 * Fills AnnouncementHolder's tvTitle (a ScrollTextView) and tvMore (a TextView) from the row view
 * by id; the constructor is marked for the UI thread. unbind() clears both fields and its own
 * reference to the holder. Each lookup throws if its view is missing or has another type.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.ScrollTextView;
import com.veltanix.youde.app.R;

public class HomeAdapter$AnnouncementHolder_ViewBinding implements Unbinder {
	private HomeAdapter.AnnouncementHolder target;

	@UiThread
	public HomeAdapter$AnnouncementHolder_ViewBinding(HomeAdapter.AnnouncementHolder target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_announcement_title_tv, "field 'tvTitle'", ScrollTextView.class);
		target.tvMore = Utils.findRequiredViewAsType(source, R.id.home_announcement_more_tv, "field 'tvMore'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.AnnouncementHolder target = this.target;
		// Guards against a repeated unbind(): the first call nulled target, so a second one
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvMore = null;
	}
}
