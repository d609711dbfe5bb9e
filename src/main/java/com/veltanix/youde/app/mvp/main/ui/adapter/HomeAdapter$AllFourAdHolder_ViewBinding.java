/*
 * Looks up the ListView with id home_allfour_lv in the row view and stores it in
 * AllFourAdHolder.listView. unbind() later clears that field and drops the holder reference.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class HomeAdapter$AllFourAdHolder_ViewBinding implements Unbinder {
	private HomeAdapter.AllFourAdHolder target;

	@UiThread
	public HomeAdapter$AllFourAdHolder_ViewBinding(HomeAdapter.AllFourAdHolder target, View source) {
		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, R.id.home_allfour_lv, "field 'listView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.AllFourAdHolder target = this.target;
		// The first unbind() sets target to null, so a second call stops here with an
		// IllegalStateException instead of touching the holder again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
	}
}
