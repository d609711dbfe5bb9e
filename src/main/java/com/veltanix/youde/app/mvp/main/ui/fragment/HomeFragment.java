/*
 * Shows the home screen: a two-column staggered grid fed by HomeAdapter, a pull-to-refresh
 * wrapper, and a header with the current city and a search entry. initData sets up the list. If
 * StaticValue.cityName is empty it starts a Tencent location request; otherwise it shows the
 * cached city and asks the presenter for that city's info. It then requests the home data. The
 * presenter answers through load, setCityText and the loading callbacks, while location results
 * arrive in onLocationChanged.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.di.component.DaggerHomeComponent;
import com.veltanix.youde.app.mvp.main.di.module.HomeModule;
import com.veltanix.youde.app.mvp.main.model.entity.HomeBean;
import com.veltanix.youde.app.mvp.main.presenter.HomePresenter;
import com.veltanix.youde.app.mvp.main.ui.activity.LocationActivity;
import com.veltanix.youde.app.mvp.main.ui.adapter.HomeAdapter;
import com.veltanix.youde.app.mvp.main.utils.LocationUtils;
import com.veltanix.youde.app.mvp.main.weidget.MyStaggerGrildLayoutManger;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, TencentLocationListener {

    HomeAdapter adapter;
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_home_address_tv)
    TextView tvAddress;
    @BindView(R.id.fragment_home_arrow_iv)
    ImageView ivArrowDown;
    @BindView(R.id.fragment_home_search_iv)
    ImageView tvSearch;


    //控件id
    private static final int ADDRESS_ID = R.id.fragment_home_address_tv;
    private static final int ARROW_ID = R.id.fragment_home_arrow_iv;
    private static final int SEARCH_ID = R.id.fragment_home_search_iv;
    private static final int SEARCH_LL_ID = R.id.fragment_home_search_ll;


    private SVProgressHUD svProgressHUD;

    /**
     * True only between starting a location request in initData and either its first callback or
     * onDestroyView; whichever comes first clears it and calls removeUpdate, so the other path
     * does not repeat the call.
     */
    private boolean locating;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new HomeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Two spans laid out vertically give the two-column grid.
        recyclerView.setLayoutManager(new MyStaggerGrildLayoutManger(getActivity(), 2, StaggeredGridLayoutManager.VERTICAL));

        //判断当前城市信息
        if (TextUtils.isEmpty(StaticValue.cityName)) {
            // With no cached city, the city label and the getCityInfo request both wait for
            // onLocationChanged.
            locating = true;
            LocationUtils.initLocation(getActivity(), this);
        } else {
            // A city cached by an earlier location fix is reused, so no location request starts
            // and locating stays false.
            tvAddress.setText(StaticValue.cityName);
            mPresenter.getCityInfo(StaticValue.cityName);
        }

        //页面初始化
        RefreshLoadMoreLayout.Config config = new RefreshLoadMoreLayout.Config(new RefreshLoadMoreLayout.CallBack() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole home payload; the refresh indicator is stopped later in
                // load or hideLoading.
                mPresenter.getHomeBean();
            }

            @Override
            public void onLoadMore() {
            }
        });
        //首页不用加载更多
        config.mCanLoadMore = false;
        refreshLayout.init(config);
        // The initial load runs only after refreshLayout.init, because load and the loading
        // callbacks call into the refresh layout.
        mPresenter.getHomeBean();
    }

    /**
     * 数据加载之后
     */
    @Override
    public void load(Object obj) {
        // Both indicators are stopped before the null check, so a null result still ends the
        // spinner and leaves the previous adapter content in place.
        refreshLayout.stopLoadMore();
        refreshLayout.stopRefresh();
        if (obj != null) {
            // The presenter must pass a HomeBean here; any other non-null type throws
            // ClassCastException.
            HomeBean bean = (HomeBean) obj;
            adapter.setBannerBeanList(bean.getBannerList());
            adapter.setFunctionBeanList(bean.getFunctionInputList());
            adapter.setAnnouncementBean(bean.getAnnouncementList());
            adapter.setSeckillingBeanList(bean.getSeckillingList());
            adapter.setPuzzleBean(bean.getPuzzleList());
            adapter.setHorizonBarBean(bean.getHorizonBarList());
            adapter.setSingleFourAdBean(bean.getSingleFourADList());
            adapter.setAllFourAdBeanList(bean.getAllFourADList());
            adapter.setRecommendAdBean(bean.getRecommendGoodsList());
        }

    }

    /**
     * 赋值城市信息
     *
     * @param cityName
     */
    @Override
    public void setCityText(String cityName) {
        tvAddress.setText(cityName);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        // The HUD is used only when isCanRefresh returns false; otherwise the refresh layout's own
        // indicator shows progress. The HUD is created on first use and reused after that.
        if (!refreshLayout.isCanRefresh()) {
            if (svProgressHUD == null)
                svProgressHUD = new SVProgressHUD(getActivity());
            svProgressHUD.show();
        }
    }

    @Override
    public void hideLoading() {
        // The null checks let hideLoading run before showLoading ever created the HUD, or after
        // the layout field was cleared.
        if (svProgressHUD != null && svProgressHUD.isShowing())
            svProgressHUD.dismiss();
        if (refreshLayout != null && refreshLayout.isCanRefresh())
            refreshLayout.stopRefresh();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({ADDRESS_ID, ARROW_ID, SEARCH_ID, SEARCH_LL_ID})
    public void onClick(View v) {
        // Built before the switch so the address and arrow cases share it; it carries the city
        // text currently shown as the "data" extra, and the search cases ignore it.
        Intent intent = new Intent(getActivity(), LocationActivity.class);
        intent.putExtra("data", tvAddress.getText());
        switch (v.getId()) {
            case ADDRESS_ID:
                // The result returns through onActivityResult with request code 7, and that method
                // hands it to the presenter.
                startActivityForResult(intent, 7);
                break;
            case ARROW_ID:
                startActivityForResult(intent, 7);
                break;
            case SEARCH_ID:
            case SEARCH_LL_ID:
                SearchActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so the presenter decides which ones
        // to act on.
        mPresenter.onActivityResult(getActivity(), requestCode, resultCode, data);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cancels a still-pending location request so that no callback reaches this fragment after
        // its views are gone.
        if (locating) {
            locating = false;
            LocationUtils.removeUpdate();
        }
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // The first callback ends the request whether or not it succeeded, so at most one fix is
        // taken per initData.
        locating = false;
        LocationUtils.removeUpdate();
        if (error == TencentLocation.ERROR_OK) {
            tvAddress.setText(location.getCity());
            // Caching the city lets later initData calls skip locating. On failure nothing is
            // cached, so the next initData tries again, and getCityInfo is not called.
            StaticValue.cityName = location.getCity();
            mPresenter.getCityInfo(location.getCity());
        } else {
            //默认天津
            tvAddress.setText("天津市");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        String statusStr = "";
        // Maps status codes 0 to 5 to readable labels for the log; any other code is logged with
        // an empty label.
        switch (status) {
            case 2:
                statusStr = "权限被禁止";
                break;
            case 0:
                statusStr = "模块关闭";
                break;
            case 1:
                statusStr = "模块开启";
                break;
            case 3:
                statusStr = "GPS可用，代表GPS开关打开，且搜星定位成功";
                break;
            case 4:
                statusStr = "GPS不可用，可能 gps 权限被禁止或无法成功搜星";
                break;
            case 5:
                statusStr = "位置信息开关关闭，在android M系统中，此时禁止进行wifi扫描";
                break;
        }
        Log.e("location", "location status:" + name + ", " + desc + " " + statusStr);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

}
