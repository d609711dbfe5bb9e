/*
 * Finds the MyListView with id home_seckilling_lv in the row view and assigns it to
 * SeckillingHolder.listView, failing if the view is absent or of another type. unbind() clears it
 * and the holder reference.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frame.library.widget.MyListView;
import com.veltanix.youde.app.R;

public class HomeAdapter$SeckillingHolder_ViewBinding implements Unbinder {
	private HomeAdapter.SeckillingHolder target;

	@UiThread
	public HomeAdapter$SeckillingHolder_ViewBinding(HomeAdapter.SeckillingHolder target, View source) {
		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, R.id.home_seckilling_lv, "field 'listView'", MyListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.SeckillingHolder target = this.target;
		// A repeated unbind() throws here, since the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
	}
}
