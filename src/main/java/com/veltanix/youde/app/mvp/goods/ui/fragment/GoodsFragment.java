/*
 * Shows one product's detail page: name, gallery banner, price, points, stock, sales, purchase
 * limit, chosen specification, delivery city and shipping cost. The goods data comes from
 * getInstance or, after the fragment is recreated, from its saved arguments. initData fills the
 * views from that goods object and then asks the presenter for coupons, attribute pricing and
 * freight, whose replies come back through load and callBack. Tapping the specification or address
 * rows opens other screens for a result, and onActivityResult writes the returned goods or address
 * into the shared goodsBean and addressBean fields, then refreshes the views or refetches freight.
 * Pulling upward at the bottom of the scroll view moves the enclosing pager to its second page.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.bannar.Banner;
import com.frame.library.bannar.Transformer;
import com.frame.library.bannar.listener.OnBannerListener;
import com.frame.library.utils.FrameUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressInfoActivity;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.AttrPriceBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FreightBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.goods.ui.views.GoodsBannerLoader;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.mine.ui.activity.CouponListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Describe:商品详情-商品界面
 * ================================================
 */
public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View, RequestCallBack {

    @BindView(R.id.fragment_goods_icon_banner)
    Banner banner;
    @BindView(R.id.fragment_goods_name_tv)
    TextView tvGoodName;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.fragment_goods_stock_tv)
    TextView tvStock;
    @BindView(R.id.fragment_goods_sales_tv)
    TextView tvSales;
    @BindView(R.id.fragment_goods_limit_tv)
    TextView tvLimit;

    @BindView(R.id.fragment_goods_full_ll)
    View vFull;
    @BindView(R.id.fragment_goods_full_tv)
    TextView tvFullInfo;
    @BindView(R.id.fragment_goods_coupon_ll)
    View vCoupon;
    @BindView(R.id.fragment_goods_coupon_tv)
    TextView tvCoupon;

    @BindView(R.id.fragment_goods_specifications_tv)
    TextView tvSpecifications;

    @BindView(R.id.fragment_goods_address_tv)
    TextView tvAddress;
    @BindView(R.id.fragment_goods_freight_tv)
    TextView tvFreight;
    @BindView(R.id.fragment_goods_scrollView)
    ScrollView scrollView;
    /**
     * Not bound from the layout; assigned in getInstance, or looked up in the activity after
     * recreation, and used by the scroll listener to switch pages.
     */
    ViewPager viewPager;

    private int activityType;
    private GoodsBean goodsBean;//商品详情
    private AddressBean addressBean;//当前配送地址
    /**
     * Starts empty rather than null, so a coupon-row tap before load has run passes an empty list
     * to the coupon screen.
     */
    private List<CouponBean> couponBeans = new ArrayList<>();

    /**
     * Values go into fields and the arguments. activityType 2 makes fillData put a label image
     * before the goods name.
     */
    public static GoodsFragment getInstance(ViewPager pager , GoodsBean goodsBean, int activityType) {
        GoodsFragment fragment = new GoodsFragment();
        fragment.viewPager = pager;
        fragment.activityType = activityType;
        fragment.goodsBean = goodsBean;
        // The arguments duplicate the fields because a recreated fragment is rebuilt through its
        // no-argument constructor with the fields at their defaults; initData restores from these.
        // The pager cannot be stored this way, so it is found again in the activity.
        Bundle args = new Bundle();
        args.putSerializable("goodsBean", goodsBean);
        args.putInt("activityType", activityType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null until the address screen returns RESULT_OK under request code 4 with an address.
     */
    public AddressBean getAddressBean() {
        return addressBean;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which is how
        // mPresenter is set before initData uses it.
        DaggerGoodsCompoment.builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no parent passed, layout_ attributes on the layout's root element are not applied
        // by this call.
        return inflater.inflate(R.layout.fragment_goods, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null goodsBean with arguments present means the fields were not set directly, as after
        // recreation, so both values are recovered from the arguments and the pager is found by id
        // in the activity's views.
        if (goodsBean == null && getArguments() != null) {
            goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
            activityType = getArguments().getInt("activityType");
            viewPager = getActivity().findViewById(R.id.activity_goods_vp);
        }
        fillData();
        // Detects a pull past the end: the finger's Y is recorded on ACTION_DOWN, and on
        // ACTION_MOVE, if the finger is now more than 10 pixels above that point and the scroll
        // view is at its bottom, the pager switches to page 1.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            float downY=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    downY=event.getY();
                }else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    if(event.getY()<downY-10){
                        //判断scrollView是否滑动到底部
                        if(scrollView.getChildAt(0).getHeight()-scrollView.getHeight()==scrollView.getScrollY()){
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // happens alongside this check.
                return false;
            }
        });
        // These three calls dereference goodsBean, so it must be non-null by now even though
        // fillData tolerates null. Freight is first requested with empty province, city and
        // district, and the attribute and freight replies both go to callBack.
        mPresenter.getGoodsCouponList(goodsBean.getGoods_id());
        mPresenter.getGoodsAttr(goodsBean, this::callBack);
        mPresenter.getGoodsFreight(goodsBean.getGoods_id(), "", "", "", this::callBack);
    }

    private void fillData() {
        if (goodsBean != null) {
            if (activityType == 2) {
                // For activityType 2 the name becomes a spannable with the label drawable placed
                // before the text.
                SpannableString spannableString = FrameUtils.textBeforeImage(getActivity(),goodsBean.getGoods_name(), R.drawable.ic_circle_lable);
                tvGoodName.setText(spannableString);
            } else {
                tvGoodName.setText(goodsBean.getGoods_name());
            }

            banner.setImages(goodsBean.getGoods_gallery());
            banner.setImageLoader(new GoodsBannerLoader());
            // Auto-play uses a 3000 ms delay, and the listener set below only logs the tapped
            // position.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(7);
            banner.setBannerStyle(2);
            // 开始自动加载
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.i("tag", "你点了第" + position + "张轮播图");
                }
            }).start();

            tvMoney.setText(goodsBean.getWarehouse_price());
            tvIntegral.setText(goodsBean.getShop_integral());
            tvStock.setText("库存：" + goodsBean.getRegion_number());
            tvSales.setText("销量：" + goodsBean.getSales_volume());
            // INVISIBLE rather than GONE keeps the label's space when the limit is 0 or below; the
            // text is set either way.
            tvLimit.setVisibility(goodsBean.getSingle_limit_buy() > 0 ? View.VISIBLE : View.INVISIBLE);
            tvLimit.setText("单笔限购：" + goodsBean.getSingle_limit_buy());

            // Each specification contributes the label of its first value plus "、", and "1" is
            // appended, so specifications whose first labels are Red and L give Red、L、1. Every
            // specification needs at least one value or get(0) throws.
            StringBuffer stringBuffer=new StringBuffer();
            if (goodsBean.getSpecifications() != null) {
                for (int i = 0; i < goodsBean.getSpecifications().size(); i++) {
                    stringBuffer.append(goodsBean.getSpecifications().get(i).getValues().get(0).getLabel() + "、");
                }
            }
            tvSpecifications.setText(stringBuffer.toString()+"1");
            // The address line starts as the city held in StaticValue, and freight shows as free
            // until the freight reply arrives in callBack.
            tvAddress.setText(StaticValue.cityName);
            tvFreight.setText("免运费");
        }
    }


    @Override
    public void callBack(Object object) {
        // Null replies are ignored, as is any object that is neither of the two handled classes.
        if (object == null) {
            return;
        }
        if (object instanceof AttrPriceBean) {
            AttrPriceBean attrPriceBean = (AttrPriceBean) object;
            tvMoney.setText(attrPriceBean.getProduct_price());
            tvStock.setText("库存：" + attrPriceBean.getProduct_number());
            // Writing price and stock back into goodsBean means screens later opened with
            // goodsBean, such as the specification screen, get the updated values.
            goodsBean.setRegion_number(attrPriceBean.getProduct_number());
            goodsBean.setWarehouse_price(attrPriceBean.getProduct_price());
        } else if (object instanceof FreightBean) {
            FreightBean freightBean = (FreightBean) object;
            // An is_shipping of 0 takes precedence over any fee. The fee check is an exact string
            // compare, so "0" shows free shipping while "0.00" would show as ¥0.00.
            if (freightBean.getIs_shipping() == 0) {
                tvFreight.setText("不在配送范围");
            } else if (freightBean.getShipping_fee().equals("0")) {
                tvFreight.setText("免运费");
            } else {
                tvFreight.setText("¥" + freightBean.getShipping_fee());
            }
        }
    }

    @Override
    public void load(Object object) {
        if (object != null) {
            // The argument is cast unchecked to a coupon list, and the row shows its size; three
            // coupons give 优惠券(3).
            couponBeans = (List<CouponBean>) object;
            tvCoupon.setText("优惠券(" +couponBeans.size() + ")");
        }
    }

    @OnClick({R.id.fragment_goods_full_ll, R.id.fragment_goods_address_enter_ll, R.id.fragment_goods_specifications_enter_ll, R.id.fragment_goods_coupon_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Request code 3 routes the specification screen's result to the branch in
            // onActivityResult that replaces goodsBean; the transition gives the new screen the
            // dialog_open enter animation.
            case R.id.fragment_goods_specifications_enter_ll:
                startActivityForResult(GoodsSpecificationActivity.startActivityForResultForFragment(getActivity(), 2, activityType, goodsBean,addressBean), 3);
                getActivity().overridePendingTransition(R.anim.dialog_open, 0);
                break;
            case R.id.fragment_goods_coupon_ll:
                // The coupon screen opens without a result and receives the list held at tap time.
                CouponListActivity.startActivity(getActivity(),goodsBean.getGoods_id(),couponBeans);
                break;
            case R.id.fragment_goods_full_ll:
                DialogUtils.describeDialog(getActivity(),"");
                break;
            case R.id.fragment_goods_address_enter_ll:
                // Request code 4 routes the address screen's result to the branch that updates
                // addressBean and refetches freight.
                startActivityForResult(AddressInfoActivity.startActivityForResultForFragment(getActivity(),addressBean), 4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // For code 2, data is read without a null check, so a RESULT_OK reply must carry
                // an intent; a non-null coupon replaces the coupon row text with its name.
                CouponBean couponBean= (CouponBean) data.getSerializableExtra("data");
                if (couponBean!=null){
                    tvCoupon.setText(couponBean.getCou_name());
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The returned goods object replaces goodsBean entirely, and the code extra is
                // stored on it as the goods number.
                goodsBean = (GoodsBean) data.getSerializableExtra("data");
                String code=data.getStringExtra("code");
                goodsBean.setGoods_number(code);
                tvMoney.setText(goodsBean.getWarehouse_price());
                tvStock.setText("库存:" + goodsBean.getRegion_number());
                // Unlike fillData, the text lists every value marked selected across all
                // specifications and ends with the returned code; selected Red and L with code 2
                // give Red、L、2.
                StringBuffer stringBuffer=new StringBuffer();
                if (goodsBean.getSpecifications() != null&&goodsBean.getSpecifications().size()>0) {
                    for (GoodsBean.SpecificationsBean bean:goodsBean.getSpecifications()){
                        for (GoodsBean.SpecificationsBean.ValuesBean values:bean.getValues()){
                            if (values.isSelect()){
                                stringBuffer.append(values.getLabel() + "、");
                            }
                        }
                    }
                }
                tvSpecifications.setText(stringBuffer.toString()+code);
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                addressBean = (AddressBean) data.getSerializableExtra("data");
                if (addressBean != null) {
                    // The three names are joined with no separator, and freight is requested again
                    // with the address's province, city and district in place of the empty strings
                    // sent at start.
                    tvAddress.setText(addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getDistrict_name());
                    mPresenter.getGoodsFreight(goodsBean.getGoods_id(), addressBean.getProvince(), addressBean.getCity(), addressBean.getDistrict(), this::callBack);
                }
            }
        }
    }

    /**
     * The loading, message, kill and setData callbacks from the contract have empty bodies, so
     * presenter calls to them have no visible effect here.
     */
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
