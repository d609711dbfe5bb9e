/*
 * Shows a paged list of goods that can switch between a list and a grid, be sorted by time, sales
 * or price, and be narrowed by category or brand id, keyword, coupon id and the price and brand
 * values returned from a filter screen. Every query calls mPresenter.getGoodsListInfo with the
 * current page, page size, sort fields and filter fields. The presenter passes results back
 * through load, which fills one shared goodsBeanList and advances page. Changing the sort, filter
 * or keyword, or pulling to refresh, resets page to 1 so the next load replaces the list.
 * Load-more asks for the next page only while page does not exceed total_page.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.RequstGoodsListBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View, RefreshLoadMoreLayout.CallBack {

  private static final int TV_TIME_ID = R.id.activity_goodslist_time_tv;
  private static final int TV_SALES_ID = R.id.activity_goodslist_sales_tv;
  private static final int LL_PRICE_ID = R.id.activity_goodslist_price_ll;
  private static final int TV_SEARCH = R.id.search_title_keyword_tv;
  private static final int TV_SEARCH_FILTER = R.id.search_title_search_tv;
  private static final int CB_STYLE_ID = R.id.activity_goodslist_style_cb;

  @BindView(R.id.activity_goodslist_lv)
  ListView listView;
  @BindView(R.id.activity_goodslist_gv)
  GridView gridView;
  @BindView(R.id.activity_goodslist_listview_refreshlayout)
  RefreshLoadMoreLayout refreshLoadMoreLayoutForListView;
  @BindView(R.id.activity_goodslist_gridview_refreshlayout)
  RefreshLoadMoreLayout refreshLoadMoreLayoutForGridView;
  @BindView(R.id.activity_goodslist_nodata_v)
  View vNodata;
  @BindView(R.id.activity_goodslist_time_tv)
  TextView tvTime;
  @BindView(R.id.activity_goodslist_sales_tv)
  TextView tvSales;
  @BindView(R.id.activity_goodslist_price_tv)
  TextView tvPrice;
  @BindView(R.id.activity_goodslist_price_iv)
  ImageView ivPrice;
  @BindView(R.id.activity_goodslist_style_cb)
  CheckBox cbListStyle;
  @BindView(R.id.search_title_search_tv)
  TextView tvFilter;

  /**
   * page is the 1-based page to request next; load sets it to the server's returned page plus one
   * and sets total_page from page_count.
   */
  protected int page_size  = 10;
  protected int page = 1;
  protected int total_page = 0;

  /**
   * This one list backs whichever adapter setListData builds, so switching between list and grid
   * keeps the loaded items.
   */
  private List<GoodsBean> goodsBeanList;
  private QuickTypeAdapter<GoodsBean> adapter;

  /**
   * The defaults ask for goods_id in "desc" order; isAsc only tracks the state of the price
   * toggle.
   */
  private String sortType = "goods_id";
  private boolean isAsc = true;
  private String sortOrder = "desc";

  private String minPrice; // 最小价格
  private String maxPrice; // 最大价格
  private String brandId; // 品牌
  private String keyword = "";  // 搜索
  private String catId; // 栏目筛选
  private String cou_id = ""; // 优惠券筛选 优惠券id

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // GoodsModule receives this activity as its view, and inject sets mPresenter, which initData
    // and the adapters call.
    DaggerGoodsCompoment //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .goodsModule(new GoodsModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_goodslist;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // A missing or "category" type makes the id a category; any other type makes it a brand. For
    // example, startActivity(a, "12") gives catId "12" and leaves brandId null.
    String type = getIntent().getStringExtra("type");
    if (TextUtils.isEmpty(type) || type.equals("category")) {
      catId = getIntent().getStringExtra("id");
    } else {
      brandId = getIntent().getStringExtra("id");
    }

    // getStringExtra returns null when an extra is absent, so these overwrite the "" defaults with
    // null unless the starter set them.
    cou_id = getIntent().getStringExtra("from");
    keyword = getIntent().getStringExtra("data");


    // Created before setListData, because the adapter wraps this list.
    goodsBeanList = new ArrayList<>();

    tvFilter.setVisibility(View.VISIBLE);


    setListData();
    // Both layouts report refresh and load-more to this activity, but only the visible one is on
    // screen.
    refreshLoadMoreLayoutForGridView.init(new RefreshLoadMoreLayout.Config(this));
    refreshLoadMoreLayoutForListView.init(new RefreshLoadMoreLayout.Config(this));

    // The first request sends page "1" and size "10", sorted by "goods_id" in "desc" order.
    mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
  }


  @Override
  public void load(Object o) {
    // The no-data view appears only for an empty first page; a null result on a later page hides
    // it.
    if(page == 1 && o == null){
      vNodata.setVisibility(View.VISIBLE);
    }else{
      vNodata.setVisibility(View.GONE);
    }

    // A null result leaves the list, page and total_page unchanged.
    if(o == null){return;}
    ListBean listBean = (ListBean)o;
    // Clearing only on page 1 means a refresh or a new sort replaces the items, while later pages
    // append. For example, a reply with filter page 2 and page_count 5 appends items and sets page
    // to 3 and total_page to 5.
    if(page == 1){
      goodsBeanList.clear();
    }
    goodsBeanList.addAll(listBean.getList());
    page = listBean.getFilter().getPage() + 1;
    total_page = listBean.getPage_count();
    adapter.notifyDataSetChanged();
  }

  /**
   * Chooses grid or list from the checkbox, shows the matching refresh layout and hides the other,
   * then builds a new adapter over the same goodsBeanList; it runs at start-up and on each
   * checkbox click.
   */
  private void setListData() {
    if (cbListStyle.isChecked()) {
      refreshLoadMoreLayoutForGridView.setVisibility(View.VISIBLE);
      refreshLoadMoreLayoutForListView.setVisibility(View.GONE);
      adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodsgird) {
        @Override
        public void bindData4View(ViewHolder holder, final GoodsBean data, int position, int itemViewType) {
          // The presenter fills the row from the item; tapping the row opens GoodsActivity for
          // that item with 0 as the third argument.
          mPresenter.fillData(GoodsListActivity.this.getActivity(), holder, data);
          holder.getParentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              GoodsActivity.startActivity(GoodsListActivity.this.getActivity(), data, 0);
            }
          });
        }
      };
      gridView.setAdapter(adapter);
    } else {
      refreshLoadMoreLayoutForGridView.setVisibility(View.GONE);
      refreshLoadMoreLayoutForListView.setVisibility(View.VISIBLE);
      adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodslist) {

        @Override
        public void bindData4View(ViewHolder holder, final GoodsBean data, int position, int itemViewType) {
          mPresenter.fillData(GoodsListActivity.this.getActivity(), holder, data);
          holder.getParentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              GoodsActivity.startActivity(GoodsListActivity.this.getActivity(), data, 0);
            }
          });
        }
      };
      listView.setAdapter(adapter);
    }

  }

  @Override
  public void hideLoading() {
    // Both refresh and load-more are stopped, so either kind of request ends its spinner, but only
    // on the visible layout.
    if(refreshLoadMoreLayoutForListView.getVisibility() == View.VISIBLE){
      refreshLoadMoreLayoutForListView.stopRefresh();
      refreshLoadMoreLayoutForListView.stopLoadMore();
    }

    if(refreshLoadMoreLayoutForGridView.getVisibility() == View.VISIBLE){
      refreshLoadMoreLayoutForGridView.stopRefresh();
      refreshLoadMoreLayoutForGridView.stopLoadMore();
    }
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
  public Activity getActivity() {
    return GoodsListActivity.this;
  }

  @Override
  public void showLoading() {
  }

  /**
   * Clicks on any of the seven listed ids land here and are dispatched by view id.
   */
  @OnClick({LL_PRICE_ID, TV_SALES_ID, TV_TIME_ID, R.id.back, CB_STYLE_ID, TV_SEARCH_FILTER, TV_SEARCH})
  public void OnClick(View view) {
    switch (view.getId()) {
      case TV_TIME_ID:
        tvTime.setTextColor(getResources().getColor(R.color.textcolor_black));
        tvSales.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tvPrice.setTextColor(getResources().getColor(R.color.textcolor_gray));
        sortType = "goods_id";
        ivPrice.setImageResource(R.drawable.ic_default_price);
        isAsc = true;
        sortOrder = "desc";
        // Each sort change resets page to 1 so load clears the old results.
        page = 1;
        mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
        break;
      case TV_SALES_ID:
        tvTime.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tvSales.setTextColor(getResources().getColor(R.color.textcolor_black));
        tvPrice.setTextColor(getResources().getColor(R.color.textcolor_gray));
        sortType = "sales_volume";
        sortOrder = "desc";
        ivPrice.setImageResource(R.drawable.ic_default_price);
        isAsc = true;
        page = 1;
        mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
        break;
      case LL_PRICE_ID:
        tvTime.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tvSales.setTextColor(getResources().getColor(R.color.textcolor_gray));
        tvPrice.setTextColor(getResources().getColor(R.color.textcolor_black));
        page = 1;
        // The price toggle alternates: from the default isAsc true, the first click sends "desc"
        // with the ic_price_asc icon, and the second sends "asc" with ic_price_desc.
        if (isAsc) {
          isAsc = false;
          sortOrder = "desc";
          ivPrice.setImageResource(R.drawable.ic_price_asc);
        } else {
          isAsc = true;
          sortOrder = "asc";
          ivPrice.setImageResource(R.drawable.ic_price_desc);
        }

        sortType = "shop_price";
        mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
        break;
      case CB_STYLE_ID:
        // No new request is made; the existing items are shown in the newly chosen style.
        setListData();
        break;
      case R.id.back:
        finish();
        break;
      case TV_SEARCH:
        SearchActivity.startActivityForResult(getActivity());
        break;

      case TV_SEARCH_FILTER:
        // Request code 2 is matched in onActivityResult to read the returned filter.
        startActivityForResult(new Intent(getActivity(), FilterActivity.class), 2);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2: filter screen, 1: keyword search screen
    if (requestCode == 2 && resultCode == RESULT_OK) {
      if(data != null){
        // If the bean is missing, the previous price and brand filters are kept, but page 1 is
        // still fetched again.
        RequstGoodsListBean requstGoodsListBean = (RequstGoodsListBean)data.getSerializableExtra("data");
        if(requstGoodsListBean != null){
          minPrice = requstGoodsListBean.getMin_price();
          maxPrice = requstGoodsListBean.getMax_price();
          brandId = requstGoodsListBean.getBrand_id();
        }

        page = 1;
        mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
      }

    }else if (requestCode == 1 && resultCode == RESULT_OK){
      if(data != null){
        // The keyword is replaced outright, becoming null if the result has no "data" extra.
        keyword = data.getStringExtra("data");

        page = 1;
        mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
      }

    }

  }

  @Override
  public void onRefresh() {
    // Keeps every sort and filter and only restarts from the first page.
    page = 1;
    mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
  }

  @Override
  public void onLoadMore() {
    // After page 5 of 5 has loaded, page is 6, so no request is sent; the visible spinner stops
    // and the last-item toast appears.
    if(page <= total_page){
      mPresenter.getGoodsListInfo(page + "", page_size + "", sortOrder,  sortType, minPrice, maxPrice, brandId, keyword, catId, cou_id);
    }
    if(page > total_page){
      if(refreshLoadMoreLayoutForListView.getVisibility() == View.VISIBLE){
        refreshLoadMoreLayoutForListView.stopLoadMore();
      }
      if(refreshLoadMoreLayoutForGridView.getVisibility() == View.VISIBLE){
        refreshLoadMoreLayoutForGridView.stopLoadMore();
      }

      ArmsUtils.makeText(getActivity(), "已经是最后一条");
    }
  }


  //搜索
  public static void startActivityForHomeSearch(Activity activity, String data) {
    // Sets only the keyword, so initData leaves catId, brandId and cou_id null.
    Intent intent = new Intent(activity, GoodsListActivity.class);
    intent.putExtra("data", data);
    activity.startActivity(intent);
  }

  //栏目
  public static void startActivity(Activity activity, String id) {
    // No type extra is set, so initData treats this id as a category.
    Intent intent = new Intent(activity, GoodsListActivity.class);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  //品牌
  public static void startActivity(Activity activity, String id, String type) {
    // Any type other than "category" makes initData store the id as brandId.
    Intent intent = new Intent(activity, GoodsListActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }


  //优惠券
  public static void startActivityForCouponList(Activity activity, String value) {
    // Sets only the coupon id, so keyword and catId stay null.
    Intent intent = new Intent(activity, GoodsListActivity.class);
    intent.putExtra("from", value);
    activity.startActivity(intent);
  }

}
