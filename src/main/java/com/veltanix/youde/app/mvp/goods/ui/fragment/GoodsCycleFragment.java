/*
 * Shows one cycle-purchase goods item on a product page. It first fills the banner, name, price,
 * points, stock, sales, spec summary, address and freight views from a GoodsBean. It then asks the
 * presenter for attribute price and freight; the answers arrive through callBack and overwrite
 * price, stock and freight. Tapping the spec or address row starts an activity for a result, and
 * the result replaces the goods bean or the address, updates the labels, and for a new address
 * re-requests freight. Swiping up at the very bottom of the scroll view turns the parent pager to
 * page 1.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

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
import com.veltanix.youde.app.mvp.goods.model.entity.CycleDetailsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FreightBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.goods.ui.views.GoodsBannerLoader;

import java.util.List;

/**
 * Passes itself as the RequestCallBack to each presenter request, so every answer comes back
 * through callBack.
 */
public class GoodsCycleFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View, RequestCallBack {

    @BindView(R.id.fragment_goods_scrollView)
    ScrollView scrollView;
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

    /**
     * The spec screen's result replaces this object, and callBack writes the fetched price into
     * it, so later screens receive the current price and selection.
     */
    private GoodsBean goodsBean;
    /**
     * Stays null until the address screen returns. It is passed to both launched screens and
     * exposed through getAddressBean.
     */
    private AddressBean addressBean;

    private int activityType;

    /**
     * Not kept in the arguments; after recreation initData looks it up again in the host activity.
     */
    ViewPager viewPager;

    /**
     * goodsBean must be non-null, because initData reads its id without a check. The pager is the
     * one whose page 1 the upward swipe opens. The goods and type are also kept in the arguments
     * for a recreated fragment.
     */
    public static GoodsCycleFragment getInstance(ViewPager viewPager, GoodsBean goodsBean, int activityType) {
        // Setting the fields directly lets the first initData skip the Bundle, and the arguments
        // cover a recreated instance whose fields start empty.
        GoodsCycleFragment fragment = new GoodsCycleFragment();
        fragment.viewPager = viewPager;
        fragment.activityType = activityType;
        fragment.goodsBean = goodsBean;
        Bundle args = new Bundle();
        args.putSerializable("goodsBean", goodsBean);
        args.putInt("activityType", activityType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Building the component with a module for this view injects mPresenter, which initData
        // uses.
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root gets no LayoutParams from a container.
        return inflater.inflate(R.layout.fragment_goods, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs only when the field is empty, which is the recreated case. It assumes the host
        // activity has a view with id activity_goods_vp.
        if (goodsBean == null && getArguments() != null) {
            goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
            activityType = getArguments().getInt("activityType");
            viewPager = getActivity().findViewById(R.id.activity_goods_vp);
        }
        vCoupon.setVisibility(View.GONE);//不显示优惠券

        // Defaults from the bean are shown first; the two requests below may overwrite price,
        // stock and freight when they answer.
        fillData();
        // Returning false leaves the event to the ScrollView, so normal scrolling keeps working
        // while the swipe is watched.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            float downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The finger must be more than 10 px above its down point: with downY 500, a
                    // move at 489 passes, but 490 does not.
                    if (event.getY() < downY - 10) {//上滑
                        // The child height minus the visible height gives the scroll offset at the
                        // bottom. With a 2000 px child and a 1200 px view, the offset is 800, and
                        // the page turns only when getScrollY is exactly 800.
                        int scrollY = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();//可滑动的最大距离
                        if (scrollY == scrollView.getScrollY()) {
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
                return false;
            }
        });

        mPresenter.getGoodsAttr(goodsBean, this);//获取商品属性
        // Freight is first requested with empty province, city and district, and requested again
        // with real codes once an address is picked.
        mPresenter.getGoodsFreight(goodsBean.getGoods_id() + "", "", "", "", this);//获取商品运费
    }

    /**
     * Does nothing when goodsBean is null. It reads getCycel() without a check, so the bean needs
     * a cycle object.
     */
    private void fillData() {
        if (goodsBean != null) {
            SpannableString name = FrameUtils.textBeforeImage(getActivity(), goodsBean.getGoods_name(), R.drawable.ic_circle_lable);
            tvGoodName.setText(name);

            //轮播图
            banner.setImages(goodsBean.getGoods_gallery());
            //设置图片加载器
            banner.setImageLoader(new GoodsBannerLoader());
            // Pages change every 3000 ms.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置指示器的位置
            banner.setIndicatorGravity(6);
            banner.setBannerStyle(1);
            //轮播图点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.i("tag","你点了第"+position+"张轮播图");
                }
            }).start();

            // When the cycle has a first format, its price and points are shown instead of the
            // bean's warehouse price and shop points.
            if(goodsBean.getCycel().getFormat()!=null&&
                    goodsBean.getCycel().getFormat().size()>0&&
                    goodsBean.getCycel().getFormat().get(0)!=null){
                tvMoney.setText(goodsBean.getCycel().getFormat().get(0).getPrice());
                tvIntegral.setText(goodsBean.getCycel().getFormat().get(0).getH0());
            }else {
                tvMoney.setText(goodsBean.getWarehouse_price());//现价
                tvIntegral.setText(goodsBean.getShop_integral());//积分
            }
            tvStock.setText("库存：" + goodsBean.getRegion_number());//库存
            tvSales.setText("销量：" + goodsBean.getSales_volume());//销量

