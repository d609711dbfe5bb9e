/*
 * Supplies rows for a list or grid view from a list of beans, inflating one item layout for each
 * new row. Rows are recycled through the view tag: a fresh row gets a holder whose constructor
 * binds its views, and a recycled row gives its stored holder back.
 */
package com.veltanix.youde.app.mvp.indianajones.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.indianajones.model.entity.IndianaJonesBean;

import java.util.List;

public class IndianaJonesAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list show up on the next
     * getCount.
     */
    private List<IndianaJonesBean> beans;
    private Context context;

    public IndianaJonesAdapter(List<IndianaJonesBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override

    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_presale, null);
            GridViewHolder holder = new GridViewHolder(convertView);
            // Storing the holder on the row lets a recycled row skip the view lookups.
            convertView.setTag(holder);
        } else {
            GridViewHolder holder = (GridViewHolder) convertView.getTag();

        }

        return convertView;
    }

    public static class GridViewHolder {
        @BindView(R.id.item_presale_icon_iv)
        ImageView ivIcon;
        @BindView(R.id.item_presale_name_tv)
        TextView tvName;
        @BindView(R.id.common_money_tv)
        TextView tvMoney;
        @BindView(R.id.common_money_integral_tv)
        TextView tvIntegral;

        public GridViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
