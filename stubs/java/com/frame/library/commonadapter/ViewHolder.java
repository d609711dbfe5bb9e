// Stand-in for the unserved library class com.frame.library.commonadapter.ViewHolder, written from its callers.
package com.frame.library.commonadapter;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Holds one row view of the common adapters and looks its children up by id.
 */
public class ViewHolder {

    private final View convertView;
    final int layoutId;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView, int layoutId) {
        this.convertView = convertView;
        this.layoutId = layoutId;
    }

    public View getParentView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisibility(@IdRes int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setLis(@IdRes int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setBg(@IdRes int id, int resId) {
        getView(id).setBackgroundResource(resId);
    }

    public void setChecked(@IdRes int id, boolean checked) {
        ((CompoundButton) getView(id)).setChecked(checked);
    }
}
