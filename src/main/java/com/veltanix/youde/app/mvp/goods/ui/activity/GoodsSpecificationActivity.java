/*
 * Shows a full-screen picker where the user chooses specification values, an optional rental
 * period and a quantity for one goods item, then either hands the choice back to the caller or
 * submits it as a cart or order request. initData reads the extras that the static starters put on
 * the intent, fills the specification list and sets the header price and points for the activity
 * type. Each value tap marks one value as selected and asks the presenter for that combination's
 * price and stock, which are written back into the shared goodsBean. The confirm button later
 * reads the selection flags held in specificationsBeanList and formatBeans, so it only sees
 * choices made by earlier taps.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.bannar.ui.RoundAngleImageView;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.AttrPriceBean;
import com.veltanix.youde.app.mvp.goods.model.entity.CycleDetailsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.views.SpecificationView;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class GoodsSpecificationActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.dialog_specification_lv)
    ListView lvSpecification;
    @BindView(R.id.dialog_specification_cycle_ll)
    LinearLayout llCycle;
    @BindView(R.id.dialog_specification_cycle_tag)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.dialog_specification_stock_tv)
    TextView tvStock;
    @BindView(R.id.dialog_specification_icon_iv)
    RoundAngleImageView ivGoodsIcon;
    @BindView(R.id.dialog_specification_num_tv)
    TextView tvNum;

    private QuickTypeAdapter<GoodsBean.SpecificationsBean> adapter;
    private TagAdapter<CycleDetailsBean.FormatBean> tagAdapter;
    /**
     * Rental period formats backing the tag layout; only fillCycle fills it, so it stays empty
     * unless type is 2 and the cycle has at least one format.
     */
    private List<CycleDetailsBean.FormatBean> formatBeans = new ArrayList<>();
    /**
     * Holds the list returned by goodsBean.getSpecifications(); value taps set selection flags on
     * it, and the confirm branch reads those flags and stores the list back into goodsBean.
     */
    private List<GoodsBean.SpecificationsBean> specificationsBeanList;
    private GoodsBean goodsBean;
    /**
     * Read from the "from" extra in initData; 2 returns the choice through setResult without
     * logging in or placing an order, and only 0 opens the order confirmation after a successful
     * request.
     */
    private int confirmWay = 0;//0-立即购买，1-加入购物车,2-选择规格
    /**
     * Read from the "type" extra; it picks which price fields fill the header and which activity
     * ids are sent with the order.
     */
    private int activityType = 0;//0-正常1-点团2-租期3-饭票购商城4-秒杀5-预售6-招募


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCompoment.builder().appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Window features are set here, before the returned layout becomes the content, because
        // requestWindowFeature has to come before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        return R.layout.dialog_specification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        confirmWay = getIntent().getIntExtra("from", 0);
        activityType = getIntent().getIntExtra("type", 0);
        // goodsBean must be present in the intent, since the next lines read it without a null
        // check.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("data");
        //库存
        tvStock.setText(String.format(getResources().getString(R.string.stock_number), "" + goodsBean.getRegion_number()));

        GlideArms.with(getActivity()).load(goodsBean.getGoods_thumb())
                .error(R.drawable.ic_default_good).into(ivGoodsIcon);
        specificationsBeanList = goodsBean.getSpecifications();
        // With no specifications no adapter is set, and confirm then sends an empty attribute id
        // string.
        if (specificationsBeanList != null) {
            adapter = new QuickTypeAdapter<GoodsBean.SpecificationsBean>(getActivity(), specificationsBeanList, R.layout.item_specification) {
                @Override
                public void bindData4View(ViewHolder holder, GoodsBean.SpecificationsBean specificationsBean, int viewType, int position) {
                    SpecificationView specificationView = holder.getView(R.id.item_specification_sv);
                    specificationView.setBean(specificationsBean, position);
                    // A new listener is attached on every bind, so pos always refers to the row
                    // currently shown.
                    specificationView.setItemOnClick(new SpecificationView.ItemOnClick() {
                        @Override
                        public void onItem(int pos, int posItem) {
                            GoodsBean.SpecificationsBean specificationsBean = specificationsBeanList.get(pos);
                            List<GoodsBean.SpecificationsBean.ValuesBean> valuesBeanList = specificationsBeanList.get(pos).getValues();
                            // Keeps one selected value per group: for values A, B, C and posItem
                            // 1, only B ends up selected and A and C are cleared.
                            for (int i = 0; i < valuesBeanList.size(); i++) {
                                GoodsBean.SpecificationsBean.ValuesBean valuesBean = valuesBeanList.get(i);
                                if (i == posItem) {
                                    valuesBean.setSelect(true);
                                } else {
                                    valuesBean.setSelect(false);
                                }
                                valuesBeanList.set(i, valuesBean);
                            }
                            specificationsBean.setValues(valuesBeanList);
                            specificationsBeanList.set(pos, specificationsBean);
                            // Redraws every row so the newly cleared values lose their highlight.
                            adapter.notifyDataSetChanged();
                            // The callback overwrites the header price and stock and stores them
                            // into goodsBean, so the quantity cap in the increase button follows
                            // the stock of the chosen combination.
                            mPresenter.getGoodsAttr(goodsBean, new RequestCallBack() {
                                @Override
                                public void callBack(Object object) {
                                    AttrPriceBean attrPriceBean = (AttrPriceBean) object;
                                    tvMoney.setText(attrPriceBean.getProduct_price());
                                    //库存
                                    tvStock.setText(String.format(getResources().getString(R.string.stock_number), "" + attrPriceBean.getProduct_number()));
                                    //更改价格显示价
                                    if (activityType == 2) {
                                        // Rental goods keep the new price in show price; every
                                        // other type keeps it in warehouse price.
                                        goodsBean.setShow_price(attrPriceBean.getProduct_price());
                                    } else {
                                        goodsBean.setWarehouse_price(attrPriceBean.getProduct_price());
                                    }
                                    // Region number is the stock figure that the increase button
                                    // compares the quantity against.
                                    goodsBean.setRegion_number(attrPriceBean.getProduct_number());
                                }
                            });
                        }
                    });
                }
            };
            lvSpecification.setAdapter(adapter);

        }
        // The header price and points come from the sub-object that matches the activity type; any
        // type outside 2 to 6 uses the plain goods price and shop points.
        if (activityType == 2) {
            //租期选择
            CycleDetailsBean.FormatBean formatBean = goodsBean.getCycel() == null || goodsBean.getCycel().getFormat() == null
                    || goodsBean.getCycel().getFormat().isEmpty() ? null : goodsBean.getCycel().getFormat().get(0);
            if (formatBean != null) {
                tvMoney.setText(formatBean.getPrice());
                tvIntegral.setText(formatBean.getH0());
            }
            fillCycle(goodsBean);

        } else if (activityType == 3) {
            //饭票购物
            tvMoney.setText(goodsBean.getAuctiondown().getCurrent_price());
            tvIntegral.setText(goodsBean.getAuctiondown().getCurrent_score());

        } else if (activityType == 4) {
            //秒杀购物
            tvMoney.setText(goodsBean.getSeckill().getSec_price());
            tvIntegral.setText(goodsBean.getSeckill().getSec_integral());

        } else if (activityType == 5) {
            //预售购物
            tvMoney.setText(goodsBean.getPresale().getPresale_price());
            tvIntegral.setText(goodsBean.getPresale().getPresale_integral());

        } else if (activityType == 6) {
            //组团
            tvMoney.setText(goodsBean.getTeam().getTeam_price());
            tvIntegral.setText(goodsBean.getTeam().getTeam_score());

        } else {
            //商品
            tvMoney.setText(goodsBean.getWarehouse_price());
            tvIntegral.setText(goodsBean.getShop_integral());
        }
        // If the goods number is empty, the quantity keeps the layout's default text; the plus and
        // minus buttons parse this text as an integer.
        if (!TextUtils.isEmpty(goodsBean.getGoods_number())) {
            tvNum.setText(goodsBean.getGoods_number());
        }
    }

    /**
     * Shows the rental period row, but only when the cycle is non-null and its format list is non-empty.
     * Otherwise it returns and leaves the row hidden. The header starts at the first format's
     * price until a tag is selected.
     */
    private void fillCycle(GoodsBean goodsBean) {
        if (goodsBean.getCycel() == null) {
            return;
        }
        if (goodsBean.getCycel().getFormat() == null || goodsBean.getCycel().getFormat().isEmpty()) {
            return;
        }
        llCycle.setVisibility(View.VISIBLE);
        // Clears before adding so a repeat call does not list each format twice.
        formatBeans.clear();
        formatBeans.addAll(goodsBean.getCycel().getFormat());
        tvMoney.setText(formatBeans.get(0).getPrice());
        tvIntegral.setText(formatBeans.get(0).getH0());

        tagAdapter = new TagAdapter<CycleDetailsBean.FormatBean>(formatBeans) {
            @Override
            public View getView(FlowLayout parent, int position, CycleDetailsBean.FormatBean bean) {
                // A new TextView is built for each tag on every refresh, with its colours chosen
                // from the format's select flag.
                TextView tv = new TextView(getActivity());
                tv.setText(bean.getDes());
                tv.setTextColor(getResources().getColor(R.color.textcolor_black));
                tv.setPadding(10, 5, 10, 5);
                // The selected tag also pushes its price and points into the header, so redrawing
                // after a tap updates the shown price.
                if (bean.isSelect()) {
                    tvMoney.setText(bean.getPrice());
                    tvIntegral.setText(bean.getH0());
                    tv.setBackgroundResource(R.drawable.glod_corner_radius5);
                    tv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.gray_corner_radius5);
                    tv.setTextColor(getResources().getColor(R.color.textcolor_black));
                }
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag that is already selected changes nothing; otherwise exactly the
                // tapped tag becomes selected.
                if (!formatBeans.get(position).isSelect()) {
                    for (int i = 0; i < formatBeans.size(); i++) {
                        CycleDetailsBean.FormatBean bean = formatBeans.get(i);
                        if (i == position) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                        formatBeans.set(i, bean);
                        // Writes the updated list back into the goods cycle, so the result
                        // returned to the caller carries the selection.
                        goodsBean.getCycel().setFormat(formatBeans);
                    }
                    tagAdapter.notifyDataChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.dialog_specification_bg_v, R.id.dialog_specification_cancel_iv
            , R.id.dialog_specification_decrease_iv
            , R.id.dialog_specification_confirm_tv
            , R.id.dialog_specification_inscrease_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The dimmed background and the cancel icon both close the picker without setting a
            // result.
            case R.id.dialog_specification_bg_v:
            case R.id.dialog_specification_cancel_iv:
                finish();
                break;
            case R.id.dialog_specification_confirm_tv:
                // Login values are read from shared preferences, defaulting to empty strings when
                // absent.
                String userId = SPUtils.get(getActivity(), "user_id", "").toString();
                String token = SPUtils.get(getActivity(), "token", "").toString();
                // This branch returns before the login check, so choosing a specification works
                // while logged out.
                if (confirmWay == 2) {
                    //选择规格
                    if (activityType == 2) {
                        // The launching intent is reused as the result, so its original extras go
                        // back together with the replaced "data" and the quantity under "code".
                        Intent intent = getIntent();
                        goodsBean.setSpecifications(specificationsBeanList);
                        // Assumes the cycle is present for rental goods, since it is dereferenced
                        // to store the selected formats.
                        CycleDetailsBean cycleDetailsBean = goodsBean.getCycel();
                        cycleDetailsBean.setFormat(formatBeans);
                        goodsBean.setCycel(cycleDetailsBean);
                        intent.putExtra("data", goodsBean);
                        intent.putExtra("code", tvNum.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = getIntent();
                        goodsBean.setSpecifications(specificationsBeanList);
                        intent.putExtra("data", goodsBean);
                        intent.putExtra("code", tvNum.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    return;
                }
                // Both the user id and the token must be non-empty; otherwise the login screen
                // opens and this picker closes.
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                    LoginActivity.startActivity(getActivity());
                    finish();
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                String specificationIds = "";
                // Joins the ids of every selected value, for example ids 5 and 9 give "5,9," and
                // then lose the trailing comma to become "5,9"; with nothing selected the string
                // stays empty.
                if (specificationsBeanList != null && specificationsBeanList.size() > 0) {
                    for (GoodsBean.SpecificationsBean specificationsBean : specificationsBeanList) {
                        List<GoodsBean.SpecificationsBean.ValuesBean> valuesBeanList = specificationsBean.getValues();
                        for (GoodsBean.SpecificationsBean.ValuesBean valuesBean : valuesBeanList) {
                            if (valuesBean.isSelect()) {
                                stringBuffer.append(valuesBean.getId() + ",");
                            }
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        specificationIds = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                    }
                }
                String goodsId = "" + goodsBean.getGoods_id();
                String gooods_attr_id = specificationIds;//默认格式：1，2，3
                String num = tvNum.getText().toString();

                // The address is optional; without it, province and city are sent as empty
                // strings.
                AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("object");
                String recType = "";//0普通商品1购物车商品2立即购买
                String province = "";
                String city = "";
                String auctiondownAuctionId = "";
                String goodsCyclesTeam = "";
                String gooodsCyclelFormat = "";
                String sec_id = "";
                String team_id = "";
                String team_parent_id = "";
                String presaleActId = "";//预售id
                String t_id = "";

                // Buy now sends rec type "2", while add to cart leaves it empty unless an activity
                // type below sets it.
                if (confirmWay == 0) {
                    recType = "2";
                }
                if (addressBean != null) {
                    province = addressBean.getProvince();
                    city = addressBean.getCity();
                }
                // Group type 1 sends no activity ids at all.
                if (activityType != 1) {
                    if (activityType == 2) {
                        //租期
                        goodsCyclesTeam = goodsBean.getCycel().getCycel_id();
                        // Sends the index of the selected format, for example "1" when the second
                        // tag is selected; it stays empty if no tag was selected.
                        for (int i = 0; i < formatBeans.size(); i++) {
                            if (formatBeans.get(i).isSelect()) {
                                gooodsCyclelFormat = i + "";
                            }
                        }
                    } else if (activityType == 3) {
                        //饭票购物
                        auctiondownAuctionId = goodsBean.getAuctiondown().getAct_id();
                        recType = "2";//饭票购不能进购物车
                    } else if (activityType == 4) {
                        //秒杀
                        sec_id = goodsBean.getSeckill().getSec_id();
                        recType = "2";//秒杀不能进购物车
                    } else if (activityType == 5) {
                        //预售
                        presaleActId = goodsBean.getPresale().getAct_id();
                        recType = "2";//预售不能进购物车
                        team_parent_id = "";
                    } else if (activityType == 6) {
                        //组团
                        t_id = goodsBean.getTeam().getId();
                        // The group id comes from the "id" extra that startActivityJoinSpell sets.
                        team_id = getIntent().getStringExtra("id");
                    }
                }
                // Built before the request so the callback can pass it on to the confirm screen.
                RequestCommitOrderBean requestCommitOrderBean = new RequestCommitOrderBean();
                requestCommitOrderBean.setT_id(t_id);
                requestCommitOrderBean.setTeam_id(team_id);
                requestCommitOrderBean.setPresale_id(presaleActId);
                requestCommitOrderBean.setGooods_cycel_id(goodsCyclesTeam);
                requestCommitOrderBean.setGoods_cycel_format(gooodsCyclelFormat);
                requestCommitOrderBean.setT_id(t_id);
                requestCommitOrderBean.setTeam_id(team_id);
                mPresenter.addCartAndOrder(goodsId, num, gooods_attr_id, province, city, recType, auctiondownAuctionId,
                        goodsCyclesTeam, gooodsCyclelFormat, sec_id, team_parent_id, presaleActId, t_id, team_id,
                        new RequestCallBack() {
                            @Override
                            public void callBack(Object object) {
                                BaseResponse baseResponse = (BaseResponse) object;
                                ArmsUtils.makeText(getActivity(), baseResponse.getMsg());
                                // The server message is shown on every reply, but only code 0
                                // counts as success and closes the picker.
                                if (baseResponse.getCode() == 0) {
                                    if (GoodsSpecificationActivity.this.confirmWay == 0) {
                                        // On buy now, the returned data becomes the order's rec
                                        // type; add to cart only closes the picker.
                                        requestCommitOrderBean.setRec_type(baseResponse.getData().toString());
                                        ConfirmOrderActivity.startActivity(GoodsSpecificationActivity.this
                                                .getActivity(), requestCommitOrderBean);
                                    }
                                    finish();
                                }
                            }
                        });

                break;
            // The quantity never goes below 1.
            case R.id.dialog_specification_decrease_iv: {
                int numTv = Integer.parseInt(tvNum.getText().toString());
                if (numTv > 1) {
                    tvNum.setText(numTv - 1 + "");
                } else {
                    ArmsUtils.makeText(getActivity(), "已达下限");
                }
                break;
            }
            case R.id.dialog_specification_inscrease_tv: {
                int numTv = Integer.parseInt(tvNum.getText().toString());
                // With a positive per-user limit, the cap is the smaller of the limit and the
                // stock: limit 3 with stock 10 stops at 3, and limit 3 with stock 2 stops at 2.
                // With no limit, the cap is the stock alone.
                if (goodsBean.getSingle_limit_buy() > 0) {
                    if (goodsBean.getRegion_number() > goodsBean.getSingle_limit_buy()) {
                        if (numTv < goodsBean.getSingle_limit_buy()) {
                            tvNum.setText(numTv + 1 + "");
                        } else {
                            ArmsUtils.makeText(getActivity(), "已达上限");
                        }
                    } else {
                        //库存小于上限
                        if (numTv < goodsBean.getRegion_number()) {
                            tvNum.setText(numTv + 1 + "");
                        } else {
                            ArmsUtils.makeText(getActivity(), "已达上限");
                        }
                    }

                } else {
                    if (numTv < goodsBean.getRegion_number()) {
                        tvNum.setText(numTv + 1 + "");
                    } else {
                        ArmsUtils.makeText(getActivity(), "已达上限");
                    }
                }
                break;
            }
        }
    }

    /**
     * 本界面finish方法重写，修改动画效果
     */
    @Override
    public void finish() {
        super.finish();
        // The closing animation is set right after finish so it replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.dialog_close);
    }

    /**
     * Opens the picker for buying or adding to the cart; the address extra is added only when one
     * is given.
     */
    public static void startActivity(Activity activity, int from, int type, GoodsBean goodsBean, AddressBean addressBean) {
        Intent intent = new Intent(activity, GoodsSpecificationActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("data", goodsBean);
        if (addressBean != null){
            intent.putExtra("object", addressBean);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_open, 0);
    }

    /**
     * Joining a group always means buy now with type 6, and the group id is passed as "id".
     */
    public static void startActivityJoinSpell(Activity activity, GoodsBean goodsBean, String id) {
        //团购
        Intent intent = new Intent(activity, GoodsSpecificationActivity.class);
        intent.putExtra("from", 0);
        intent.putExtra("type", 6);
        intent.putExtra("id", id);
        intent.putExtra("data", goodsBean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_open, 0);
    }

    /**
     * Add-to-cart entry started for a result with request code 3 and type 0.
     */
    public static void startActivityForResultAddCart(Activity activity, GoodsBean goodsBean, AddressBean addressBean) {
        Intent intent = new Intent(activity, GoodsSpecificationActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("type", 0);
        intent.putExtra("data", goodsBean);
        if (addressBean != null){
            intent.putExtra("object", addressBean);
        }
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.dialog_open, 0);
    }

    /**
     * Builds the same intent as startActivity but returns it without starting it, leaving the
     * launch to the caller.
     */
    public static Intent startActivityForResultForFragment(Activity activity, int from, int type, GoodsBean goodsBean, AddressBean addressBean) {
        Intent intent = new Intent(activity, GoodsSpecificationActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("data", goodsBean);
        if (addressBean != null){
            intent.putExtra("object", addressBean);
        }
        return intent;
    }

}
