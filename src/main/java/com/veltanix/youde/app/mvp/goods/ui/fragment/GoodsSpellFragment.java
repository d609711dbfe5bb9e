/*
 * Shows the details of a group-buy product from a single GoodsBean: an image banner, team and
 * original prices, stock, a countdown to the team deadline, and a list of open teams the user can
 * join. getInstance stores the outer ViewPager and the goods in fields and copies the goods into
 * the arguments. initData restores both when the fields are empty, sets up the scroll gesture and
 * then calls fillData to fill every view. A touch listener on the ScrollView moves the outer pager
 * to its second page when the user drags up at the bottom. Every countdown view bound in the team
 * list is collected so onDestroy can stop the ones still running.
 */
package com.veltanix.youde.app.mvp.goods.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.bannar.Banner;
import com.frame.library.bannar.Transformer;
import com.frame.library.bannar.listener.OnBannerListener;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.views.HourTimerView;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.views.GoodsBannerLoader;
import com.veltanix.youde.app.mvp.mine.model.entity.MySpellBean;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellProgressActivity;

import java.util.ArrayList;
import java.util.List;

//拼团商品详情
public class GoodsSpellFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View {
    /**
     * Outer pager hosting this fragment; it has no binding annotation, so it comes only from
     * getInstance or from the activity lookup in initData, and the touch listener moves it to
     * index 1.
     */
    ViewPager viewPager;
    @BindView(R.id.fragment_spell_goods_banner)
    Banner banner;
    @BindView(R.id.fragment_spell_goods_peoplenum_tv)
    TextView tvSpellNum;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.fragment_spell_goods_original_tv)
    TextView tvOriginal;
    @BindView(R.id.fragment_spell_goods_timerview)
    TimerView timerView;
    @BindView(R.id.fragment_spell_goods_name_tv)
    TextView tvGoodName;
    @BindView(R.id.fragment_spell_goods_stock_tv)
    TextView tvStock;
    @BindView(R.id.fragment_spell_goods_spellnum_tv)
    TextView tvAlreadySpellNum;
    @BindView(R.id.fragment_spell_goods_list_lv)
    ListView lvSpellList;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Sole source of displayed data; while it is null, fillData leaves all views at their layout
     * defaults.
     */
    private GoodsBean goodsBean;
    /**
     * Every call of bindData4View appends that row's countdown view, so the list grows with each
     * row bind.
     */
    private List<HourTimerView> hourTimerViews = new ArrayList<>();
    private AddressBean addressBean;

    /**
     * The pager and goods are stored in fields. A recreated fragment reads the goods from the
     * arguments and finds the pager in the activity.
     */
    public static GoodsSpellFragment getInstance(ViewPager viewPager, GoodsBean goodsBean, int id) {
        GoodsSpellFragment fragment = new GoodsSpellFragment();
        fragment.viewPager = viewPager;
        fragment.goodsBean = goodsBean;
        Bundle args = new Bundle();
        // The key must match the one read back in initData, and GoodsBean must be Serializable for
        // putSerializable to accept it.
        args.putSerializable("goodsBean", goodsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract view; inject() sets the presenter through
        // GoodsSpellFragment_MembersInjector.
        DaggerGoodsCompoment.builder().appComponent(appComponent).goodsModule(new GoodsModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_spell_goods, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // After recreation only the arguments survive, so both fields are null; the pager is then
        // found by id, which assumes the hosting activity contains activity_goods_vp.
        if (goodsBean == null && getArguments() != null) {
            goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
            viewPager = getActivity().findViewById(R.id.activity_goods_vp);
        }
        // setFlags replaces the paint's flags with the strike-through flag alone, so the original
        // price is drawn crossed out.
        tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Holds the Y of the last ACTION_DOWN; each move is compared against this point, not
            // against the previous move.
            float downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getY() < downY) {  //上拉
                        // 检查当前scrollview是否滑动到底部。
                        if (((scrollView.getChildAt(0).getHeight()) -
                                (scrollView.getHeight())) ==
                                (scrollView.getScrollY())
                                ) {
                            // The ScrollView is at its bottom when scrollY equals child height
                            // minus viewport height, e.g. content 2400, view 1600, scrollY 800,
                            // which switches to page index 1; any other scrollY leaves the page as
                            // it is.
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });

        // Runs after the restore step above, so fillData sees goods that were recovered from the
        // arguments.
        fillData();
    }

    /**
     * The contract callbacks below are left empty; the screen is drawn only from goodsBean, not
     * from presenter results.
     */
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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Lets the presenter open other screens through this fragment.
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object modle) {

    }

    private void fillData() {
        if (goodsBean != null) {
            tvGoodName.setText(goodsBean.getGoods_name());

            // The gallery list supplies the banner images, which GoodsBannerLoader loads; start()
            // at the end of the chain begins display once all options are set.
            banner.setImages(goodsBean.getGoods_gallery());
            banner.setImageLoader(new GoodsBannerLoader());

            // Each slide stays for 3000 ms before auto-play advances.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(7);
            banner.setBannerStyle(2);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A banner click only logs the tapped position.
                    Log.i("tag", "你点了第" + position + "张轮播图");
                }
            }).start();

            tvMoney.setText(goodsBean.getTeam().getTeam_price());
            tvIntegral.setText(goodsBean.getTeam().getTeam_score());
            // The original_price format string receives the warehouse price first and the shop
            // integral second.
            tvOriginal.setText(String.format(getResources().getString(R.string.original_price), goodsBean.getWarehouse_price(), goodsBean.getShop_integral()));
            tvStock.setText("库存：" + goodsBean.getRegion_number());
            tvSpellNum.setText(goodsBean.getTeam().getTeam_num() + "人团");
            tvAlreadySpellNum.setText(String.format(getResources().getString(R.string.already_spell_num), goodsBean.getTeam().getNumber()));
            // end_time is a string of seconds, converted to milliseconds, e.g. "90" becomes 90000;
            // a non-numeric string makes Long.parseLong throw NumberFormatException.
            timerView.setTime(0L, Long.parseLong(goodsBean.getTeam().getEnd_time()) * 1000L);
            timerView.hideTextView();

            // The adapter is set only when both the team and its log exist; otherwise the team
            // list stays empty.
            if (goodsBean.getTeam() != null && goodsBean.getTeam().getTeam_log() != null)
                lvSpellList.setAdapter(new QuickTypeAdapter<SpellDetialsBean.TeamLogBean>(getActivity(), goodsBean.getTeam().getTeam_log(), R.layout.item_goods_spell) {
                    @Override
                    public void bindData4View(ViewHolder holder, SpellDetialsBean.TeamLogBean data, int position, int itemViewType) {
                        // Shows the default head drawable until Glide has loaded the member's
                        // avatar.
                        GlideArms.with(GoodsSpellFragment.this.getActivity()).load(data.getHeaderimg()).placeholder(R.drawable.ic_default_head).into((ImageView) holder.getView(R.id.item_goods_spell_head_iv));
                        holder.setText(R.id.item_goods_spell_headname_tv, data.getUser_name());

                        TextView cahatime_tv = (TextView) holder.getView(R.id.item_goods_spell_surplus_tv);
                        // Html.fromHtml renders the count of missing members in red inside the
                        // sentence.
                        cahatime_tv.setText(Html.fromHtml("还差<font color='#fc2a2a'>" + data.getSurplus() + "人</font></br>"));

                        HourTimerView htv = (HourTimerView) holder.getView(R.id.item_goods_spell_surplustime_timer);
                        // Row end_time is in seconds; multiplying by 1000 gives the milliseconds
                        // the timer takes.
                        htv.setTime(data.getEnd_time() * 1000L);
                        // Kept so onDestroy can stop this timer.
                        hourTimerViews.add(htv);

                        holder.setLis(R.id.item_goods_spell_join_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                MySpellBean spellBean = new MySpellBean();
                                spellBean.setGoods_id("" + goodsBean.getGoods_id());
                                spellBean.setGoods_thumb(goodsBean.getGoods_thumb());
                                spellBean.setGoods_name(goodsBean.getGoods_name());
                                spellBean.setTeam_price(goodsBean.getTeam().getTeam_price());
                                spellBean.setTeam_integral(goodsBean.getTeam().getTeam_score());
                                spellBean.setTeam_price(goodsBean.getTeam().getTeam_score());
                                // Opens the join-progress screen with the whole goods and this
                                // row's team id, so the user joins that specific open team.
                                SpellProgressActivity.startActivityJoinSpell(GoodsSpellFragment.this.getActivity(), goodsBean, data.getTeam_id());


                            }
                        });
                    }
                });
        }
    }

    @OnClick(R.id.common_spell_rule_lookrule_tv)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.common_spell_rule_lookrule_tv:
                // Opens the rules page with the team's article URL and a fixed title; goodsBean
                // and its team must be set at this point.
                DescribeActivity.startActivity(getActivity(), goodsBean.getTeam().getArticle_url(), "拼团规则说明");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops each collected row countdown that is still running when the fragment is destroyed.
        for (HourTimerView timerView : hourTimerViews) {
            if (timerView.isRun()) {
                timerView.stop();
            }
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        // No RxPermissions instance is provided; callers receive null.
        return null;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
