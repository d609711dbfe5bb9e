/*
 * Pages through cycle-purchase goods in a grid with a banner image above it. page, total_page and
 * refreshLoadMoreLayout come from ListBaseActivity. initData, loadData and loadMore all ask the
 * presenter for the current page. load then shows the banner, replaces the goods on page 1 or
 * appends them otherwise, moves page past the page the server reports, and stores the page count.
 * hideLoading stops both the refresh and the load-more indicators, and each cell's button opens
 * GoodsActivity for that goods item.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CyclePurchaseListActivity extends ListBaseActivity<ActionPresenter> implements ActionContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.gridview)
    GridView gridView;
    private QuickTypeAdapter<GoodsBean> adapter;
    /**
     * The adapter holds this same list, so load mutates it in place.
     */
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    @BindView(R.id.common_gridview_banner_iv)
    ImageView imageView;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent.builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_gridview;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("周期购");
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeans, R.layout.item_presale) {
            @Override
            public void bindData4View(ViewHolder holder, final GoodsBean data, int position, int viewType) {
                // The button label is fixed text, and the participant count is shown with "人"
                // appended.
                holder.setText(R.id.item_presale_reservation_tv,"立即参与");
                holder.setText(R.id.item_presale_name_tv, data.getGoods_name());
                holder.setText(R.id.common_money_tv, data.getShow_price());
                holder.setText(R.id.common_money_integral_tv, data.getShow_h0());
                holder.setText(R.id.item_presale_peoplenum_tv, data.getCycel_num()+"人");
                // Loads the thumbnail into the cell's icon, with a default goods drawable shown
                // until it arrives.
                GlideArms.with(CyclePurchaseListActivity.this.getActivity())
                        .load(data.getGoods_thumb())
                        .placeholder(R.drawable.ic_default_good)
                        .into((ImageView) holder.getView(R.id.item_presale_icon_iv));

                // Only the participate button opens the goods screen, not the whole cell. The
                // listener is set again on every bind because grid cells are reused.
                holder.setLis(R.id.item_presale_reservation_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands GoodsActivity the bound goods item together with the value 2.
                        GoodsActivity.startActivity(CyclePurchaseListActivity.this.getActivity(), data, 2);
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        // The page number goes to the presenter as a string. Its starting value comes from
        // ListBaseActivity.
        mPresenter.getCycleList(page + "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped because hideLoading cannot tell whether a refresh or a
        // load-more triggered the request.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object obj) {
        ListBean listBean = (ListBean) obj;
        // The banner is reloaded on every response, including appended pages.
        GlideArms.with(getActivity())
                .load(listBean.getOther().getBanner())
                .placeholder(R.drawable.ic_spell_default_banner)
                .into(imageView);
       // This tests page before it is advanced below, so it reflects the page that was just
       // requested. For example, requesting "1" clears the list; after that, page becomes 2, and
       // the next loadMore sends "2" and appends.
       if (page == 1) {
           goodsBeans.clear();
       }
        goodsBeans.addAll(listBean.getList());
        adapter.notifyDataSetChanged();
        // page follows the page number the server echoes back in its filter, plus one, rather than
        // a local count. A reply for page 3 sets page to 4.
        page = listBean.getFilter().getPage()+1;
        total_page = listBean.getPage_count();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Both loadData and loadMore send whatever page currently holds. Neither changes page here;
     * only load advances it.
     */
    @Override
    public void loadData() {
        mPresenter.getCycleList(page + "");
    }

    @Override
    public void loadMore() {
        mPresenter.getCycleList(page + "");
    }
}
