/*
 * Lists the reviews of one product, with five filter tabs: all, good, middle, low and with images.
 * initData asks the presenter for the per-tab counts and passes this fragment as the callback.
 * callBack fills the count labels and only then requests the first page of reviews. Every list
 * request goes through getGoodsEvaluateList with the current rank, page_size and page. load
 * receives the response, clears the list when page is 1, appends the results and advances page
 * from the server's filter. Tab clicks reset page to 1 and switch rank, and loadData and loadMore
 * reuse the same request.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickAdapter;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.base.ListBaseFragment;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateBean;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateNumBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateFragment extends ListBaseFragment<GoodsPresenter> implements GoodsContract.View, RequestCallBack {
    @BindView(R.id.fragment_evaluate_all_num_tv)
    TextView tvAllNum;
    @BindView(R.id.fragment_evaluate_high_line)
    View vHigh;
    @BindView(R.id.fragment_evaluate_high_num_tv)
    TextView tvHighNum;
    @BindView(R.id.fragment_evaluate_middle_line)
    View vMiddle;
    @BindView(R.id.fragment_evaluate_middle_num_tv)
    TextView tvMiddleNum;
    @BindView(R.id.fragment_evaluate_low_line)
    View vLow;
    @BindView(R.id.fragment_evaluate_low_num_tv)
    TextView tvLowNum;
    @BindView(R.id.fragment_evaluate_icon_line)
    View vIcon;
    @BindView(R.id.fragment_evaluate_icon_num_tv)
    TextView tvIconNum;
    @BindView(R.id.fragment_evaluate_all_line)
    View vAll;
    @BindView(R.id.fragment_evaluate_lv)
    ListView listView;
    private static final int ALL_ID = R.id.fragment_evaluate_all_ll;
    private static final int HIGH_ID = R.id.fragment_evaluate_high_ll;
    private static final int MIDDLE_ID = R.id.fragment_evaluate_middle_ll;
    private static final int LOW_ID = R.id.fragment_evaluate_low_ll;
    private static final int ICON_ID = R.id.fragment_evaluate_icon_ll;
    private int activityType;
    /**
     * Product whose reviews are requested. initData also uses it as the sign that getInstance set
     * the fields.
     */
    private String goodsId;
    /**
     * Rows shown by the adapter. load clears it on page 1 and appends to it for later pages.
     */
    private List<EvaluateBean> beans = new ArrayList<>();
    private QuickTypeAdapter<EvaluateBean> adapter;
    /**
     * Filter sent with each list request. OnClick sets it to one of all, good, in, rotten or img.
     */
    private String rank = "all";

    public static GoodsEvaluateFragment getInstance(int activityType, String goodsId) {
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        fragment.activityType = activityType;
        fragment.goodsId = goodsId;
        // These bundle copies let a system-recreated fragment restore goodsId and activityType in
        // initData.
        Bundle args = new Bundle();
        args.putInt("activityType", activityType);
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCompoment
            //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluate, null);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null goodsId means getInstance did not set the fields, so both values come from the
        // arguments.
        if (goodsId == null && getArguments() != null) {
            activityType = getArguments().getInt("activityType");
            goodsId = getArguments().getString("goodsId");
        }
        // Requests the review counts first. The list request follows from callBack once the counts
        // arrive.
        mPresenter.evaluateNum(goodsId, this);
        // Binds one review per row: avatar, name, time, text, star rating, the reply, and an
        // optional image grid.
        adapter = new QuickTypeAdapter<EvaluateBean>(getActivity(), beans, R.layout.item_evaluate) {
            @Override
            public void bindData4View(ViewHolder holder, EvaluateBean bean, int position, int viewtype) {
                // The avatar loads asynchronously and shows the default head image while loading.
                GlideArms.with(getActivity())
                        .load(bean.getUser_picture())
                        .placeholder(R.drawable.ic_default_head)
                        .into((ImageView) holder.getView(R.id.item_evaluate_userhead_iv));
                holder.setText(R.id.item_evaluate_username_tv, bean.getUsername());
                holder.setText(R.id.item_evaluate_time_tv, bean.getAdd_time());
                holder.setText(R.id.item_evaluate_content_tv, bean.getContent());
                // The reply block is shown only when a reply author is present. The reply texts
                // below are filled either way.
                if (!TextUtils.isEmpty(bean.getRe_username())) {
                    holder.setVisibility(R.id.item_evaluate_reply_ll, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_evaluate_reply_ll, View.GONE);
                }
                RatingBar ratingbar = (RatingBar) holder.getView(R.id.item_evaluate_ratingBar);
                // The rank string becomes the star count, so "4" shows four stars. A null or empty
                // rank shows zero, and Integer.parseInt throws NumberFormatException on
                // non-numeric text.
                ratingbar.setRating(!TextUtils.isEmpty(bean.getRank()) ? Integer.parseInt(bean.getRank()) : 0);
                // Indicator mode makes the bar display-only, so users cannot change the rating.
                ratingbar.setIsIndicator(true);
                // A null reply author would print as the text null here, but the reply block is
                // hidden in that case.
                holder.setText(R.id.item_evaluate_replyuser_tv, bean.getRe_username() + "回复：");
                holder.setText(R.id.item_evaluate_replycontent_tv, bean.getRe_content());
                // A non-null image list shows a grid with its own adapter for this row, using each
                // item's toString() as the image address.
                if (bean.getComment_img() != null) {
                    holder.setVisibility(R.id.item_evaluate_gv, View.VISIBLE);
                    GridView galleryView = (GridView) holder.getView(R.id.item_evaluate_gv);
                    galleryView.setAdapter(new QuickAdapter(getActivity(), R.layout.item_evaluate_gallery, bean.getComment_img()) {
                        @Override
                        public void bindData4View(ViewHolder holder, Object o, int position) {
                            GlideArms.with(getActivity())
                                    .load(o.toString())
                                    .placeholder(R.drawable.ic_default_good)
                                    .into((ImageView) holder.getView(R.id.item_evaluate_gallery_iv));
                        }
                    });
                } else {
                    // Both branches set the grid's visibility, so its state always follows the
                    // current review.
                    holder.setVisibility(R.id.item_evaluate_gv, View.GONE);
                }
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void load(Object o) { //评论列表返回的数据
        // Page 1 means a fresh load, either the first one or after a tab switch, so the earlier
        // rows are dropped before new ones are added.
        if (page == 1) {
            beans.clear();
        }
        // The object must be a BaseResponse. Its generic parameters are not checked by this cast,
        // so a wrong element type fails later, when rows are bound.
        BaseResponse<ListBean<EvaluateBean>> response = (BaseResponse<ListBean<EvaluateBean>>) o;

        // Only a code of 0 with data counts as success. On any other response the list stays as it
        // was (or empty, on page 1), and the adapter is still refreshed.
        if (response.getCode() == 0 && response.getData() != null) {
            beans.addAll(response.getData().getList());
            // The next page comes from the server's reported page, not the local counter. If the
            // response reports page 2, the next request asks for page 3. total_page stores the
            // reported page count.
            page = response.getData().getFilter().getPage() + 1;
            total_page = response.getData().getPage_count();
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({ALL_ID, HIGH_ID, MIDDLE_ID, LOW_ID, ICON_ID})
    public void OnClick(View view) {
        // Every tab starts over at page 1, so the next load clears the old rows.
        page = 1;
        switch (view.getId()) {
            case ALL_ID:
                // Each tab shows only its own underline view and sets its rank before requesting
                // the list.
                vAll.setVisibility(View.VISIBLE);
                vHigh.setVisibility(View.GONE);
                vMiddle.setVisibility(View.GONE);
                vLow.setVisibility(View.GONE);
                vIcon.setVisibility(View.GONE);
                rank = "all";
                mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
                break;
            case HIGH_ID:
                vAll.setVisibility(View.GONE);
                vHigh.setVisibility(View.VISIBLE);
                vMiddle.setVisibility(View.GONE);
                vLow.setVisibility(View.GONE);
                vIcon.setVisibility(View.GONE);
                rank = "good";
                mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
                break;
            case MIDDLE_ID:
                vAll.setVisibility(View.GONE);
                vHigh.setVisibility(View.GONE);
                vMiddle.setVisibility(View.VISIBLE);
                vLow.setVisibility(View.GONE);
                vIcon.setVisibility(View.GONE);
                rank = "in";
                mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
                break;
            case LOW_ID:
                vAll.setVisibility(View.GONE);
                vHigh.setVisibility(View.GONE);
                vMiddle.setVisibility(View.GONE);
                vLow.setVisibility(View.VISIBLE);
                vIcon.setVisibility(View.GONE);
                rank = "rotten";
                mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
                break;
            case ICON_ID:
                vAll.setVisibility(View.GONE);
                vHigh.setVisibility(View.GONE);
                vMiddle.setVisibility(View.GONE);
                vLow.setVisibility(View.GONE);
                vIcon.setVisibility(View.VISIBLE);
                rank = "img";
                mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the load-more indicator and the refresh indicator when loading ends.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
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
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void callBack(Object o) { //接收商品评论数量
        // o must be an EvaluateNumBean, or this cast throws ClassCastException.
        EvaluateNumBean bean = (EvaluateNumBean) o;
        // Appending "" turns each count into a String for setText. If the counts are ints, passing
        // one alone would pick the resource-id overload of setText.
        tvAllNum.setText(bean.getAll_comment() + "");
        tvHighNum.setText(bean.getGood_comment() + "");
        tvMiddleNum.setText(bean.getIn_comment() + "");
        tvLowNum.setText(bean.getRotten_comment() + "");
        tvIconNum.setText(bean.getImg_comment() + "");
        // The list is requested only after the counts are shown, using the current rank and page.
        mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
    }

    @Override
    public void loadData() {
        // Requests with whatever rank and page are current, and nothing here resets page.
        mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");
    }

    @Override
    public void loadMore() {
        // Each successful load moves page forward, so repeated calls here fetch later pages of the
        // same rank.
        mPresenter.getGoodsEvaluateList(goodsId, rank, page_size + "", page + "");

    }
}
