// Replacement for com.zhy.view.flowlayout.TagAdapter (FlowLayout library), written from the app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tags of a {@link TagFlowLayout}. The list is kept as given, so callers may refill it
 * in place and then call {@link #notifyDataChanged()}.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    TagFlowLayout tagFlowLayout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the layout showing this adapter build all its tag views again. */
    public void notifyDataChanged() {
        if (tagFlowLayout != null) tagFlowLayout.changeAdapter();
    }
}
