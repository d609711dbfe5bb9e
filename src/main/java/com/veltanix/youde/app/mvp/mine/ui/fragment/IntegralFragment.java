/*
 * Shows the user's points history for one tab, chosen by the title: "收入" (income) sends status 2,
 * "支出" (expense) sends 1, and any other title sends 0. initData builds a row adapter over
 * integralBeans and asks MyPresenter for a page. load replaces or extends the list and advances
 * the inherited page and page count. loadData and loadMore repeat the request with the page value
 * that load last stored.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.base.ListBaseFragment;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.IntegralBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends ListBaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.listView)
    ListView listView;

    private String mTitle;
    /**
     * Set in initView and read when initData builds the adapter, so initView must run first.
     */
    private Context context;
    private List<IntegralBean> integralBeans=new ArrayList<>();
    private QuickTypeAdapter<IntegralBean > adapter;
    /**
     * This value is converted to a string and sent as the third argument of every integralInfo
     * call.
     */
    private int status=0;
    public static IntegralFragment getInstance(String title){
        IntegralFragment sf = new IntegralFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent.builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        context=getActivity();
        return layoutInflater.inflate(R.layout.common_listview, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // A fragment made by getInstance already has mTitle. A recreated one reads it back from
        // the "title" argument.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        vTitle.setVisibility(View.GONE);
        adapter = new QuickTypeAdapter<IntegralBean>(context,integralBeans, R.layout.item_myintegral) {
            @Override
            public void bindData4View(ViewHolder holder, IntegralBean data, int position, int type) {
                holder.setText(R.id.item_myinteegral_name_tv,data.getDes());
                holder.setText(R.id.item_myintegral_time_tv,data.getCreate_time());
                // integralType "1" marks a deduction. For example, integral 20 shows "-20", and
                // any other type shows "+20".
                if (data.getIntegralType().equals("1")){
                    holder.setText(R.id.item_myintegral_grades_tv,"-"+data.getIntegral());
                }else{
                    holder.setText(R.id.item_myintegral_grades_tv,"+"+data.getIntegral());
                }
            }
        };
        listView.setAdapter(adapter);
        // For example, "支出" gives status 1, and a title of "全部" falls through to 0.
        if (mTitle.equals("收入")){
            status=2;
        }else if (mTitle.equals("支出")){
            status=1;
        }else{
            status=0;
        }

        // The first request uses page as held by ListBaseFragment. This fragment does not set page
        // before this call.
        mPresenter.integralInfo(page_size+"",page+"",status+"");
    }

    @Override
    public void loadData() {
        mPresenter.integralInfo(page_size+"",page+"",status+"");
    }

    @Override
    public void loadMore() {
        mPresenter.integralInfo(page_size+"",page+"",status+"");
    }




    @Override
    public void load(Object arg) {
        // A first-page response replaces the rows, and later pages are appended.
        if(page==1){
            integralBeans.clear();
        }
        if(arg!=null){
            ListBean listBean= (ListBean) arg;
            // Every non-null response is appended in the order the server returns it.
            integralBeans.addAll(listBean.getList());
            // The next request asks for the server's reported page plus one. For example, page 1
            // leads to page 2. total_page takes the response's page count.
            page=listBean.getFilter().getPage()+1;
            total_page=listBean.getPage_count();
        }
        // Runs even when arg is null, so a list cleared on page 1 is still redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both the refresh and the load-more animation are stopped, whichever one started the
        // request.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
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
    public void setData(@Nullable Object data) {

    }

}
