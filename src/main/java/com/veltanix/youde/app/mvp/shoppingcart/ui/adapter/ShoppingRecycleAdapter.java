/*
 * Supplies cart rows to a RecyclerView. setData swaps in a list of ShoppingBean items and
 * refreshes the view, and getItemCount reports that list's size. onCreateViewHolder inflates
 * item_cart into a ShopingHolder whose views ButterKnife binds. The list starts empty, so no rows
 * show until setData is called.
 */
package com.veltanix.youde.app.mvp.shoppingcart.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ShoppingBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingRecycleAdapter extends RecyclerView.Adapter {


    /**
     * The list is stored by reference, not copied. Later edits the caller makes to it show only
     * after another notify call.
     */
    private List<ShoppingBean> data;
    private Context context;

    public ShoppingRecycleAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @android.support.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @android.support.annotation.NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from parent while the
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart,parent,false);
        return new ShopingHolder(view);
    }

    @Override
    public void onBindViewHolder( @android.support.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<ShoppingBean> data) {
        this.data = data;
        // This redraws every row, because no per-item change is reported.
        notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ShopingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cart_cb)
        CheckBox cbAllSelect;
        @BindView(R.id.item_cart_icon_iv)
        ImageView ivIcon;
        @BindView(R.id.item_cart_name_tv)
        TextView tvDescribe;
        @BindView(R.id.item_cart_specification_tfl)
        TagFlowLayout tvCapacity;
        @BindView(R.id.common_money_tv)
        TextView tvMoney;
        @BindView(R.id.common_money_integral_tv)
        TextView tvIntegral;
        public ShopingHolder(View itemView) {
            super(itemView);
            // Binding here fills the six fields once per inflated row. Recycled holders keep them.
            ButterKnife.bind(this,itemView);
        }
    }
}
