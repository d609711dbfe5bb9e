/*
 * Shows the first page of a goods detail screen for a limited-time deal: a gallery banner, prices,
 * stock and sales, a countdown, panels that depend on the deal type, and a delivery address with
 * its freight. The deal type decides which panels initData shows and which data fillData reads.
 * Type 3 uses the price-drop data and type 4 the flash-sale data. Any other type uses the plain
 * warehouse price and the presale data. Choosing an address opens another screen with request code
 * 4; its result starts a freight query through the presenter, and the answer arrives in callBack.
 * Dragging up at the bottom of the scroll view moves the pager to page 1.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.bannar.Banner;
import com.frame.library.bannar.Transformer;
import com.frame.library.bannar.listener.OnBannerListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.ui.actiity.AddressInfoActivity;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.FreightBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.views.GoodsBannerLoader;

public class GoodsSeckillingFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View, RequestCallBack {
    /**
     * Both description icons are bound to OnClick through these ids, and the switch there sends
     * both to the same dialog.
     */
    private static final int PRESALE_DESCRIBE_ID = R.id.fragment_seckilling_goods_describe_iv;
    private static final int REDUCE_DESCRIBE_ID = R.id.fragment_seckilling_goods_reduce_describe_iv;

    @BindView(R.id.fragment_seckilling_goods_scrollview)
    ScrollView scrollView;
    @BindView(R.id.fragment_seckilling_goods_icon_banner)
    Banner banner;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.fragment_seckilling_goods_original_tv)
    TextView tvOriginal;
    @BindView(R.id.fragment_seckilling_goods_timerview)
    TimerView timerView;
    @BindView(R.id.fragment_seckilling_goods_timer_label)
    TextView tvTimerLabel;
    @BindView(R.id.fragment_seckilling_goods_name_tv)
    TextView tvGoodName;
    @BindView(R.id.fragment_seckilling_goods_stock_tv)
    TextView tvGoodStock;
    @BindView(R.id.fragment_seckilling_goods_sales_tv)
    TextView tvGoodSales;
    @BindView(R.id.fragment_seckilling_goods_limit_tv)
    TextView tvLimit;
    //预售专属
    @BindView(R.id.fragment_seckilling_goods_presale_ll)
    View vPresaleModule;
    @BindView(R.id.fragment_seckilling_goods_earnest_tv)
    TextView tvGoodEarnest;
    @BindView(R.id.fragment_seckilling_goods_payment_tv)
    TextView tvGoodPayment;
    @BindView(R.id.fragment_seckilling_goods_sendtime_tv)
    TextView tvSendTime;
    //减价专属
    @BindView(R.id.fragment_seckilling_goods_reduce_ll)
    View vReduce;
    @BindView(R.id.fragment_seckilling_goods_reduce_tv)
    TextView tvReduce;
    //秒杀专属
    @BindView(R.id.fragment_seckilling_goods_progress_ll)
    View vProgress;
    @BindView(R.id.fragment_seckilling_goods_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_seckilling_goods_alreadysales_tv)
    TextView tvAlreadySales;
    @BindView(R.id.fragment_seckilling_goods_currentprice_tv)
    TextView tvCurrentPricelabel;
    //地址，运费
    @BindView(R.id.fragment_seckilling_goods_address_tv)
    TextView tvAddress;
    @BindView(R.id.fragment_seckilling_goods_freight_tv)
    TextView tvFreight;

    /**
     * Set through getInstance, or found in the activity after recreation. It is used to move to
     * page 1 when the scroll view is dragged past its bottom.
     */
    ViewPager viewPager;

    /**
     * Null until the address screen returns a result; it is passed back into that screen the next
     * time the address row is tapped.
     */
    private AddressBean addressBean;
    /**
     * Set by getInstance, or restored from the arguments in initData after recreation; while it is
     * null, fillData skips everything but the address and freight lines.
     */
    private GoodsBean goodsBean;
    /**
     * Deal type: 3 selects the price-drop layout and data, 4 the flash-sale data, and 5 the
     * presale panel; other values fall into the default branches.
     */
    private int activityType;

    /**
     * Goods and type are stored both in fields and in the arguments Bundle, because the fields are
     * lost when the system recreates the fragment. The pager cannot go into a Bundle, so it lives
     * only in the field, and initData finds it again by id.
     */
    public static GoodsSeckillingFragment getInstance(ViewPager viewPager, GoodsBean goodsBean, int activityType) {
        GoodsSeckillingFragment fragment = new GoodsSeckillingFragment();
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
        // Builds the goods component with a module that holds this view and injects the fragment;
        // the injection sets the mPresenter that onActivityResult later uses for the freight
        // query.
        DaggerGoodsCompoment //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // against any container.
        return inflater.inflate(R.layout.fragment_seckilling_goods, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null pager means this is a recreated instance that has lost its fields. Goods and type
        // are read back from the arguments, and the pager is looked up by id in the hosting
        // activity.
        if (viewPager == null && getArguments() != null) {
            goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
            activityType = getArguments().getInt("activityType");
            viewPager = getActivity().findViewById(R.id.activity_goods_vp);
        }
        // Draws the original price with a line through it.
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Sets panel visibility before fillData runs. Type 3 shows the price-drop panel and the
        // current-price label, type 5 shows the presale panel, and any other type keeps the
        // flash-sale progress panel.
        if (activityType == 3) {
            vProgress.setVisibility(View.GONE);
            vReduce.setVisibility(View.VISIBLE);
            tvCurrentPricelabel.setVisibility(View.VISIBLE);
        } else if (activityType == 5) {
            vPresaleModule.setVisibility(View.VISIBLE);
            vProgress.setVisibility(View.GONE);
            tvOriginal.setVisibility(View.GONE);
        } else {
            // The progress panel stays visible here and gets an initial sales line; fillData
            // replaces that line for type 4.
            tvAlreadySales.setText(Html.fromHtml("已售<font color='#c8aa5a'>138776</font>件"));
        }
        //监听滑到底部
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Finger Y at the last ACTION_DOWN, kept in the listener so each move event can be
            // compared with where the gesture began.
            float downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A move above the down point pushes the content up. The view is at its bottom
                    // when scrollY equals the child height minus the viewport height. For example,
                    // with a 2000 px child, an 800 px viewport and scrollY 1200, the pager
                    // switches to page 1.
                    if (event.getY() < downY) {
                        if (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() == scrollView.getScrollY()) {
                            //切换到下一页
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
                // Returning false lets the ScrollView still handle the touch and scroll normally.
                return false;
            }
        });
        fillData();
    }

    /**
     * 填充轮播图和价格
     */
    private void fillData() {
        // Without goods, only the address and freight lines at the end are filled.
        if (goodsBean != null) {
            tvGoodName.setText(goodsBean.getGoods_name());
            //轮播图
            banner.setImages(goodsBean.getGoods_gallery());
            // Images come from the goods gallery and change every 3000 ms; the chained start() at
            // the end runs after the images, loader, animation, indicator and style are all set.
            banner.setImageLoader(new GoodsBannerLoader());
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            //设置轮播效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置指示器位置
            banner.setIndicatorGravity(7);
            //设置banner样式
            banner.setBannerStyle(2);
            //点击监听并启动轮播
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.i("tag", "你点了第" + position + "张轮播图");
                }
            }).start();
            //价格
            if (activityType == 3) {
                // Price and points come from the price-drop data for type 3, the flash-sale data
                // for type 4, and the warehouse price and shop points for every other type.
                tvMoney.setText(goodsBean.getAuctiondown().getCurrent_price());
                tvIntegral.setText(goodsBean.getAuctiondown().getCurrent_score());
            } else if (activityType == 4) {
                tvMoney.setText(goodsBean.getSeckill().getSec_price());
                tvIntegral.setText(goodsBean.getSeckill().getSec_integral());
            } else {
                tvMoney.setText(goodsBean.getWarehouse_price());
                tvIntegral.setText(goodsBean.getShop_integral());
            }
            //库存和销量
            tvGoodStock.setText(String.format(getResources().getString(R.string.stock_number), "" + goodsBean.getRegion_number()));
            tvGoodSales.setText(String.format(getResources().getString(R.string.sales_number), goodsBean.getSales_volume()));
            //原始金额
            timerView.hideTextView();
            // Made visible here for every type, overriding what initData set; the last branch
            // below hides it again for any type other than 3 or 4.
            tvOriginal.setVisibility(View.VISIBLE);
            tvOriginal.setText(String.format(getResources().getString(R.string.original_price), goodsBean.getWarehouse_price(), goodsBean.getShop_integral()));
            //倒计时，限购数量，减价区间
            if (activityType == 3) {
                //减价
                timerView.setTime(0L, goodsBean.getAuctiondown().getEnd_time() * 1000L);
                // Each countdown above gets its end time multiplied by 1000, so 90 becomes 90000.
                // The 1000L literal makes the product a long.
                tvLimit.setText("限购" + goodsBean.getAuctiondown().getLimited_number() + "件");
                tvReduce.setText(String.format(getResources().getString(R.string.reduce_range),
                        "" + goodsBean.getAuctiondown().getAmplitude_time(), "" + goodsBean.getAuctiondown().getAmplitude(), "" + goodsBean.getAuctiondown().getAmplitude_score()));
            } else if (activityType == 4) {
                //秒杀
                timerView.setTime(0L, goodsBean.getSeckill().getEnd_time() * 1000L);
                tvLimit.setText(String.format(getResources().getString(R.string.limit), goodsBean.getSeckill().getSec_limit()));
                // An empty percent gives 0. Otherwise the text is parsed, so "45" sets the
                // progress to 45; text that is not a number makes parseInt throw
                // NumberFormatException.
                progressBar.setProgress(!TextUtils.isEmpty(goodsBean.getPercent()) ? Integer.parseInt(goodsBean.getPercent()) : 0);
                tvAlreadySales.setText(String.format(getResources().getString(R.string.already_sales_num), goodsBean.getSales_volume()));
            } else {
                //预售
                timerView.setTime(0L, goodsBean.getPresale().getEnd_time() * 1000L);
                tvLimit.setText("限购" + goodsBean.getPresale().getLimited_number() + "件");
                tvTimerLabel.setText(timerView.getTvEnd());
                tvSendTime.setText(goodsBean.getPresale().getSend_time());
                tvOriginal.setVisibility(View.GONE);
                tvGoodEarnest.setText(String.format(getResources().getString(R.string.presale_earnest), goodsBean.getPresale().getPresale_price(), goodsBean.getPresale().getPresale_integral()));
                tvGoodPayment.setText(String.format(getResources().getString(R.string.presale_earnest), goodsBean.getPresale().getFinal_price(), goodsBean.getPresale().getFinal_integral()));
            }
        }
        //地址运费
        tvAddress.setText(StaticValue.cityName);
        // Freight starts as free shipping, and the address starts as the shared city name. Both
        // are replaced after the address screen returns a result and the freight query answers.
        tvFreight.setText("免运费");
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void load(Object message) {

    }

    @Override
    public void showMessage(@NonNull String message) {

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

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown when the fragment is destroyed; the null check covers a view
        // field that has already been cleared.
        if (timerView != null && timerView.isRun()) {
            timerView.stop();
        }
    }

    @OnClick({PRESALE_DESCRIBE_ID, REDUCE_DESCRIBE_ID, R.id.fragment_seckilling_goods_address_enter_ll})
    public void OnClick(View v) {
        // Both description icons open the same describe dialog. The address row opens the address
        // screen for a result with request code 4, passing the current address, or null if none
        // has been picked.
        switch (v.getId()) {
            case R.id.fragment_seckilling_goods_describe_iv:
            case R.id.fragment_seckilling_goods_reduce_describe_iv:
                DialogUtils.describeDialog(getActivity(), "");
                break;
            case R.id.fragment_seckilling_goods_address_enter_ll:
                Intent addressIntent = AddressInfoActivity.startActivityForResultForFragment(getActivity(), addressBean);
                startActivityForResult(addressIntent, 4);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 4, which is the address screen; the
        // chosen address arrives as the "data" extra.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            addressBean = (AddressBean) data.getSerializableExtra("data");
            if (addressBean != null) {
                // Shows the province, city and district names joined without separators, then asks
                // the presenter for freight using their ids, with callBack as the reply handler;
                // without goods, no query is sent.
                tvAddress.setText(addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getDistrict_name());
                if (goodsBean != null) {
                    mPresenter.getGoodsFreight("" + goodsBean.getGoods_id(), addressBean.getProvince(), addressBean.getCity(), addressBean.getDistrict(), GoodsSeckillingFragment.this::callBack);
                }
            }
        }
    }

    @Override
    public void callBack(Object bean) {
        // The result is cast to FreightBean, so the presenter must pass that type. An is_shipping
        // of 0 means the address is outside the delivery range. Otherwise, only the exact fee text
        // "0" shows free shipping, and any other fee, such as "12", is shown as "¥12".
        FreightBean freightBean = (FreightBean) bean;
        if (freightBean.getIs_shipping() == 0) {
            tvFreight.setText("不在配送范围");
        } else {
            if (freightBean.getShipping_fee().equals("0")) {
                tvFreight.setText("免运费");
            } else {
                tvFreight.setText("¥" + freightBean.getShipping_fee());
            }
        }
    }

    /**
     * 获取地址
     */
    public AddressBean getAddressBean() {
        // Gives callers the last address returned by the address screen, or null if none has been
        // picked yet.
        return addressBean;
    }
}
