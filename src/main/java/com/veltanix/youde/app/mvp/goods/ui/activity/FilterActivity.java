/*
 * Lets the user pick a price range and any number of brands, then returns the choice as a goods
 * list request. initData sets up a grid adapter over filterBeanList and asks the presenter for the
 * brands. load later appends what the presenter delivers and refreshes the grid. Tapping a brand
 * toggles its select flag, and reset clears the prices and every flag. Confirm packs min price,
 * max price and a comma-joined list of selected brand ids into a RequstGoodsListBean, returned
 * under "data" with RESULT_OK.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.FilterBean;
import com.veltanix.youde.app.mvp.goods.model.entity.RequstGoodsListBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.activity_filter_gv)
    GridView gridView;
    @BindView(R.id.activity_filter_min_et)
    EditText etMin;
    @BindView(R.id.activity_filter_max_et)
    EditText etMax;

    private QuickTypeAdapter<FilterBean> adapter;

    /**
     * Shared by the adapter, load and the click handlers; it must be changed in place and not
     * replaced, because the adapter keeps this same list object.
     */
    private List<FilterBean> filterBeanList=new ArrayList<>();
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_filter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter=new QuickTypeAdapter<FilterBean>(getActivity(),filterBeanList,R.layout.textview) {
            @Override
            public void bindData4View(ViewHolder vh, final FilterBean data, int viewType, final int position) {
                TextView tv= (TextView) vh.getView(R.id.textView);
                tv.setGravity(Gravity.CENTER);
                vh.setText(R.id.textView,data.getBrand_name());
                // The background follows the flag: a red rounded border when selected, plain white
                // otherwise. Setting both branches keeps recycled cells from showing a stale
                // state.
                if (data.isSelect()){
                    vh.setBg(R.id.textView,R.drawable.red_border_radius);
                }else {
                    vh.setBg(R.id.textView,R.color.white);
                }
                tv.setPadding(10,2,10,2);
                // A listener is set on every bind and captures this cell's bean and position.
                vh.setLis(R.id.textView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isSelect()){
                            data.setSelect(false);
                        }else {
                            data.setSelect(true);
                        }
                        // The bean is already the element at position, so this set leaves the list
                        // unchanged apart from the toggled flag; notifyDataSetChanged redraws the
                        // borders.
                        filterBeanList.set(position,data);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        // Brands arrive later through load, so the grid starts empty.
        mPresenter.getFilterList();
    }

    @Override
    public void load(Object object) {
        // Expects the presenter to pass a collection of FilterBean; entries are appended, so a
        // second load adds to the ones already shown.
        Collection<FilterBean> filterBeans= (Collection<FilterBean>) object;
        filterBeanList.addAll(filterBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @OnClick({R.id.activity_filter_cancel_iv,R.id.activity_filter_confirm_tv,R.id.activity_filter_reset_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_filter_cancel_iv:
                finish();
                break;
            case R.id.activity_filter_confirm_tv:
                RequstGoodsListBean requstGoodsListBean=new RequstGoodsListBean();
                // Prices are copied as typed text, so empty fields give empty strings and no
                // number check happens here.
                requstGoodsListBean.setMin_price(etMin.getText().toString());
                requstGoodsListBean.setMax_price(etMax.getText().toString());
                StringBuffer brandId=new StringBuffer();
                for(FilterBean bean:filterBeanList){
                    if (bean.isSelect()){
                        // For selected ids 4 and 9 this builds "4,9,".
                        brandId.append(bean.getBrand_id()+",");
                    }
                }
                // Removes the single trailing comma, turning "4,9," into "4,9"; with nothing
                // selected the buffer stays empty and brand_id is "".
                if (!TextUtils.isEmpty(brandId)){
                    brandId.replace(brandId.length()-1,brandId.length(),"");
                }
                requstGoodsListBean.setBrand_id(brandId.toString());
                // The request travels back on the launching Intent under the "data" key.
                Intent intent=getIntent();
                intent.putExtra("data",requstGoodsListBean);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.activity_filter_reset_tv:
                etMin.setText("");
                etMax.setText("");
                // Flags are cleared on the shared beans, so a later confirm finds no brand
                // selected.
                for(FilterBean bean:filterBeanList){
                    bean.setSelect(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
