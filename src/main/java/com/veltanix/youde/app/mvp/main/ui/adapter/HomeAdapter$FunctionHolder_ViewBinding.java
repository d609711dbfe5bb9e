/*
 * Binds the GridView with id home_function_gv from the row view into FunctionHolder.gridView,
 * failing if the view is absent or of another type. unbind() later clears it and the holder
 * reference.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;

public class HomeAdapter$FunctionHolder_ViewBinding implements Unbinder {
	private HomeAdapter.FunctionHolder target;

	@UiThread
	public HomeAdapter$FunctionHolder_ViewBinding(HomeAdapter.FunctionHolder target, View source) {
		this.target = target;

		target.gridView = Utils.findRequiredViewAsType(source, R.id.home_function_gv, "field 'gridView'", GridView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeAdapter.FunctionHolder target = this.target;
		// Throws on a repeated unbind(), since target was nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gridView = null;
	}
}
