/*
 * Shows a list of five PrizaBean rows whose layout is chosen by the title: "实物奖品" uses the
 * substance layout as view type 0, and any other title uses the seckilling layout as type 1. Rows
 * of a type other than 0 run a 30-second countdown into their second text view. Each timer is
 * recorded in countDownTimers and keyed by its view holder in holderTimers. Rebinding a holder
 * cancels its old timer, and onDestroy cancels every timer still in the list. No presenter request
 * is made, and load is empty.
 */
package com.veltanix.youde.app.mvp.mine.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.widget.SwipeRefreshView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.PrizaBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseFragment rather than ListBaseFragment, so this class has no inherited paging fields.
 */
public class PrizaFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.common_listview_title)
    View vTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshView refreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Every running timer is kept here so that onDestroy can cancel it.
     */
    private List<CountDownTimer> countDownTimers=new ArrayList<>();
    /**
     * Holds at most one timer per view holder. A recycled holder's previous countdown is cancelled
     * before a new one writes to the same text view.
     */
    private Map<ViewHolder, CountDownTimer> holderTimers = new HashMap<>();

    private String mTitle;
    private Context context;
    private List<PrizaBean> prizaBeans = new ArrayList<>();
    private QuickTypeAdapter<PrizaBean> adapter;

    /**
     * The title is kept only in this field and is not stored in arguments.
     */
    public static PrizaFragment getInstance(String title) {
        PrizaFragment sf = new PrizaFragment();
        sf.mTitle = title;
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
        return layoutInflater.inflate(R.layout.common_listview, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        vTitle.setVisibility(View.GONE);

        // The adapter is built without a layout. The single view type and its layout are
        // registered below, depending on the title.
        adapter = new QuickTypeAdapter<PrizaBean>(getActivity(), prizaBeans) {
            @Override
            public void bindData4View(ViewHolder holder, PrizaBean data, int type, int position) {
                // Rows of view type 0 get no timer. Every other row starts a new 30-second timer
                // on each bind, ticking once a second.
                CountDownTimer oldTimer = holderTimers.remove(holder);
                // The cancelled timer is also dropped from countDownTimers, so that list keeps
                // only timers that have not been replaced.
                if (oldTimer != null) {
                    oldTimer.cancel();
                    countDownTimers.remove(oldTimer);
                }
                if (type != 0) {
                    //倒计时
                    CountDownTimer countDownTimer=new CountDownTimer(30 * 1000 , 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows whole seconds left. For example, 29,500 ms remaining shows
                            // "29".
                            holder.setText(R.id.common_countdown_second_tv, (millisUntilFinished / 1000) + "");
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                    countDownTimers.add(countDownTimer);
                    holderTimers.put(holder, countDownTimer);
                }
            }
        };

        // For example, "实物奖品" gives five rows with item_priza_substance and no timers. Any other
        // title gives five rows with item_priza_seckilling and a countdown on each.
        if (mTitle.equals("实物奖品")) {
            adapter.addType(0, R.layout.item_priza_substance);
            for (int i = 0; i < 5; i++) {
                PrizaBean prizaBean = new PrizaBean();
                prizaBeans.add(prizaBean);
            }
        } else{
            adapter.addType(1, R.layout.item_priza_seckilling);
            for (int i = 0; i < 5; i++) {
                PrizaBean prizaBean = new PrizaBean();
                prizaBeans.add(prizaBean);
            }
        }

        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each timer still in the list after the base class's onDestroy has run.
        for (int i=0;i<countDownTimers.size();i++){
            countDownTimers.get(i).cancel();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    public void load(Object arg) {

    }
}
