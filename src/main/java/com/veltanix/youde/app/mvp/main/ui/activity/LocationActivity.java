/*
 * Lets the user pick a city from a letter-indexed full list, a grid of hot cities, a keyword
 * search or the device's current location, and hands the choice back to the caller. initData wires
 * the adapters and asks the presenter for the full list and the hot cities. The presenter answers
 * through hotLoad and cityList. cityList sends each answer to the search list or the full list
 * depending on which one is showing when it arrives, so both requests share one callback. Every
 * pick ends in locationSelect, which stores the name in StaticValue.cityName, sets RESULT_OK with
 * a "data" extra and finishes.
 */
package com.veltanix.youde.app.mvp.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.widget.SideBarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.main.contract.CityContract;
import com.veltanix.youde.app.mvp.main.di.component.DaggerCityComponent;
import com.veltanix.youde.app.mvp.main.di.module.CityModule;
import com.veltanix.youde.app.mvp.main.model.entity.CityBean;
import com.veltanix.youde.app.mvp.main.presenter.CityPresenter;
import com.veltanix.youde.app.mvp.main.ui.adapter.CityAdapter;
import com.veltanix.youde.app.mvp.main.ui.adapter.LocationAdapter;
import com.veltanix.youde.app.mvp.main.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位
 */
public class LocationActivity extends BaseActivity<CityPresenter> implements CityContract.View, CityContract.View.CheckPermissionsListener, SideBarView.LetterSelectListener, TencentLocationListener, CityContract.View.OnCityClickListener {

    @BindView(R.id.activity_location_city_lv)
    ListView lvCity;
    @BindView(R.id.activity_location_search_lv)
    ListView lvSearchResult;
    /**
     * Letter index bar; its three callbacks jump lvCity to the first row for a letter and drive
     * the overlay.
     */
    @BindView(R.id.activity_location_letter_sbv)
    SideBarView sbLetter;
    /**
     * Large letter overlay, shown while a letter is touched and hidden again on release.
     */
    @BindView(R.id.activity_location_overlay_tv)
    TextView txtOverLay;
    /**
     * Shown when a search returns no cities; it is hidden again only when the search list is
     * closed by back.
     */
    @BindView(R.id.activity_location_empty_ll)
    LinearLayout llEmpty;
    @BindView(R.id.activity_location_city_tv)
    TextView tvCurrentCity;
    @BindView(R.id.activity_location_gps_tv)
    TextView tvGps;
    @BindView(R.id.activity_location_already_city_tv)
    TextView tvAlreadyLocationCity;
    @BindView(R.id.activity_location_hot_gv)
    GridView gridView;
    @BindView(R.id.search_title_search_tv)
    TextView tvSearch;
    @BindView(R.id.search_title_keyword_tv)
    TextView tvKeyword;
    @BindView(R.id.search_title_keyword_et)
    EditText etKeyword;

    /**
     * Adapter for the full list, created once in initData over citieList.
     */
    private CityAdapter cityAdapter;
    /**
     * Search adapter, created anew on each search click over citieListForSeatch; it is null until
     * the first search.
     */
    private CityAdapter cityAdapterForSearch;
    private QuickTypeAdapter<CityBean.City> hotAdapter;
    private LocationAdapter adapter;

