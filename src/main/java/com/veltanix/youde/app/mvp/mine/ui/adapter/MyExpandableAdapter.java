/*
 * Adapts a list of ExpandableBean groups, each headed by a time and holding GoodsBean children, to
 * an expandable list. Two flags shape the rows. isBrowse shows the raw time and the warehouse
 * price and hides the cart icon. isCompile turns the row icon into a delete button whose tap goes
 * to a DeleteCallBack. Row views are reused through holders kept in each view's tag, so every bind
 * resets text, colours, visibility and listeners.
 */
package com.veltanix.youde.app.mvp.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.DateUitls;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.ExpandableBean;

import java.util.List;

public class MyExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Backing data shared with the caller. Positions index straight into it, so any change to it
     * must be followed by notifyDataSetChanged.
     */
    private List<ExpandableBean> expandableBeans;
    /**
     * Must be an Activity, because the click handlers cast it to one to open the goods page.
     */
    private Context context;
    /**
     * Edit mode: when true, the row icon shows delete and its taps go to callBack.
     */
    private boolean isCompile = false;
    private DeleteCallBack callBack;
    private boolean isBrowse = false;

    public MyExpandableAdapter(List<ExpandableBean> expandableBeans, Context context) {
        this.expandableBeans = expandableBeans;
        this.context = context;
    }

    public boolean isBrowse() {
        return isBrowse;
    }

    /**
     * Unlike setCompile, this does not refresh the list. Rows already on screen keep their old
     * look until they are bound again.
     */
    public void setBrowse(boolean browse) {
        isBrowse = browse;
    }

    public void setCompile(boolean compile) {
        isCompile = compile;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return expandableBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws IndexOutOfBoundsException if groupPosition is outside the list.
        return expandableBeans.get(groupPosition).getExpandableItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableBeans.get(groupPosition).getExpandableItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so an id identifies a child only together with
        // its group; hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates a header only when there is no recycled view. A recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_time, null);
            groupViewHolder = new GroupViewHolder(convertView, 1);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Cleared first, so a recycled header does not keep a previous group's time when this
        // group's time is null.
        groupViewHolder.textView.setText("");
        // In browse mode the time string is shown as given; otherwise DateUitls.getPhpDate formats
        // it with the pattern yyyy-MM-dd.
        if (expandableBeans.get(groupPosition).getTime() != null)
            if (isBrowse) {
                groupViewHolder.textView.setText(expandableBeans.get(groupPosition).getTime());
            } else {
                groupViewHolder.textView.setText(DateUitls.getPhpDate(expandableBeans.get(groupPosition).getTime(), "yyyy-MM-dd"));
            }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandable_child, null);
            childViewHolder = new ChildViewHolder(convertView, 1);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Both click listeners below capture this item. They are replaced on every bind, so they
        // always act on the item currently shown.
        final GoodsBean goodsBean = expandableBeans.get(groupPosition).getExpandableItems().get(childPosition);
        // Falls back to the default goods drawable if the thumbnail fails to load.
        GlideArms.with(context)
                .load(goodsBean.getGoods_thumb())
                .error(R.drawable.ic_default_good)
                .into(childViewHolder.ivGoodIcon);
        childViewHolder.tvGoodName.setText(goodsBean.getGoods_name());
        childViewHolder.tvGoodMoney.setText(isBrowse?goodsBean.getWarehouse_price():goodsBean.getShop_price());
        childViewHolder.tvGoodIntegral.setText(goodsBean.getShop_integral());
        // Type 0 is a normal row: overlay hidden, black name, gold prices, and the cart icon shown
        // except in browse mode. Any other type is invalid: overlay shown, icon hidden, all text
        // gray. Each branch sets every one of these properties, because the recycled view may have
        // shown the other kind.
        if (expandableBeans.get(groupPosition).getExpandableItems().get(childPosition).getType() == 0) {
            childViewHolder.vInvalid.setVisibility(View.GONE);
            if (isBrowse){
                childViewHolder.ivGoodShopping.setVisibility(View.GONE);
            }else{
                childViewHolder.ivGoodShopping.setVisibility(View.VISIBLE);
            }
            childViewHolder.tvGoodName.setTextColor(context.getResources().getColor(R.color.textcolor_black));
            childViewHolder.tvGoodMoneyLable.setTextColor(context.getResources().getColor(R.color.glod));
            childViewHolder.tvGoodMoney.setTextColor(context.getResources().getColor(R.color.glod));
            childViewHolder.tvGoodIntegral.setTextColor(context.getResources().getColor(R.color.glod));
        } else {
            childViewHolder.vInvalid.setVisibility(View.VISIBLE);
            childViewHolder.ivGoodShopping.setVisibility(View.GONE);
            childViewHolder.tvGoodName.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
            childViewHolder.tvGoodMoneyLable.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
            childViewHolder.tvGoodMoney.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
            childViewHolder.tvGoodIntegral.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
        }


        if (isCompile) {//编辑状态显示删除,反正显示购物车
            childViewHolder.ivGoodShopping.setImageResource(R.drawable.ic_delete);
        } else {
            childViewHolder.ivGoodShopping.setImageResource(R.drawable.ic_shopping);
        }
        // In edit mode the tap passes the child to callBack, and nothing happens if no callback is
        // set. Otherwise status 0 opens GoodsActivity with the item. Status 1 shows a
        // removed-from-sale message, and any other status shows a gift-cannot-be-bought message.
        childViewHolder.ivGoodShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompile) {//编辑状态
                    if (callBack != null) {
                        callBack.listener(getChild(groupPosition, childPosition));
                    }
                } else {//其他状态
                    if (goodsBean.getStatus() == 0) {
                        GoodsActivity.startActivity((Activity) context, (GoodsBean) getChild(groupPosition, childPosition),0);
                    } else {
                        ArmsUtils.makeText(context, goodsBean.getStatus() == 1 ? "已下架" : "此商品为赠品禁止购买");
                    }
                }
            }
        });
        // A tap on the whole row follows the same status rules and ignores isCompile, so it opens
        // the goods page even in edit mode.
        childViewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsBean.getStatus() == 0) {
                    GoodsActivity.startActivity((Activity) context, (GoodsBean) getChild(groupPosition, childPosition),0);
                } else {
                    ArmsUtils.makeText(context, goodsBean.getStatus() == 1 ? "已下架" : "此商品为赠品禁止购买");
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list does not treat child taps as item clicks;
        // the row listener set in getChildView handles them.
        return false;
    }

    public void setCallBack(DeleteCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Receives the child whose delete icon was tapped in edit mode. The adapter itself does not
     * remove the item from the data.
     */
    public interface DeleteCallBack {
        void listener(Object o);
    }

    /**
     * Header holder stored in the view's tag; ButterKnife fills textView when the holder is
     * created.
     */
    static class GroupViewHolder extends ViewHolder {

        @BindView(R.id.expandable_time_tv)
        TextView textView;

        public GroupViewHolder(View view, int layoutId) {
            super(view, layoutId);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Child holder stored in the row's tag, so the seven row views are looked up only once per
     * inflated row.
     */
    static class ChildViewHolder extends ViewHolder {
        @BindView(R.id.expandable_child_iv)
        ImageView ivGoodIcon;
        @BindView(R.id.expandable_child_name_tv)
        TextView tvGoodName;
        @BindView(R.id.common_money_lable_tv)
        TextView tvGoodMoneyLable;
        @BindView(R.id.common_money_tv)
        TextView tvGoodMoney;

        @BindView(R.id.common_money_integral_tv)
        TextView tvGoodIntegral;

        @BindView(R.id.expandable_child_shopping_iv)
        ImageView ivGoodShopping;

        @BindView(R.id.expandable_child_invalid_ll)
        View vInvalid;

        public ChildViewHolder(View view, int layoutId) {
            super(view, layoutId);
            ButterKnife.bind(this, view);
        }

    }

}
