/*
 * Shows a list of ActivityBean entries as images in a RecyclerView and turns a tap on an image
 * into navigation to another screen. setData replaces the contents of the adapter's own list and
 * refreshes every row. onCreateViewHolder inflates one item layout per holder. onBindViewHolder
 * loads the entry's thumbnail with Glide and attaches a click listener that hands the entry to
 * activityEnter, which picks the destination screen from the entry's action type string.
 */
package com.veltanix.youde.app.mvp.activities.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.ui.activity.CyclePurchaseListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiftBagListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.PresaleListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.ReduceListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingListActivity;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.CouponMarketActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.indianajones.ui.activity.IndianaJonesListActivity;
import com.veltanix.youde.app.mvp.player.PlayerActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;

import java.util.ArrayList;
import java.util.List;

public class ActionRecycleAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Owned by the adapter and only assigned in the constructor; setData copies into it, so the
     * caller's list is not held.
     */
    private List<ActivityBean> data;

    public ActionRecycleAdapter(Context context){
        this.context=context;
        this.data=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, because RecyclerView adds the item view
        // itself.
        View v= LayoutInflater.from(context).inflate(R.layout.item_action,parent,false);
        return new ActionHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped: no image is loaded and no click listener is set for it.
        if(data.get(position)!=null){
            GlideRequest<Drawable> request = GlideArms.with(context).load(data.get(position).getThumb());
            request.into(((ActionHolder)holder).imageView);
            ((ActionHolder)holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry at click time, using the position captured when the row was
                    // bound.
                    activityEnter(data.get(position));
                }
            });
        }
    }

    /**
     * Compares the action type against fixed strings in order and starts the first matching
     * screen. actionType must be non-null, since equals is called on it. The category, brand,
     * search and goods branches cast context to Activity, so they need an Activity context. For
     * example, a "brand" entry with id 12 opens GoodsListActivity with "12" and "brand".
     */
    public void activityEnter(ActivityBean activityBean){
        String actionType = activityBean.getActionType();//活动类型
        if (actionType.equals("cycel")){//循环购
            Intent intent = new Intent(context, CyclePurchaseListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("package")){//礼包
            Intent intent = new Intent(context, GiftBagListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("seckill")){//秒杀
            Intent intent = new Intent(context, SeckillingListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("dbqb")){// 夺宝
            Intent intent = new Intent(context, IndianaJonesListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("activity")){//全场送
            Intent intent = new Intent(context, FullGiveawayListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("team")){//拼团
            Intent intent = new Intent(context, SpellListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("presale")){// 预售
            Intent intent = new Intent(context, PresaleListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("auctiondown")){//拍卖降价
            Intent intent = new Intent(context, ReduceListActivity.class);
            context.startActivity(intent);
        }else if(actionType.equals("video")){//视频播放
            PlayerActivity.startActivity(context,activityBean);
        }
        else if(actionType.equals("category") || actionType.equals("brand")){
            GoodsListActivity.startActivity((Activity) context,activityBean.getId()+"" , actionType);
        }else if(actionType.equals("location")){  // 暂无
        }else if(actionType.equals("search")){
            // 商品关键字搜索
            SearchActivity.startActivity((Activity) context);
        }else if(actionType.equals("goods")) {  //进入商品详情
            // Only the goods id is set on the new GoodsBean before it is passed on.
            GoodsBean goodsBean=new GoodsBean();
            goodsBean.setGoods_id(activityBean.getId()+"");
            GoodsActivity.startActivity((Activity) context,goodsBean,0);
        }else if(actionType.equals("coupont")){  // 优惠券
            CouponMarketActivity.startActivity(context, 1);
        }else{
            // Every type not matched above ends here and opens the entry's url in
            // DescribeActivity; "location" matches its own empty branch and opens nothing.
            DescribeActivity.startActivity(context,activityBean.getUrl(),"");
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears and then copies the given list and calls notifyDataSetChanged, so every row is
     * rebound; the argument must be non-null.
     */
    public void setData(List<ActivityBean> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the single ImageView of an item row; ButterKnife fills imageView from the item layout
     * by its id.
     */
    public class ActionHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_action_iv)
        ImageView imageView;

        public ActionHolder(View itemView) {
            super(itemView);
            //绑定
            ButterKnife.bind(this,itemView);
        }
    }
}