    /**
     * Backing list of cityAdapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<CityBean.City> citieList = new ArrayList<>();
    /**
     * Backing list of the search adapter, refilled in place by cityList while the search list is
     * visible.
     */
    private List<CityBean.City> citieListForSeatch = new ArrayList<>();
    /**
     * Hot cities for the grid; grid click positions index straight into this list.
     */
    private List<CityBean.City> hotCity = new ArrayList<>();
    private List<CityBean.City> data = new ArrayList<>();



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as the view, which initData and the click handlers
        // rely on.
        DaggerCityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cityModule(new CityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Puts the shared title bar into input mode: editable keyword field plus a visible red
        // search button.
        tvSearch.setVisibility(View.VISIBLE);
        tvKeyword.setVisibility(View.GONE);
        etKeyword.setVisibility(View.VISIBLE);
        tvSearch.setText("搜索");
        tvSearch.setTextColor(getResources().getColor(R.color.red));
        // Shows the city passed in by the caller under "data", the same key locationSelect uses
        // for the result.
        tvCurrentCity.setText(getIntent().getStringExtra("data"));

        // Each hot-city cell gets a white rounded background and its name centered.
        hotAdapter = new QuickTypeAdapter<CityBean.City>(getActivity(), hotCity, R.layout.textview) {
            @Override
            public void bindData4View(ViewHolder holder, CityBean.City city, int position, int type) {
                holder.setBg(R.id.textView, R.drawable.white_round);
                holder.setText(R.id.textView, city.getRegion_name());
                TextView cityTextView = (TextView) holder.getView(R.id.textView);
                cityTextView.setGravity(Gravity.CENTER);
            }
        };
        gridView.setAdapter(hotAdapter);

        cityAdapter = new CityAdapter(getActivity(), citieList);
        lvCity.setAdapter(cityAdapter);
        // Row taps in the full list come back through onCityClick.
        cityAdapter.setOnCityClickListener(this);

        sbLetter.setOnLetterSelectListen(this);
        // An empty keyword asks for the full list; the answer arrives in cityList while the search
        // list is hidden.
        mPresenter.cityList("");
        // Hot cities arrive in hotLoad.
        mPresenter.hotCity();
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public void onDenied(List<String> permissionsPermanentlyDenied, Context c) {

    }

    @Override
    public void onGranted() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hotLoad(List<CityBean.City> hotCity) {
        // Clear then addAll keeps the list object the grid adapter holds, so notifyDataSetChanged
        // picks up the new rows.
        this.hotCity.clear();
        this.hotCity.addAll(hotCity);
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void cityList(List<CityBean.City> cities) {
        // The branch is chosen when the answer arrives, not when the request was sent: a visible
        // search list takes the results, otherwise they replace the full list.
        if(lvSearchResult.getVisibility() == View.VISIBLE) {
            // Null or empty results show the empty view, and null is treated as no cities when
            // refilling.
            if(cities == null || cities.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            }
            citieListForSeatch.clear();
            if(cities != null) {
                citieListForSeatch.addAll(cities);
            }
            cityAdapterForSearch.notifyDataSetChanged();
        } else {
            citieList.clear();
            citieList.addAll(cities);
            cityAdapter.notifyDataSetChanged();
            cityAdapter.setCityList(cities);
        }
    }

    @OnClick({R.id.back,R.id.activity_location_again_tv,R.id.search_title_search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back in the title bar closes an open search first and finishes only when no search
            // is showing, the same as onBackPressed.
            case R.id.back: //返回
                if (lvSearchResult.getVisibility() == View.VISIBLE) {
                    lvSearchResult.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.activity_location_again_tv:
                // Asks the presenter to locate again, passing this activity, which is also the
                // location listener receiving onLocationChanged.
                mPresenter.initAMap(this);
                break;
            case R.id.search_title_search_tv:
                // A blank keyword shows a prompt toast and sends no request.
                if(TextUtils.isEmpty(etKeyword.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "请输入要搜索的关键词");
                    return;
                }
                // The search list is made visible before the request goes out, so the answer in
                // cityList takes the search branch.
                lvSearchResult.setVisibility(View.VISIBLE);
                cityAdapterForSearch = new CityAdapter(getActivity(), citieListForSeatch);
                cityAdapterForSearch.setOnCityClickListener(this);
                lvSearchResult.setAdapter(cityAdapterForSearch);
                mPresenter.cityList(etKeyword.getText().toString());
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (lvSearchResult.getVisibility() == View.VISIBLE) {
            lvSearchResult.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @OnItemClick(R.id.activity_location_hot_gv)
    public void OnItemClick(int position) {
        // The position indexes hotCity directly, so the grid adapter must stay backed by that
        // list.
        locationSelect(hotCity.get(position));
    }

    @OnItemClick(R.id.activity_location_search_lv)
    public void OnItemClickForLv(int position) {
        locationSelect(citieListForSeatch.get(position));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 拼音首字母回调
     *
     * @param letter
     */
    @Override
    public void onLetterSelected(String letter) {
        // Letters are ignored until the full list has loaded.
        if (citieList==null||citieList.size()==0){
            return;
        }
        // A negative position means no row matches that letter: the list stays where it is, but
        // the overlay still shows the letter.
        int position = cityAdapter.getLetterPosition(letter);
        if (position > -1) {
            lvCity.setSelection(position);
        }
        txtOverLay.setVisibility(View.VISIBLE);
        txtOverLay.setText(letter);
    }

    /**
     * 拼音首字母回调
     *
     * @param letter
     */
    @Override
    public void onLetterChanged(String letter) {
        if (citieList==null||citieList.size()==0){
            return;
        }
        int position = cityAdapter.getLetterPosition(letter);
        if (position > -1) {
            lvCity.setSelection(position);
        }
        txtOverLay.setVisibility(View.VISIBLE);
        txtOverLay.setText(letter);
    }

    /**
     * 拼音首字母回调
     *
     * @param letter
     */
    @Override
    public void onLetterReleased(String letter) {
        // The overlay is hidden whatever letter is released.
        txtOverLay.setVisibility(View.GONE);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Updates stop on the first callback, so each locate request gives at most one fix.
        LocationUtils.removeUpdate();
        // Only a zero error code updates the shown city and StaticValue.cityName; other codes are
        // dropped without a message.
        if(i == 0) {
            tvCurrentCity.setText(tencentLocation.getCity());
            StaticValue.cityName = tencentLocation.getCity();
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // Turns the status code into readable text for the log only; codes outside 0 to 5 log an
        // empty suffix.
        String ret = "";
        switch (status){
            case 0:
                ret = "模块关闭";
                break;
            case 1:
                ret = "模块开启";
                break;
            case 2:
                ret = "权限被禁止";
                break;
            case 3:
                ret = "GPS可用，代表GPS开关打开，且搜星定位成功";
                break;
            case 4:
                ret = "GPS不可用，可能 gps 权限被禁止或无法成功搜星";
                break;
            case 5:
                ret = "位置信息开关关闭，在android M系统中，此时禁止进行wifi扫描";
                break;
        }
        Log.e("location", "location status:" + name + ", " + desc + " " + ret);
    }

    @Override
    public void onCityClick(CityBean.City city) {
        locationSelect(city);
    }

    /**
     * Single exit for every kind of pick: it stores the name globally, returns it under "data"
     * with RESULT_OK, then closes.
     */
    private void locationSelect(CityBean.City city) {
        StaticValue.cityName = city.getRegion_name();
        setResult(RESULT_OK, new Intent().putExtra("data", city.getRegion_name()));
        finish();
    }
}
