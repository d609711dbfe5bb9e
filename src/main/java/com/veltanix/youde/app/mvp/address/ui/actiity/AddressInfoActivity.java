/*
 * Lets the user pick a province, then a city, then a district for a delivery address, one level at
 * a time in a single list. When the district is picked it returns the finished AddressBean to the
 * caller with RESULT_OK. Each pick stores the region's id and name in the bean and asks the
 * presenter for the regions under that id; the reply comes through load, which replaces the list
 * contents. The level a click sets is the first of the province, city and district labels still
 * reading "请选择", so those labels hold the step state alongside the bean. Tapping the province or
 * city row steps back to that level and clears the deeper picks from the bean.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.di.component.DaggerAddressComponent;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.model.entity.RegionBean;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;
import com.veltanix.youde.app.mvp.common.entity.ListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址的省、市、区
 */
public class AddressInfoActivity extends BaseActivity<AddressPresenter> implements AddressContact.View {
    @BindView(R.id.activity_address_info_province_tv)
    TextView tvProvince;
    @BindView(R.id.activity_address_info_city_tv)
    TextView tvCity;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.activity_address_info_district_tv)
    TextView tvDistrict;
    @BindView(R.id.activity_address_info_province_ll)
    LinearLayout llProvince;
    @BindView(R.id.activity_address_info_city_ll)
    LinearLayout llCity;
    @BindView(R.id.activity_address_info_district_ll)
    LinearLayout llDistrict;
    @BindView(R.id.activity_address_info_city_v)
    View vCity;
    @BindView(R.id.activity_address_info_district_v)
    View vDistrict;
    @BindView(R.id.activity_address_info_province_v)
    View vProvince;
    private static final int PRIVINCE_ID = R.id.activity_address_info_province_ll;
    private static final int CITY_ID = R.id.activity_address_info_city_ll;
    private static final int DISTRICT_ID = R.id.activity_address_info_district_ll;
    /**
     * Backing list of the adapter; load replaces its contents in place, so the adapter keeps the
     * same list object.
     */
    private List<RegionBean> beanList = new ArrayList<>();
    private QuickTypeAdapter<RegionBean> adapter;
    /**
     * Region ids and names picked so far; this is what is returned once the district is chosen.
     */
    private AddressBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressComponent
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bean = (AddressBean) getIntent().getSerializableExtra("data");
        // Each row shows a region name. It is highlighted red with a tick when its id equals the
        // bean's id at the deepest level that has a name. For example, with the city name set and
        // the district name empty, rows are matched against getCity().
        adapter = new QuickTypeAdapter<RegionBean>(getActivity(), beanList, R.layout.item_address_info) {
            @Override
            public void bindData4View(ViewHolder holder, final RegionBean data, int position, int viewType) {
                holder.setText(R.id.item_address_info_name_tv, data.getRegion_name());
                TextView view = (TextView) holder.getView(R.id.item_address_info_name_tv);
                if (!TextUtils.isEmpty(bean.getDistrict_name())) {
                    if (bean.getDistrict().equals(data.getRegion_id())) {
                        view.setTextColor(getResources().getColor(R.color.red));
                        holder.setVisibility(R.id.item_address_info_tick_iv, View.VISIBLE);
                    } else {
                        view.setTextColor(getResources().getColor(R.color.textcolor_black));
                        holder.setVisibility(R.id.item_address_info_tick_iv, View.GONE);
                    }
                } else if (!TextUtils.isEmpty(bean.getCity_name())) {
                    if (bean.getCity().equals(data.getRegion_id())) {
                        view.setTextColor(getResources().getColor(R.color.red));
                        holder.setVisibility(R.id.item_address_info_tick_iv, View.VISIBLE);
                    } else {
                        view.setTextColor(getResources().getColor(R.color.textcolor_black));
                        holder.setVisibility(R.id.item_address_info_tick_iv, View.GONE);
                    }
                } else if (!TextUtils.isEmpty(bean.getProvince_name())) {
                    if (bean.getProvince().equals(data.getRegion_id())) {
                        view.setTextColor(getResources().getColor(R.color.red));
                        holder.setVisibility(R.id.item_address_info_tick_iv, View.VISIBLE);
                    } else {
                        view.setTextColor(getResources().getColor(R.color.textcolor_black));
                        holder.setVisibility(R.id.item_address_info_tick_iv, View.GONE);
                    }
                } else {
                    view.setTextColor(getResources().getColor(R.color.textcolor_black));
                    holder.setVisibility(R.id.item_address_info_tick_iv, View.GONE);
                }

                // The listener is set again on every bind, so a reused row always acts on the
                // region it now shows.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first label still showing the placeholder decides what this click
                        // fills: province, then city, then district.
                        if (tvProvince.getText().toString().equals("请选择")) {
                            //选择省份
                            tvProvince.setText(data.getRegion_name());
                            tvProvince.setTextColor(getResources().getColor(R.color.textcolor_black));
                            vProvince.setVisibility(View.GONE);
                            // Requests the cities under the chosen province; the new rows arrive
                            // later through load.
                            mPresenter.getRegionList(data.getRegion_id());
                            //保存省份信息
                            bean.setProvince(data.getRegion_id());
                            bean.setProvince_name(data.getRegion_name());

                            // Shows the city row in its placeholder state, so the next click is
                            // taken as a city pick.
                            llCity.setVisibility(View.VISIBLE);
                            tvCity.setText("请选择");
                            tvCity.setTextColor(getResources().getColor(R.color.red));

                        } else if (tvCity.getText().toString().equals("请选择")) {
                            //选择市
                            tvCity.setText(data.getRegion_name());
                            tvCity.setTextColor(getResources().getColor(R.color.textcolor_black));
                            vCity.setVisibility(View.GONE);
                            // Requests the districts under the chosen city.
                            mPresenter.getRegionList(data.getRegion_id());
                            //保存城市信息
                            bean.setCity(data.getRegion_id());
                            bean.setCity_name(data.getRegion_name());

                            // Shows the district row in its placeholder state, so the next click
                            // is taken as a district pick.
                            llDistrict.setVisibility(View.VISIBLE);
                            tvDistrict.setText("请选择");
                            tvDistrict.setTextColor(getResources().getColor(R.color.red));

                        } else if (tvDistrict.getText().toString().equals("请选择")) {
                            //选择区
                            bean.setDistrict(data.getRegion_id());
                            bean.setDistrict_name(data.getRegion_name());
                            //返回上层地址
                            setResult(RESULT_OK, getIntent().putExtra("data", bean));
                            // The launching intent, now carrying the updated bean under "data",
                            // was set as the result just before this, so the caller reads it in
                            // onActivityResult.
                            finish();
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        // Without a bean, the picker starts at the province step and hides the city and district
        // rows. With a bean, it shows the saved province and city and loads the regions under the
        // saved city.
        if (bean == null) {
            // The adapter reads this field through the enclosing activity, so it must be non-null
            // before any row is bound.
            bean = new AddressBean();
            llCity.setVisibility(View.GONE);
            llDistrict.setVisibility(View.GONE);
            mPresenter.getRegionList("1");
        } else {
            llCity.setVisibility(View.VISIBLE);
            llDistrict.setVisibility(View.VISIBLE);
            tvProvince.setText(bean.getProvince_name());
            tvCity.setText(bean.getCity_name());
            vProvince.setVisibility(View.GONE);
            tvProvince.setTextColor(getResources().getColor(R.color.textcolor_black));
            vCity.setVisibility(View.GONE);
            tvCity.setTextColor(getResources().getColor(R.color.textcolor_black));
            // Loads the children of the saved city id so the district can be picked again.
            mPresenter.getRegionList(bean.getCity());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void load(Object o) {
        // The presenter's reply must be a ListBean whose list holds RegionBean items; anything
        // else fails the cast.
        ListBean bean = (ListBean) o;
        beanList.clear();
        beanList.addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.activity_address_info_province_ll, R.id.activity_address_info_city_ll, R.id.activity_address_info_district_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_address_info_province_ll:
                // Stepping back to the province resets its label to the placeholder and hides the
                // deeper rows, so the next item click is again a province pick.
                llCity.setVisibility(View.GONE);
                llDistrict.setVisibility(View.GONE);
                tvProvince.setTextColor(getResources().getColor(R.color.red));
                tvProvince.setText("请选择");
                vProvince.setVisibility(View.VISIBLE);
                // Clearing city and district makes the highlight fall back to the province level
                // and keeps a stale district from being returned.
                bean.setCity_name("");
                bean.setCity("");
                bean.setDistrict_name("");
                bean.setDistrict("");
                // Reloads the same list the no-bean start requests.
                mPresenter.getRegionList("1");
                break;
            case R.id.activity_address_info_city_ll:
                // Stepping back to the city keeps the province, clears only the district and
                // reloads the cities under the saved province id.
                llDistrict.setVisibility(View.GONE);
                tvCity.setTextColor(getResources().getColor(R.color.red));
                tvCity.setText("请选择");
                vCity.setVisibility(View.VISIBLE);
                bean.setDistrict_name("");
                bean.setDistrict("");
                mPresenter.getRegionList(bean.getProvince());
                break;
            // Tapping the district row has no effect.
            case R.id.activity_address_info_district_ll:
                break;
        }
    }

    /**
     * Starts the picker from an activity with the bean, which may be null, under "data"; the
     * result comes back with the given request code.
     */
    public static void startActivityForResult(Activity activity, AddressBean bean, int requestCode) {
        Intent intent = new Intent(activity, AddressInfoActivity.class);
        intent.putExtra("data", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only builds the intent with the bean under "data"; the caller is left to start it.
     */
    public static Intent startActivityForResultForFragment(Activity activity, AddressBean bean) {
        Intent intent = new Intent(activity, AddressInfoActivity.class);
        intent.putExtra("data", bean);
        return intent;
    }


}
