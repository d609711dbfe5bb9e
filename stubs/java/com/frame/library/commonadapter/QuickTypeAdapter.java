// Stand-in for the unserved library class com.frame.library.commonadapter.QuickTypeAdapter, written from its callers.
package com.frame.library.commonadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter with one layout per view type over the caller's list (kept, not copied). An item
 * that is a {@link QuickInterface} with a registered type uses that type's layout; any other item
 * uses the lowest registered type (callers register one type per adapter or use QuickInterface).
 */
public abstract class QuickTypeAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final List<T> data;
    /** view type -> layout, in the order registered */
    private final SparseIntArray layouts = new SparseIntArray();

    public QuickTypeAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public QuickTypeAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this(context, data);
        addType(0, layoutId);
    }

    public void addType(int type, @LayoutRes int layoutId) {
        layouts.put(type, layoutId);
    }

    /**
     * @param type     the row's view type
     * @param position the row's position in the list
     */
    public abstract void bindData4View(ViewHolder holder, T data, int type, int position);

    private int typeOf(int position) {
        T item = data.get(position);
        if (item instanceof QuickInterface && layouts.indexOfKey(((QuickInterface) item).getType()) >= 0)
            return ((QuickInterface) item).getType();
        return layouts.keyAt(0);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, layouts.size());
    }

    @Override
    public int getItemViewType(int position) {
        return layouts.indexOfKey(typeOf(position));
    }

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
        int type = typeOf(position);
        int layoutId = layouts.get(type);
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        if (holder == null || holder.layoutId != layoutId) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView, layoutId);
            convertView.setTag(holder);
        }
        bindData4View(holder, getItem(position), type, position);
        return convertView;
    }
}
