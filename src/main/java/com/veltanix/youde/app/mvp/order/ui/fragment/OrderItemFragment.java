/*
 * Shows one tab of the order list. It turns the tab title into a numeric status, asks the
 * presenter for pages of orders with that status, and draws each order with a row adapter whose
 * bottom buttons depend on the order's status code string. The presenter answers through load,
 * which either resets orderBeans or appends to it, and moves page forward from the server's
 * reported page. hideLoading stops both refresh and load-more on the shared layout. Cancel,
 * confirm-receipt and delete pass the fragment itself as a RequestCallBack, so callBack resets
 * page to 1 and reloads the first page. The adapter is created in initData, before the first
 * request, because load notifies it.
 */
package com.veltanix.youde.app.mvp.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.base.ListBaseFragment;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.OrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.OrderGoodsBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.mvp.order.ui.actiity.ApplyForActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.EvaluateOrderListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderDetailActivity;
import com.veltanix.youde.app.mvp.pay.ui.activity.PayActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderItemFragment extends ListBaseFragment<OrderPresenter> implements OrderContact.View ,RequestCallBack{
    /**
     * Tab title. getInstance sets it, and initData reads it back from the arguments when the field
     * is null, as happens after Android recreates the fragment through its no-arg constructor.
     */
    private  String mTitle; //订单的类型
    /**
     * Filter sent to every getOrderList call: 0 to 4 in tab order. It stays 0 when the title
     * matches no tab.
     */
    private  int status ; //订单的状态
    /**
     * Holds this fragment so the anonymous click and dialog listeners can pass it as the
     * RequestCallBack. Inside those listeners a bare this would refer to the listener.
     */
    private OrderItemFragment fragment;
    /**
     * The title is stored on the field and in the arguments. It must be one of the five tab titles
     * matched in initData, or status stays 0, the same value as "全部".
     */
    public static OrderItemFragment getInstance(String  mTitle){
        OrderItemFragment orderItemFragment = new OrderItemFragment();
        orderItemFragment.mTitle=mTitle;
        Bundle args = new Bundle();
        // The arguments survive recreation, unlike the mTitle field set just above.
        args.putString("mTitle", mTitle);
        orderItemFragment.setArguments(args);
        return orderItemFragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this fragment as the view given to OrderModule, then
        // injects the presenter into mPresenter.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The shared list layout supplies the title bar, the list view and the empty-state views
        // bound further down.
        return inflater.inflate(R.layout.common_listview, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       // Starts from the first page. load treats page 1 as a reset and clears orderBeans.
       page=1;
        tvNodata.setText("亲，还没有订单哦~！");
         fragment=this;
         // Hides the title bar of the shared list layout, since the tab host shows the title.
         view.setVisibility(View.GONE);

        // The field is null when the fragment was not built through getInstance in this process,
        // so the title is read back from the arguments.
        if(mTitle==null&&getArguments()!=null){
            mTitle=getArguments().getString("mTitle");
        }
        // For example, the title "待收货" gives status 3, which is sent as the string "3" with each
        // page request.
        if(mTitle.equals("全部")){
            status=0;
        }else  if(mTitle.equals("待付款")){
            status=1;
        }else  if(mTitle.equals("待发货")){
            status=2;
        }else  if(mTitle.equals("待收货")){
            status=3;
        }else  if(mTitle.equals("待评价")){
            status=4;
        }

        // One row per OrderBean in orderBeans. load fills this same list and then notifies the
        // adapter, so the list must not be swapped for another instance.
        adapter = new QuickTypeAdapter<OrderBean>(getActivity(),orderBeans,R.layout.item_order) {
            @Override
            public void bindData4View(ViewHolder holder, final OrderBean data, int position, int itemViewType) {
                holder.setText(R.id.item_order_ordernum_tv,data.getOrder_sn());  //订单编号

                // The type tag shows for any nonzero order_action_type. Its text is set only for
                // 1, 2 and 3, so for other nonzero values the text is left as the row last had it.
                holder.setVisibility(R.id.item_order_goodstype_tv,data.getOrder_action_type()==0?View.GONE:View.VISIBLE);//正常订单不显示
                // The gift label shows only when give_status is nonzero.
                holder.setVisibility(R.id.item_order_bonus_tv,data.getGive_status()==0?View.GONE:View.VISIBLE);//无赠品不显示
                if(data.getOrder_action_type() == 1){
                    holder.setText(R.id.item_order_goodstype_tv,"周期购 ");
                }else if(data.getOrder_action_type() == 2){
                    holder.setText(R.id.item_order_goodstype_tv,"夺宝奇兵 ");
                }else if(data.getOrder_action_type()==3){
                    holder.setText(R.id.item_order_goodstype_tv,"拼团订单 ");
                }
                holder.setText(R.id.item_order_time_tv,data.getOrder_time());   //下单时间
                holder.setText(R.id.item_order_state_tv, data.getOrder_status_txt());  //状态
                // With exactly one goods item, the single block with thumbnail and name is shown.
                // With any other non-null list, including an empty one, the thumbnail grid is
                // shown instead. With a null list, neither block is changed.
                if(data.getOrder_goods()!=null &&  data.getOrder_goods().size()==1){  //只有一件商品
                    holder.setVisibility(R.id.item_order_single_rl, View.VISIBLE);
                    holder.setVisibility(R.id.item_order_gv, View.GONE);
                    GlideArms.with(getActivity()).load( data.getOrder_goods().get(0).getGoods_thumb())
                            .placeholder(R.drawable.ic_default_good).into((ImageView)holder.getView(R.id.item_order_goodsicon_iv));
                    holder.setText(R.id.item_order_goodsname_tv,data.getOrder_goods().get(0).getGoods_name());
                }else if(data.getOrder_goods()!=null){
                    holder.setVisibility(R.id.item_order_single_rl,View.GONE);
                    holder.setVisibility(R.id.item_order_gv,View.VISIBLE);
                    GridView imageview=holder.getView(R.id.item_order_gv);
                    // A new grid adapter is built on every bind. It shows only the thumbnails of
                    // this order's goods.
                    QuickTypeAdapter<OrderGoodsBean> type = new QuickTypeAdapter<OrderGoodsBean>(getActivity(),data.getOrder_goods(),R.layout.imageview) {
                        @Override
                        public void bindData4View(ViewHolder holder, OrderGoodsBean data, int position, int itemViewType) {
                            GlideArms.with(getActivity()).load(data.getGoods_thumb())
                                    .placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.imageview));
                        }
                    };
                    imageview.setAdapter(type);
                }


                // For example, an order_goods_num of 3 gives "共3组".
                holder.setText(R.id.item_order_totalnum_tv,"共"+data.getOrder_goods_num()+"组");
                TextView feight = holder.getView(R.id.item_order_freight_tv);
                // order_feight is a format string resource, filled here with the shipping fee.
                feight.setText(String.format(getResources().getString(R.string.order_feight),data.getShipping_fee()));  //运费
                holder.setText(R.id.common_money_tv,data.getTotal_fee());
                holder.setText(R.id.common_money_integral_tv,data.getTotal_integral());
                // The buttons are configured after the shared fields so they can read the same
                // order.
                bottomButton(holder,data,position,itemViewType);



                // The listener is set on every bind, so a recycled row always opens the detail
                // page of the order it currently shows.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {  //点击条目进入订单详情
                    @Override
                    public void onClick(View v) {
                        OrderDetailActivity.startActivity(getActivity(),data.getOrder_id());
                    }
                });
            }
            //底部的三个按钮

            private void bottomButton(ViewHolder holder, final OrderBean data, int position, int itemViewType) {
                // view is the first button and view1 the third. Only some branches below set a
                // text colour or background, and the others leave them as the row last had them.
                final TextView view = holder.getView(R.id.item_order_bottom_one_tv);
                final TextView view1 = holder.getView(R.id.item_order_bottom_three_tv);


              // order_status_btxt is a code string, "1" to "10", that decides which of the three
              // buttons show and what they say. Any other value hides all three. For example, "5"
              // shows "申请售后" first and "确认收货" third, and shows "查看物流" in the middle only when
              // order_handler_wuliu is not empty.
              if( data.getOrder_status_btxt().equals("1")){  //待付款
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.VISIBLE);
                  holder.setVisibility(R.id.item_order_bottom_two_tv,View.VISIBLE);
                  holder.setVisibility(R.id.item_order_bottom_three_tv,View.GONE);
                  holder.setText(R.id.item_order_bottom_one_tv,"立即支付");
                  holder.setText(R.id.item_order_bottom_two_tv,"取消订单");
                  holder.setBg(R.id.item_order_bottom_one_tv,R.drawable.red_border_bgwhite_round);
                  view.setTextColor(getResources().getColor(R.color.red));
              }else   if( data.getOrder_status_btxt().equals("2")){  //支付尾款
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.VISIBLE);
                  holder.setVisibility(R.id.item_order_bottom_two_tv,View.GONE);
                  holder.setVisibility(R.id.item_order_bottom_three_tv,View.GONE);
                  holder.setText(R.id.item_order_bottom_one_tv,"支付尾款");
                  holder.setBg(R.id.item_order_bottom_one_tv,R.drawable.red_border_bgwhite_round);
                  view.setTextColor(getResources().getColor(R.color.red));
              } else   if( data.getOrder_status_btxt().equals("3")){  //查看订单
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility(R.id.item_order_bottom_two_tv,View.VISIBLE);
                  holder.setVisibility(R.id.item_order_bottom_three_tv,View.GONE);
                  holder.setText(R.id.item_order_bottom_two_tv,"查看订单");
              }else   if( data.getOrder_status_btxt().equals("4")){  //申请售后
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility(R.id.item_order_bottom_two_tv,View.VISIBLE);
                  holder.setVisibility(R.id.item_order_bottom_three_tv,View.GONE);
                  holder.setText(R.id.item_order_bottom_two_tv,"申请售后");
              }else   if( data.getOrder_status_btxt().equals("5")){  //确认收货
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.VISIBLE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.VISIBLE);
                  // The logistics button shows only when there is logistics text to open.
                  if(!TextUtils.isEmpty( data.getOrder_handler_wuliu())){
                      holder.setVisibility( R.id.item_order_bottom_two_tv,View.VISIBLE);
                  }else {
                      holder.setVisibility( R.id.item_order_bottom_two_tv,View.GONE);
                  }
                  holder.setText(R.id.item_order_bottom_one_tv,"申请售后");
                  holder.setText(R.id.item_order_bottom_two_tv,"查看物流");
                  holder.setText(R.id.item_order_bottom_three_tv,"确认收货");
                  holder.setBg(R.id.item_order_bottom_one_tv,R.drawable.gray_border_round);
                  holder.setBg(R.id.item_order_bottom_three_tv,R.drawable.red_border_bgwhite_round);
                  view.setTextColor(getResources().getColor(R.color.textcolor_black));
                  view1.setTextColor(getResources().getColor(R.color.red));
              }else   if( data.getOrder_status_btxt().equals("6")){  //查看物流
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.GONE);
                  if(!TextUtils.isEmpty( data.getOrder_handler_wuliu())){
                      holder.setVisibility( R.id.item_order_bottom_two_tv,View.VISIBLE);
                  }else {
                      holder.setVisibility( R.id.item_order_bottom_two_tv,View.GONE);
                  }
                  holder.setText(R.id.item_order_bottom_two_tv,"查看物流");
              }else   if( data.getOrder_status_btxt().equals("7")){  //查看物流,评价订单
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.VISIBLE);
                  if(!TextUtils.isEmpty( data.getOrder_handler_wuliu())){
                      holder.setVisibility(R.id.item_order_bottom_two_tv,View.VISIBLE);
                  }else {
                      holder.setVisibility(R.id.item_order_bottom_two_tv,View.GONE);
                  }
                  holder.setText(R.id.item_order_bottom_two_tv,"查看物流");
                  holder.setText(R.id.item_order_bottom_three_tv,"评价订单");
                  holder.setBg(R.id.item_order_bottom_three_tv,R.drawable.red_border_bgwhite_round);
                  view1.setTextColor(getResources().getColor(R.color.red));
              }else   if( data.getOrder_status_btxt().equals("8")){  //查看订单，删除订单
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_two_tv,View.VISIBLE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.VISIBLE);
                  holder.setText(R.id.item_order_bottom_two_tv,"查看订单");
                  holder.setText(R.id.item_order_bottom_three_tv,"删除订单");
                  holder.setBg(R.id.item_order_bottom_three_tv,R.drawable.gray_border_round);
                  view1.setTextColor(getResources().getColor(R.color.textcolor_black));
              }else   if( data.getOrder_status_btxt().equals("9")){  //取消订单
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_two_tv,View.VISIBLE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.GONE);
                  holder.setText(R.id.item_order_bottom_two_tv,"取消订单");
              }else   if( data.getOrder_status_btxt().equals("10")){  //联系客服
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_two_tv,View.VISIBLE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.GONE);
                  holder.setText(R.id.item_order_bottom_two_tv,"联系客服");
              } else  {
                  holder.setVisibility(R.id.item_order_bottom_one_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_two_tv,View.GONE);
                  holder.setVisibility( R.id.item_order_bottom_three_tv,View.GONE);
              }


                // The click handlers dispatch on the button's current text, not on the status
                // code. The labels set above and the strings compared here must therefore stay
                // identical.
                holder.setLis(R.id.item_order_bottom_one_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView one = (TextView) view;
                        // Both payment labels open PayActivity with the whole order.
                        if(one.getText().equals("立即支付")||one.getText().equals("支付尾款")){
                            PayActivity.startActivity(getActivity(),data);   //  支付
                        }else  if(one.getText().equals("申请售后")){  //售后申请
                             ApplyForActivity.startActivity(getActivity(),data.getOrder_id());
                        }
                    }
                });

                holder.setLis(R.id.item_order_bottom_two_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView one = (TextView) view;
                        if(one.getText().equals("取消订单")){   //取消订单
                            // Cancel, confirm receipt and delete each ask for confirmation first.
                            // They then call the presenter with fragment as the callback, and its
                            // callBack reloads page 1.
                            DialogUtils.hintDialog(getActivity(),"确定取消该订单吗？",new DialogUtils.ConfirmListener() {
                                @Override
                                public void confirm(View v) {
                                    mPresenter.orderCancel(data.getOrder_id(),fragment); //取消订单
                                }
                            });
                        }
                        else  if(one.getText().equals("查看订单")){   //查看订单
                            OrderDetailActivity.startActivity(getActivity(),data.getOrder_id());
                        }else  if(one.getText().equals("申请售后")){  //售后申请
                            ApplyForActivity.startActivity(getActivity(),data.getOrder_id());
                        }else  if(one.getText().equals("查看物流")){  //查看物流
                            // Passes the logistics text to DescribeActivity with the title "物流信息".
                            // The button is visible only when that text is not empty.
                            DescribeActivity.startActivity(getActivity(), data.getOrder_handler_wuliu(), "物流信息");
                        }else if(one.getText().equals("联系客服")){
                            // Customer-service request with type "2" and the order number. The
                            // response data arrives as a Gson LinkedTreeMap, and its "url" entry
                            // opens the web view.
                            mPresenter.kefu("2", data.getOrder_sn(),"","","", new RequestCallBack() {
                                @Override
                                public void callBack(Object o) {
                                    if(o!=null&&o instanceof BaseResponse){
                                        BaseResponse response= (BaseResponse) o;
                                        // This local data hides the OrderBean parameter of
                                        // bottomButton for the rest of the block.
                                        LinkedTreeMap data= (LinkedTreeMap) response.getData();
                                        String url=data.get("url").toString();
                                        WebViewAcivity.kefuEnter(getActivity(),url);
                                    }
                                }
                            });
                        }
                    }
                });

                holder.setLis(R.id.item_order_bottom_three_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView one = (TextView) view;
                        if(one.getText().equals("确认收货")){   //确认收货
                            DialogUtils.hintDialog(getActivity(),"确定已收货？",new DialogUtils.ConfirmListener() {
                                @Override
                                public void confirm(View v) {
                                    mPresenter.confirmReceived(data.getOrder_id(),fragment);
                                }
                            });
                        }
                        else   if(one.getText().equals("评价订单")){   //评价订单
                            // Evaluation takes only the order id, with no confirmation.
                            EvaluateOrderListActivity.startActivity(getActivity(),data.getOrder_id());
                        }
                        else   if(one.getText().equals("删除订单")){
                            DialogUtils.hintDialog(getActivity(),"确定删除该订单吗？",new DialogUtils.ConfirmListener() {
                                @Override
                                public void confirm(View v) {
                                    mPresenter.orderDelete(data.getOrder_id(),fragment); //删除订单
                                }
                            });
                        }
                    }
                });

            }

        };
        // The adapter is attached before the first request, so load always has an adapter to
        // notify.
        listView.setAdapter(adapter);
         // Requests the first page for this tab's status. The result comes back through load.
         mPresenter.getOrderList(page_size + "", page + "",status+"");
    }
    /**
     * Presenter messages are not shown by this fragment.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Lets the presenter start activities through this fragment.
        startActivity(intent);
    }
    @Override
    public void killMyself() {
    }
    @Override
    public void setData(@Nullable Object data) {

    }
    /**
     * These fields are filled by OrderItemFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.common_listview_title)
    View view;
    @BindView(R.id.common_listview_nodata_ll)
    View vNodata;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.common_listview_nodata_tv)
    TextView tvNodata;
    @Override
    public void load(Object o) {
        if(page==1){
            vNodata.setVisibility(View.VISIBLE);
            orderBeans.clear();
        }
        // A null result stops here, leaving page and total_page unchanged.
        if(o==null)return;
        ListBean bean= (ListBean) o;
        if(bean!=null){
            if(bean.getList()!=null&&bean.getList().size()>0){
                vNodata.setVisibility(View.GONE);
                orderBeans.addAll(bean.getList());
            }
            // The next page comes from the page the server reports, not from a local counter. For
            // example, a response for page 2 sets page to 3.
            page=bean.getFilter().getPage()+1;
            // total_page is taken from the server's page count.
            total_page= bean.getPage_count();
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void showLoading() {

    }
    /**
     * Rows shown by adapter. load clears it on page 1 and appends later pages.
     */
    private List<OrderBean> orderBeans=new ArrayList<>();
    QuickTypeAdapter<OrderBean> adapter;
    @Override
    public void hideLoading() {
        // Both are stopped because the same callback ends either a pull-to-refresh or a load-more.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
    }

    @Override
    public void loadData() {
        // Requests the current page with this tab's status. After each load, page already points
        // at the next page.
        mPresenter.getOrderList(page_size + "", page + "",status+"");
    }

    @Override
    public void loadMore() {
        // Same request as loadData. page was already advanced by the previous load.
        mPresenter.getOrderList(page_size + "", page + "",status+"");
    }

    @Override
    public void callBack(Object o) {    //订单操作回调，刷新列表
        // Called by the presenter for actions that were given fragment as the callback. Setting
        // page to 1 makes load clear orderBeans and draw the refreshed first page.
        page=1;
        mPresenter.getOrderList(page_size + "", page + "",status+"");
    }
}
