/*
 * Shows one product's detail page inside a ViewPager page, with an HTML description in a WebView
 * and a list of name/value attributes, switched by two tab labels. A caller builds it with
 * getInstance, which keeps the ViewPager and the product on fields and also in the arguments
 * bundle. initData falls back to that bundle when the fields are empty, then fills both views.
 * Touch listeners on the WebView and the ScrollView share downY, and a downward swipe released
 * while the ScrollView is at its top moves the ViewPager back to page 0. OnClick toggles which
 * content is visible and recolors the two labels.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.L;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View {
    /**
     * Pager that hosts this fragment. getInstance sets it, or initData looks it up in the activity
     * by id when the fragment is recreated. The pull-down gesture moves it to page 0.
     */
    ViewPager viewPager;
    public int activityType;
    /**
     * Y of the last ACTION_DOWN, in the coordinates of whichever view reported it. Both touch
     * listeners write it, and the ScrollView's ACTION_UP check reads it.
     */
    private float downY;
    @BindView(R.id.fragment_goodsdetail_scrollview)
    ScrollView scrollView;
    @BindView(R.id.fragment_goodsdetail_webview)
    WebView webView;
    @BindView(R.id.fragemnt_goodsdetails_specification_lv)
    ListView lvSpecification;
    @BindView(R.id.fragemnt_goodsdetails_nodata_ll)
    View vNodata;
    @BindView(R.id.fragment_goodsdetial_detials_tv)
    TextView tvGoodsDetials;
    @BindView(R.id.fragment_goodsdetial_attr_tv)
    TextView tvGoodsAttr;
    private static final int GOODS_DETAILS = R.id.fragment_goodsdetial_detials_tv;
    private static final int GOODS_ATTR = R.id.fragment_goodsdetial_attr_tv;
    /**
     * Backing list of the attribute adapter, filled once in initData from the product's
     * attributes.
     */
    private List<GoodsBean.AttributeBean> beans = new ArrayList<>();
    private QuickTypeAdapter<GoodsBean.AttributeBean> adapter;
    /**
     * Product being shown. It is null after a system recreation until initData restores it from
     * the arguments.
     */
    private GoodsBean bean;

    /**
     * viewPager and bean must be non-null, because initData and the scroll listener use them
     * without checks. A recreated fragment reads bean from the arguments.
     */
    public static GoodsDetailFragment getInstance(ViewPager viewPager, GoodsBean bean, int activityType) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.viewPager = viewPager;
        fragment.activityType = activityType;
        fragment.bean = bean;
        // The arguments hold copies of bean and activityType. The ViewPager cannot be stored in a
        // Bundle, so initData finds it by id instead.
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("activityType", activityType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component with this fragment as the view passed to GoodsModule, then
        // injects this fragment.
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
        // The layout is inflated without a parent, so its root layout_ attributes are not applied
        // against any container here.
        return inflater.inflate(R.layout.fragment_goodsdetail, null);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fields are null only when the fragment was not built by getInstance. In that case
        // bean and activityType come from the arguments, and the pager comes from the activity's
        // layout.
        if (bean == null && getArguments() != null) {
            bean = (GoodsBean) getArguments().getSerializable("bean");
            activityType = getArguments().getInt("activityType");
            viewPager = getActivity().findViewById(R.id.activity_goods_vp);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置js可用

        // An empty or null desc_mobile shows the no-data view instead of a blank WebView.
        if (TextUtils.isEmpty(bean.getDesc_mobile())) {
            webView.setVisibility(View.GONE);
            vNodata.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            vNodata.setVisibility(View.GONE);
            // Loads the description as an HTML string in UTF-8. With a null base URL, the WebView
            // uses about:blank as its base.
            webView.loadDataWithBaseURL(null, bean.getDesc_mobile(), "text/html", "UTF-8", null);
        }
        // Records where a touch on the web content starts, because downY is shared with the
        // ScrollView listener that makes the decision on ACTION_UP.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        L.d("onTouch web---" + downY);
                        break;
                }
                // Returning true marks every event as consumed, so the WebView's own touch
                // handling does not receive them.
                return true;
            }
        });
        // Watches gestures on the outer scroll container. Only DOWN and UP matter, and MOVE passes
        // through unchanged.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        L.d("onTouch scrollView---" + downY);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                        // Counts as a pull-down when the finger lifts more than 10 px below where
                        // it went down and the page is scrolled to its top. For example, down at
                        // 200 and up at 211 qualifies.
                        if (event.getY() > downY + 10 && scrollView.getScrollY() == 0) {
                            viewPager.setCurrentItem(0);
                        }
                        break;

                }
                // Returning false leaves the events to the ScrollView, so normal scrolling still
                // happens alongside the pull-down check.
                return false;
            }
        });

        // A null or empty attribute list leaves beans empty, and the adapter then shows no rows.
        if (bean.getAttribute() != null && bean.getAttribute().size() > 0) {
            beans.addAll(bean.getAttribute());
        }
        // Each row shows one attribute's name and value using the item_attr layout.
        adapter = new QuickTypeAdapter<GoodsBean.AttributeBean>(getActivity(), beans, R.layout.item_attr) {
            @Override
            public void bindData4View(ViewHolder holder, GoodsBean.AttributeBean bean, int position, int viewtype) {
                holder.setText(R.id.item_attr_name_tv, bean.getName());
                holder.setText(R.id.item_attr_value_tv, bean.getValue());
            }
        };
        lvSpecification.setAdapter(adapter);
    }

    /**
     * Both tab labels route here, and the view id picks which tab to show.
     */
    @OnClick({GOODS_ATTR, GOODS_DETAILS})
    public void OnClick(View view) {
        switch (view.getId()) {
            case GOODS_ATTR:
                // Attribute tab: its label turns red, the details label turns black, and the
                // WebView is hidden.
                tvGoodsDetials.setTextColor(getResources().getColor(R.color.textcolor_black));
                tvGoodsAttr.setTextColor(getResources().getColor(R.color.red));
                webView.setVisibility(View.GONE);
                // Shows the no-data view instead of the list when the product has no attributes,
                // matching the empty check used for the description.
                if (bean.getAttribute() == null || bean.getAttribute().size() <= 0) {
                    vNodata.setVisibility(View.VISIBLE);
                    lvSpecification.setVisibility(View.GONE);
                } else {
                    vNodata.setVisibility(View.GONE);
                    lvSpecification.setVisibility(View.VISIBLE);
                }
                break;
            case GOODS_DETAILS:
                // Details tab: swaps the label colors back and hides the attribute list.
                tvGoodsDetials.setTextColor(getResources().getColor(R.color.red));
                tvGoodsAttr.setTextColor(getResources().getColor(R.color.textcolor_black));
                lvSpecification.setVisibility(View.GONE);
                if (TextUtils.isEmpty(bean.getDesc_mobile())) {
                    webView.setVisibility(View.GONE);
                    vNodata.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    vNodata.setVisibility(View.GONE);
                    // The description is loaded into the WebView again on every switch back to
                    // this tab.
                    webView.loadDataWithBaseURL(null, bean.getDesc_mobile(), "text/html", "UTF-8", null);
                }

                break;
        }
    }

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

    }

    @Override
    public void killMyself() {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void load(Object o) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
