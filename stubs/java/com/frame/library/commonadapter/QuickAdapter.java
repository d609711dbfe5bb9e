// Stand-in for the unserved library class com.frame.library.commonadapter.QuickAdapter, written from its callers.
package com.frame.library.commonadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A one-layout adapter over the caller's list (kept, not copied).
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<T> data;

    public QuickAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindData4View(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView, layoutId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData4View(holder, getItem(position), position);
        return convertView;
    }
}