            // Builds the default spec text from the first value label of each specification, each
            // followed by "、". For two specs whose first labels are A and B, this gives "A、B、".
            StringBuffer specificationsSb = new StringBuffer();
            if (goodsBean.getSpecifications() != null) {
                for (int i = 0; i < goodsBean.getSpecifications().size(); i++) {
                    specificationsSb.append(goodsBean.getSpecifications().get(i).getValues().get(0).getLabel() + "、");
                }
            }
            // Marks the first format as selected so the spec screen opens with it chosen. The
            // label appends its description and a default quantity of 1, for example "A、B、D、1".
            List<CycleDetailsBean.FormatBean> formatList = goodsBean.getCycel().getFormat();
            if (formatList != null && formatList.size() > 0 && formatList.get(0) != null) {
                CycleDetailsBean.FormatBean formatBean = formatList.get(0);//默认选中第一个
                formatBean.setSelect(true);
                formatList.set(0,formatBean);
                goodsBean.getCycel().setFormat(formatList);
                tvSpecifications.setText(specificationsSb.toString()+formatBean.getDes()+"、1");//商品规格（默认选中第一个）
            } else {
                tvSpecifications.setText(specificationsSb.toString()+"1");
            }

            // The city comes from a shared static value until the user picks an address.
            tvAddress.setText(StaticValue.cityName);//地址
            // A placeholder shown until the freight answer arrives in callBack.
            tvFreight.setText("免运费");//运费
        }
    }

    /**
     * Dispatches on the runtime type of the answer. Null and types other than the two below are
     * ignored.
     */
    @Override
    public void callBack(Object object) {
        if (object == null) {
            return;
        }

        if (object instanceof AttrPriceBean) {
            AttrPriceBean attrPriceBean = (AttrPriceBean) object;
            tvMoney.setText(attrPriceBean.getProduct_price());
            tvStock.setText("库存：" + attrPriceBean.getProduct_number());
            // Stored back into the bean so the spec screen, opened later with this bean, sees the
            // fetched price.
            goodsBean.setWarehouse_price(attrPriceBean.getProduct_price());
        } else if (object instanceof FreightBean) {
            FreightBean freightBean = (FreightBean) object;
            // An is_shipping of 0 means the address is out of range. Otherwise a fee of "0" shows
            // free shipping and any other fee is prefixed, so "12" shows "¥12".
            if(freightBean.getIs_shipping()==0){
                tvFreight.setText("不在配送范围");//不在配送范围
            }else {
                if (freightBean.getShipping_fee().equals("0")) {
                    tvFreight.setText("免运费");
                } else {
                    tvFreight.setText("¥" + freightBean.getShipping_fee());
                }
            }
        }
    }

    @Override
    public void load(Object object) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(value = {R.id.fragment_goods_full_ll, R.id.fragment_goods_address_enter_ll,
            R.id.fragment_goods_specifications_enter_ll, R.id.fragment_goods_coupon_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_goods_full_ll://满优惠描述
                DialogUtils.describeDialog(getActivity(), "");
                break;
            case R.id.fragment_goods_address_enter_ll://跳转地址选择
                // Request code 4 is handled by the address branch of onActivityResult.
                startActivityForResult(AddressInfoActivity.startActivityForResultForFragment(getActivity(), addressBean), 4);
                break;
            case R.id.fragment_goods_specifications_enter_ll://跳转规格选择
                // Request code 3 is handled by the spec branch of onActivityResult. The pending
                // transition is set right after launch so the new screen opens with the
                // dialog_open animation.
                startActivityForResult(GoodsSpecificationActivity.startActivityForResultForFragment(getActivity(),
                        2, activityType, goodsBean,addressBean), 3);
                getActivity().overridePendingTransition(R.anim.dialog_open, 0);
                break;
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned bean replaces goodsBean entirely. The label is rebuilt from every selected
        // spec value, then every selected format, then the quantity from the "code" extra. For
        // example, values A and B, format D and quantity 2 give "A、B、D、2".
        if (requestCode == 3) {
            //规格
            if (resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    goodsBean = (GoodsBean) data.getSerializableExtra("data");
                    String number = data.getStringExtra("code");// 选择的商品数量
                    goodsBean.setGoods_number(number);

                    StringBuffer stringBuffer = new StringBuffer();
                    if (goodsBean.getSpecifications() != null && goodsBean.getSpecifications().size() > 0) {
                        for (GoodsBean.SpecificationsBean spBean : goodsBean.getSpecifications()) {//商品规格
                            for (GoodsBean.SpecificationsBean.ValuesBean vBean : spBean.getValues()) {//分类值
                                if (vBean.isSelect()) {
                                    stringBuffer.append(vBean.getLabel() + "、");
                                }
                            }
                        }
                    }

                    for (CycleDetailsBean.FormatBean formatBean : goodsBean.getCycel().getFormat()){
                        if(formatBean.isSelect()){
                            // The selected format's price and points overwrite whatever callBack
                            // or fillData showed.
                            tvMoney.setText(formatBean.getPrice());//设置选中的价格
                            tvIntegral.setText(formatBean.getH0());//设置选中的商品可获得积分
                            stringBuffer.append(formatBean.getDes() + "、");
                        }
                    }

                    tvSpecifications.setText(stringBuffer.toString() + number);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == getActivity().RESULT_OK) {
                // The new address replaces the old one, the label joins the province, city and
                // district names, and freight is fetched again with the region codes.
                addressBean = (AddressBean) data.getSerializableExtra("data");
                if (addressBean != null) {
                    tvAddress.setText(addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getDistrict_name());
                    mPresenter.getGoodsFreight(goodsBean.getGoods_id() + "",
                            addressBean.getProvince(), addressBean.getCity(), addressBean.getDistrict(), this);//更新运费
                }
            }
        }
    }

    /**
     * Lets the host read the last chosen address; it is null until one is picked.
     */
    public AddressBean getAddressBean() {
        return addressBean;
    }
}
