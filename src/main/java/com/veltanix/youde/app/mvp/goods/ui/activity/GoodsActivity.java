/*
 * Shows one goods item in a three-tab pager whose first page and bottom bar depend on the integer
 * "type" extra. initData reads the type and the serialized GoodsBean, then asks the presenter for
 * the matching item info. The presenter answers through load, which stamps a browse date, records
 * the item in the local database when a user id is stored, builds the pages in fillData, and
 * requests the collect status and cart count. Those replies, and the customer-service reply, come
 * back through callBack. The add-to-cart and buy handlers return early until fillData has added
 * pages, because they take the delivery address from the first page.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.tablayout.SlidingTabLayout;
import com.frame.library.tablayout.listener.OnTabSelectListener;
import com.frame.library.utils.DateUitls;
import com.frame.library.utils.L;
import com.frame.library.utils.SPUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.AppDatabase;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.WebViewAcivity;
import com.veltanix.youde.app.mvp.common.adapter.CommonPagerAdapter;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsCycleFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsDetailFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsEvaluateFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsSeckillingFragment;
import com.veltanix.youde.app.mvp.goods.ui.fragment.GoodsSpellFragment;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.mine.model.dao.GoodsBeanDao;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View, RequestCallBack {
    private static final int VIEW_ADD_CART_ID = R.id.activity_goods_addtocart_ll;
    private static final int VIEW_BUY_ID = R.id.activity_goods_buy_ll;
    private static final int CUSTOMERSERVICES_ID = R.id.activity_goods_cs_tv;
    private static final int CART_ID = R.id.activity_goods_cart_tv;
    @BindView(R.id.activity_goods_collect_cb)
    CheckBox cbCollect;
    @BindView(R.id.activity_goods_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.activity_goods_cart_fl)
    View vCart;
    @BindView(R.id.activity_goods_collect_ll)
    View vCollect;
    @BindView(R.id.activity_goods_addtocart_ll)
    View vAddToCart;
    @BindView(R.id.activity_goods_buy_ll)
    View vBuy;
    @BindView(R.id.activity_goods_cartnum_tv)
    TextView tvCartNum;
    @BindView(R.id.activity_goods_addtocart_tv)
    TextView tvAddToCart;
    @BindView(R.id.activity_goods_buy_tv)
    TextView tvBuy;
    @BindView(R.id.activity_goods_vp)
    ViewPager viewPager;
    @BindView(R.id.activity_goods_ownprice_tv)
    TextView tvOwnPrice;
    @BindView(R.id.activity_goods_spellprice_tv)
    TextView tvSpellPrice;
    @BindView(R.id.activity_goods_cart_tv)
    TextView tvCart;
    @BindView(R.id.activity_goods_cs_tv)
    TextView tvCustomerServices;
    private SVProgressHUD svProgressHUD;
    /**
     * Pages in tab order: fillData appends the type-specific first page, then the detail page,
     * then the evaluate page, and getAddressBean casts index 0 to the class that matches
     * activityType.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One title per page in fragments; the pager adapter pairs titles and pages by index.
     */
    private String[] titles = new String[]{"商品", "详情", "评价"};
    /**
     * Read from the "type" extra with default 0; it selects the presenter request, the first page,
     * the button setup and the customer-service type.
     */
    private int activityType;
    /**
     * Collect flag taken from the last JSON reply containing "status": 0 unchecks the collect box
     * and any other value checks it. It keeps its value across callBack calls, so a cart-count
     * reply re-applies the last known collect state.
     */
    private int status = 0;
    /**
     * Starts as the Intent's "data" extra and is replaced by the full item passed to load; the
     * click handlers and database writes use the replaced one.
     */
    private GoodsBean goodsBean;
    private AppDatabase appDatabase;
    /**
     * Held so onStop can reach them; only queryAsyncTask's onPostExecute creates them.
     */
    private InsertAsyncTask insertTask;
    private UpdateAsyncTask updataTask;
    /**
     * Looks up this goods id in the local database, then inserts the current goodsBean if no row
     * exists or updates it if one does. The looked-up row decides insert versus update and gives
     * the update its browse_id; the activity's field is what gets written. An AsyncTask instance
     * can execute only once, so this query can run once per activity instance.
     */
    private AsyncTask<String, Void, GoodsBean> queryAsyncTask = new AsyncTask<String, Void, GoodsBean>() {
        @Override
        protected GoodsBean doInBackground(String... params) {
            // params[0] is the goods id that load passes in.
            return appDatabase.goodsBeanDao().query(params[0]);
        }

        @Override
        protected void onPostExecute(GoodsBean goodsBean) {
            super.onPostExecute(goodsBean);
            // The parameter shadows the field, so GoodsActivity.this.goodsBean refers to the item
            // being saved, while goodsBean here is the stored row or null.
            if (goodsBean == null) {
                insertTask = new InsertAsyncTask(appDatabase.goodsBeanDao());
                insertTask.execute(GoodsActivity.this.goodsBean);
            } else {
                GoodsActivity.this.goodsBean.setBrowse_id(goodsBean.getBrowse_id());
                updataTask = new UpdateAsyncTask(appDatabase.goodsBeanDao());
                updataTask.execute(GoodsActivity.this.goodsBean);
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the GoodsModule view and injects the
        // presenter through it.
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The @BindView fields bind to views in this layout.
        return R.layout.activity_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activityType = getIntent().getIntExtra("type", 0);
        // When the extra is missing, goodsBean is null, no request is made and the pager stays
        // empty.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("data");
        appDatabase = AppDatabase.getInstance(getActivity());
        if (goodsBean != null) {
            // Types 0 and 1 make the same request; they differ only later, in fillData and the
            // click handlers.
            if (activityType == 0) {
                mPresenter.getGoodsInfo(goodsBean.getGoods_id());
            } else if (activityType == 1) {
                mPresenter.getGoodsInfo(goodsBean.getGoods_id());
            } else if (activityType == 2) {
                mPresenter.getCycleGoodsInfo(goodsBean.getGoods_id(), goodsBean.getCycel_id());
            } else if (activityType == 3) {
                mPresenter.getReduceGoodsInfo(goodsBean.getAct_id());
            } else if (activityType == 4) {
                // The cast requires the extra to be a SeckillingBean, which the matching
                // startActivity overload supplies.
                mPresenter.getSeckillingGoodsInfo(((SeckillingBean) goodsBean).getId());
            } else if (activityType == 5) {
                mPresenter.getPresaleGoodsInfo(goodsBean.getAct_id());
            } else if (activityType == 6) {
                // Type 6 hides collect and cart and turns both button labels into price captions
                // before the request; fillData later fills in the price texts.
                vCollect.setVisibility(View.GONE);
                vCart.setVisibility(View.GONE);
                tvAddToCart.setText("普通价:");
                tvBuy.setText("拼团价:");
                mPresenter.getSpellGoodsInfo(goodsBean.getGoods_id());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the first page for activityType and sets up the bottom buttons, then adds the detail
     * and evaluate pages and attaches the pager. It appends to fragments without clearing them, so
     * a second call would add three more pages and leave index 0 unchanged.
     */
    private void fillData(GoodsBean goodsBean) {
        if (activityType == 0 || activityType == 1) {
            fragments.add(GoodsFragment.getInstance(viewPager, goodsBean, activityType));
            if (activityType == 1) {
                vBuy.setVisibility(View.GONE);
            }
            if (activityType == 0) {
                // Status 1 on a type-0 item hides add-to-cart and shows a grayed buy button with
                // an off-sale label; onClick also ignores buy taps in this state.
                if (goodsBean.getStatus() == 1) {
                    vAddToCart.setVisibility(View.GONE);
                    vBuy.setBackgroundResource(R.color.textcolor_hint);
                    tvBuy.setText("暂时下架");
                }
            }
        } else if (activityType == 2) {
            fragments.add(GoodsCycleFragment.getInstance(viewPager, goodsBean, activityType));
            vAddToCart.setVisibility(View.GONE);
            vCart.setVisibility(View.GONE);
            tvBuy.setText("立即抢购");
        } else if (activityType == 6) {
            fragments.add(GoodsSpellFragment.getInstance(viewPager, goodsBean, activityType));
            tvOwnPrice.setVisibility(View.VISIBLE);
            tvSpellPrice.setVisibility(View.VISIBLE);
            // Both lines use the same format string with a price argument and a score argument;
            // the group values come from getTeam(), which must be non-null for type 6.
            tvOwnPrice.setText(String.format(getResources().getString(R.string.original_price),
                    goodsBean.getWarehouse_price(), goodsBean.getShop_integral()));
            tvSpellPrice.setText(String.format(getResources().getString(R.string.original_price),
                    goodsBean.getTeam().getTeam_price(), goodsBean.getTeam().getTeam_score()));
            // Is_team "0" grays the buy text and the group price, and onClick then ignores buy
            // taps for type 6.
            if (goodsBean.getTeam().getIs_team().equals("0")) {
                tvBuy.setTextColor(getResources().getColor(R.color.textcolor_gray));
                tvSpellPrice.setTextColor(getResources().getColor(R.color.textcolor_gray));
            }
        } else {
            // Types 3, 4, 5 and any value not handled above share the seckilling page, and
            // add-to-cart and cart are hidden for them.
            fragments.add(GoodsSeckillingFragment.getInstance(viewPager, goodsBean, activityType));
            vAddToCart.setVisibility(View.GONE);
            vCart.setVisibility(View.GONE);
            if (activityType == 3) {
                tvBuy.setText("立即拍");
            } else if (activityType == 4) {
                tvBuy.setText("立即抢购");
            } else {
                // Presale times are multiplied by 1000, so they are read as seconds and compared
                // in milliseconds: an end_time of 100 becomes 100000 ms. Past the end or before
                // the start, the label is grayed, and onClick skips buy while it shows either of
                // those two texts.
                if (System.currentTimeMillis() > goodsBean.getPresale().getEnd_time() * 1000L) {
                    tvBuy.setText("活动已结束");
                    vBuy.setBackgroundResource(R.color.dark_gray_bg);
                } else if (System.currentTimeMillis() < goodsBean.getPresale().getBegin_time() * 1000L) {
                    tvBuy.setText("即将开始");
                    vBuy.setBackgroundResource(R.color.dark_gray_bg);
                } else {
                    tvBuy.setText("支付定金");
                    vBuy.setBackgroundResource(R.color.red);
                }
            }
        }
        fragments.add(GoodsDetailFragment.getInstance(viewPager, goodsBean, activityType));
        fragments.add(GoodsEvaluateFragment.getInstance(activityType, goodsBean.getGoods_id()));
        //商品规格属性参数重新设置
        goodsBean.setSpecifications(mPresenter.specificationsBeanReset(goodsBean));
        // After the adds above, fragments and titles both hold three entries, so every tab has a
        // title.
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
        // Both callbacks are empty; setViewPager above already links tab selection to the pager.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    public void load(Object obj) {
        if (obj == null) {
            return;
        }
        goodsBean = (GoodsBean) obj;
        // The browse date is stored with the database row, formatted as year-month-day.
        goodsBean.setBrowse_time(DateUitls.getCurrentTime("yyyy-MM-dd"));
        //判断用户是否登录
        if (!TextUtils.isEmpty(SPUtils.get(getActivity(), "user_id", "").toString())) {
            queryAsyncTask.execute(goodsBean.getGoods_id());
        }
        if (goodsBean != null) {
            fillData(goodsBean);
            // Both replies arrive in callBack, which tells them apart by the keys their text
            // contains.
            mPresenter.getCollectStatus(goodsBean.getGoods_id(), this::callBack);
            mPresenter.getShoppingCartNum(this::callBack);
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the cart badge each time the screen returns to the foreground, once an item is
        // known.
        super.onResume();
        if (goodsBean != null)
            mPresenter.getShoppingCartNum(this::callBack);
    }

    @Override
    public void showLoading() {
        // Each call creates a new HUD, and hideLoading dismisses only the most recent one.
        svProgressHUD = new SVProgressHUD(getActivity());
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing())
            svProgressHUD.dismiss();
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

    /**
     * The three overloads differ only in bean type. The bean goes into the "data" extra and
     * initData casts it back to GoodsBean, so each passed bean must be one.
     */
    public static void startActivity(Activity activity, GoodsBean goodsBean, final int type) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("data", goodsBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, ReduceDetialsBean goodsBean, final int type) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("data", goodsBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, SeckillingBean goodsBean, final int type) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("data", goodsBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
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
    public void callBack(Object o) {
        if (o != null) {
            if (o instanceof BaseResponse) {
                BaseResponse response = (BaseResponse) o;
                Object obj = response.getData();
                LinkedTreeMap map = (LinkedTreeMap) obj;
                String url = map.get("url").toString();
                WebViewAcivity.kefuEnter(getActivity(), url);
            } else {
                try {
                    final JSONObject jsonObject = new JSONObject(o.toString());
                    if (o.toString().contains("status")) {
                        status = jsonObject.getInt("status");
                    } else if (o.toString().contains("num")) {
                        int num = jsonObject.getInt("num");
                        // At num 0 the badge is hidden; at num 3 it shows "3".
                        tvCartNum.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
                        tvCartNum.setText("" + num);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (status == 0) {
            cbCollect.setChecked(false);
        } else {
            cbCollect.setChecked(true);
        }
    }

    @OnClick({VIEW_ADD_CART_ID, VIEW_BUY_ID, R.id.activity_goods_back_iv,
            R.id.activity_goods_collect_cb, CUSTOMERSERVICES_ID, CART_ID})
    public void onClick(View view) {
        switch (view.getId()) {
            case VIEW_ADD_CART_ID:
                // Pages are added only in fillData, so before load finishes both purchase buttons
                // do nothing.
                if (fragments.isEmpty()) {
                    return;
                }
                // Type 0 blocks items with status 2 and items with zero region stock; other types
                // go straight to the specification screen.
                if (activityType == 0) {
                    if (goodsBean.getStatus() == 2) {
                        ArmsUtils.makeText(getActivity(), "该商品不能单独销售");
                        return;
                    }
                    if (goodsBean.getRegion_number() == 0) {
                        ArmsUtils.makeText(getActivity(), "该商品库存不足");
                        return;
                    }
                }
                // Add-to-cart passes 1 and the real type, except for type 6, which passes 0 and 0.
                if (activityType == 6) {
                    GoodsSpecificationActivity.startActivity(getActivity(), 0, 0, goodsBean, getAddressBean());
                } else {
                    GoodsSpecificationActivity.startActivity(getActivity(), 1, activityType, goodsBean, getAddressBean());
                }
                break;
            case VIEW_BUY_ID:
                if (fragments.isEmpty()) {
                    return;
                }
                if (activityType == 0) {
                    if (goodsBean.getStatus() == 1) {
                        return;
                    }
                    if (goodsBean.getStatus() == 2) {
                        ArmsUtils.makeText(getActivity(), "该商品不能单独销售");
                        return;
                    }
                }
                // For type 6 with Is_team "0" nothing happens. Other types skip when the label
                // shows one of the two blocked presale texts set in fillData, so the label text
                // acts as the gate.
                if (activityType == 6) {
                    if (goodsBean.getTeam().getIs_team().equals("0")) {

                    } else {
                        GoodsSpecificationActivity.startActivity(getActivity(), 0, activityType, goodsBean, getAddressBean());
                    }
                } else if (!tvBuy.getText().toString().equals("活动已结束") && !tvBuy.getText().toString().equals("即将开始"))
                    GoodsSpecificationActivity.startActivity(getActivity(), 0, activityType, goodsBean, getAddressBean());
                break;
            case R.id.activity_goods_back_iv:
                finish();
                break;
            case R.id.activity_goods_collect_cb:
                // The reply goes to callBack, which sets the box from status.
                mPresenter.setCollectStatus(goodsBean.getGoods_id(), this::callBack);
                break;
            case CUSTOMERSERVICES_ID:
                //2周期购商品 3拍卖商品 4秒杀商品 5预售商品 6拼团商品 其余为普通商品
                String type = "common";
                String goodsId = goodsBean.getGoods_id();
                String cId = "";
                if (activityType == 6) {
                    type = "team_buy";
                } else if (activityType == 4) {
                    type = "seckill";
                    goodsId = goodsBean.getSeckill().getSec_id();
                } else if (activityType == 5) {
                    type = "presale";
                    goodsId = goodsBean.getPresale().getAct_id();
                } else if (activityType == 3) {
                    type = "auctiondown";
                    goodsId = goodsBean.getAuctiondown().getAct_id();
                } else if (activityType == 2) {
                    type = "goods_cycel";
                    cId = goodsBean.getCycel().getCycel_id();
                    goodsId = goodsBean.getGoods_id();
                }
                mPresenter.kefu("1", "", type, goodsId, cId, this::callBack);
                break;
            case CART_ID:
                MainActivity.startActivityForTokenOverdue(getActivity(), 3);
                finish();
                break;
        }
    }

    /**
     * Casts page 0 to the first-page class that fillData chose for activityType, so these branches
     * must match fillData's or the cast fails. Both callers check that fragments is non-empty
     * first.
     */
    private AddressBean getAddressBean() {
        if (activityType == 0 || activityType == 1) {
            GoodsFragment goodsFragment = (GoodsFragment) fragments.get(0);
            return goodsFragment.getAddressBean();
        } else if (activityType == 2) {
            GoodsCycleFragment goodsFragment = (GoodsCycleFragment) fragments.get(0);
            return goodsFragment.getAddressBean();
        } else if (activityType == 6) {
            GoodsSpellFragment goodsFragment = (GoodsSpellFragment) fragments.get(0);
            return goodsFragment.getAddressBean();
        } else {
            GoodsSeckillingFragment goodsFragment = (GoodsSeckillingFragment) fragments.get(0);
            return goodsFragment.getAddressBean();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (queryAsyncTask.isCancelled()) {
            queryAsyncTask.cancel(false);
        }

        if (insertTask != null) {
            if (insertTask.isCancelled()) {
                insertTask.cancel(false);
            }
        }

        if (updataTask != null) {
            if (updataTask.isCancelled()) {
                updataTask.cancel(false);
            }
        }
    }

    /**
     * A static nested class that holds only the DAO and no reference to the activity.
     */
    private static class InsertAsyncTask extends AsyncTask<GoodsBean, Void, Void> {
        private GoodsBeanDao dao;

        public InsertAsyncTask(GoodsBeanDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(GoodsBean...goodsBeans) {
            // Inserts every bean passed in; load's flow passes exactly one.
            dao.insert(goodsBeans);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            L.d("插入成功");
        }
    }

    private static class UpdateAsyncTask extends AsyncTask<GoodsBean, Void, Void> {
        private GoodsBeanDao dao;

        public UpdateAsyncTask(GoodsBeanDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(GoodsBean...goodsBeans) {
            // Updates the passed bean, which carries the browse_id copied from the stored row.
            dao.update(goodsBeans);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            L.d("插入成功");
        }
    }
}
