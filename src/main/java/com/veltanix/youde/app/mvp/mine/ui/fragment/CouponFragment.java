/*
 * Shows the user's coupons for one tab, chosen by the fragment's title: "未使用" (unused) sends
 * status "0", "已使用" (used) sends "1", and any other title sends "2". initData resolves the title,
 * maps it to a status, builds a row adapter over couponBeans and asks MyPresenter for the first
 * page. Results come back through load, which replaces or extends the list and sets the next page
 * number and page count in fields inherited from ListBaseFragment. loadData and loadMore both send
 * the page value that load last set. The view fields must be bound and mPresenter injected before
 * initData runs.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.DateUitls;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends ListBaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.common_listview_nodata_ll)
    View vNodata;
    @BindView(R.id.common_listview_nodata_tv)
    TextView tvNodata;

    private String mTitle;
    /**
     * load clears and appends to this same list object and then calls notifyDataSetChanged, so the
     * adapter built over it in initData sees the new rows.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();
    private QuickTypeAdapter<CouponBean> adapter;
    /**
     * This is sent as the third argument of every getUserCouponList call. initData sets it once
     * from the title.
     */
    private String status="0";

    /**
     * The title is stored in this field and in the arguments, from which a recreated fragment
     * reads it.
     */
    public static CouponFragment getInstance(String title){
        CouponFragment sf = new CouponFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a MyModule that wraps this view and injects this
        // fragment, which fills mPresenter through the members injector.
        DaggerMyComponent.builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false, so the inflated layout is only returned and not added to
        // viewGroup here.
        return layoutInflater.inflate(R.layout.common_listview, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // A fragment made by getInstance already has mTitle set. A recreated one gets it back from
        // the "title" argument.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        // Starting at page 1 makes the first response replace the list in load and decide whether
        // the empty view shows.
        page=1;
        vTitle.setVisibility(View.GONE);
        // For example, a title of "已使用" gives status "1", and a title like "已过期" falls through to
        // "2".
        if (mTitle.equals("未使用")) {
            status="0";
        } else if (mTitle.equals("已使用")) {
            status="1";
        }else {
            status="2";
        }
        // Binds each coupon's amount, threshold, name, two type labels and validity range, then
        // styles the row by tab. Only the unused tab uses gold colours and opens a goods list on
        // click.
        adapter = new QuickTypeAdapter<CouponBean>(getActivity(),couponBeans, R.layout.item_coupon) {
            @Override
            public void bindData4View(ViewHolder holder, CouponBean data, int position, int type) {
                holder.setText(R.id.fragemnt_coupon_money_tv,data.getCou_money());
                holder.setText(R.id.fragemnt_coupon_usable_tv,"满"+data.getCou_man()+"可用");
                holder.setText(R.id.fragemnt_coupon_describe_tv,data.getCou_name());
                // The labels depend on is_mutex. "1" shows 互斥券 with 购物券, "3" shows 同享券 with 全场券,
                // and any other value shows 同享券 with 购物券.
                holder.setText(R.id.fragemnt_coupon_one_tv,data.getIs_mutex().equals("1")?"互斥券":"同享券");
                holder.setText(R.id.fragemnt_coupon_two_tv,data.getIs_mutex().equals("3")?"全场券":"购物券");
                // Both timestamps go through DateUitls.getPhpDate with the pattern yyyy.MM.dd and
                // are joined with "-" into one range string.
                holder.setText(R.id.fragment_coupon_expirydate_tv, DateUitls.getPhpDate(data.getCou_start_time(),"yyyy.MM.dd")+"-"+DateUitls.getPhpDate(data.getCou_end_time(),"yyyy.MM.dd"));

                // Every branch sets all colours and backgrounds, so a recycled row never keeps the
                // styling of another tab.
                if (mTitle.equals("未使用")){
                    ((TextView)holder.getView(R.id.fragemnt_coupon_moneysign_tv)).setTextColor(getResources().getColor(R.color.glod));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_money_tv)).setTextColor(getResources().getColor(R.color.glod));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_describe_tv)).setTextColor(getResources().getColor(R.color.textcolor_black));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_one_tv)).setTextColor(getResources().getColor(R.color.glod));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_two_tv)).setTextColor(getResources().getColor(R.color.glod));

                    holder.setBg(R.id.fragemnt_coupon_one_tv,R.drawable.glod_border_round_small);
                    holder.setBg(R.id.fragemnt_coupon_two_tv,R.drawable.glod_border_round_small);
                    holder.setBg(R.id.fragemnt_coupon_state_tv, R.drawable.red_bg_round_top2);
                }else{
                    ((TextView)holder.getView(R.id.fragemnt_coupon_moneysign_tv)).setTextColor(getResources().getColor(R.color.textcolor_gray));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_money_tv)).setTextColor(getResources().getColor(R.color.button_gray_bg));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_describe_tv)).setTextColor(getResources().getColor(R.color.textcolor_gray));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_one_tv)).setTextColor(getResources().getColor(R.color.textcolor_gray));
                    ((TextView)holder.getView(R.id.fragemnt_coupon_two_tv)).setTextColor(getResources().getColor(R.color.textcolor_gray));

                    holder.setBg(R.id.fragemnt_coupon_one_tv,R.drawable.gray_border_round_small);
                    holder.setBg(R.id.fragemnt_coupon_two_tv,R.drawable.gray_border_round_small);
                    holder.setBg(R.id.fragemnt_coupon_state_tv, R.drawable.gray_bg_round);
                    // Only the gray branch writes the state text: "已使用" on the used tab and "已过期"
                    // on any other tab.
                    if (mTitle.equals("已使用")){
                        holder.setText(R.id.fragemnt_coupon_state_tv,"已使用");
                    }else{
                        holder.setText(R.id.fragemnt_coupon_state_tv,"已过期");
                    }
                }

                // A new listener is set on every bind, replacing the one a recycled row had. It
                // reads the coupon captured for this bind.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //只有未使用才可以链接跳转到商品列表去

                        if (mTitle.equals("未使用")){

                            GoodsListActivity.startActivityForCouponList(getActivity(),data.getCou_id());

                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The empty-view text is set once. load only toggles whether the empty view is visible.
        tvNodata.setText("亲，还没有优惠券哦~！");
        // page_size and page are converted to strings for the presenter. The response comes back
        // through load.
        mPresenter.getUserCouponList(page_size+"",page+"",status);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both the load-more and the refresh animation are stopped, because the same callback ends
        // either kind of request.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void loadData() {
        // Sends the current page and status. This fragment only sets page to 1 in initData and to
        // the response page plus one in load.
        mPresenter.getUserCouponList(page_size+"",page+"",status);
    }

    @Override
    public void loadMore() {
        // Asks for the page number that the last load stored, which already points past the last
        // page received.
        mPresenter.getUserCouponList(page_size+"",page+"",status);
    }

    @Override
    public void load(Object arg) {
        // A first-page response replaces the list. Later pages are appended.
        if(page==1){
            couponBeans.clear();
        }
        if(arg!=null){
            ListBean listBean= (ListBean) arg;
            // The empty view is decided only on the first page, so a later empty page does not
            // hide rows already shown.
            if (page==1){
                if(listBean!=null&&listBean.getList()!=null&&listBean.getList().size()>0){
                    vNodata.setVisibility(View.GONE);
                }else{
                    vNodata.setVisibility(View.VISIBLE);
                }
            }
            if (listBean.getList()!=null){
                couponBeans.addAll(listBean.getList());
            }
            // The next request asks for the page after the one the server reports. For example, a
            // response with filter page 2 sets page to 3. total_page takes the response's page
            // count.
            page=listBean.getFilter().getPage()+1;
            total_page=listBean.getPage_count();
        }
        // Runs even when arg is null, so a list cleared on page 1 is still redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
