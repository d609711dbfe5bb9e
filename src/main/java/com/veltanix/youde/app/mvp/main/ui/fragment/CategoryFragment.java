/*
 * Two-level goods category screen: a ListView of top-level categories beside a GridView showing
 * the sub-categories of one of them. initData asks the presenter for the categories, and load
 * copies them into the two backing lists and builds both adapters. Tapping a top-level row moves
 * the selection flag and refills the sub-category list, and tapping a grid cell opens the goods
 * list for that sub-category. The adapters read the same lists that load and the click handler
 * change, so those lists are cleared and refilled rather than replaced.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsCatogeryBean;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.fragment_category_lv)
    ListView listView;//一级目录
    @BindView(R.id.fragment_category_gv)
    GridView gridView;//二级目录
    @BindView(R.id.back)
    ImageView ivBack;//返回按钮

    /**
     * Backing list of adapterOne. Each bean's isSelect flag decides how its row is highlighted.
     */
    private ArrayList<GoodsCatogeryBean> levelOneBeansOne = new ArrayList<GoodsCatogeryBean>();//一级目录数据源
    private ArrayList<Boolean> levelOneIsselect = new ArrayList<>();

    /**
     * Backing list of adapterTwo. It always holds the children of a single top-level category.
     */
    private ArrayList<GoodsCatogeryBean.SubTitleBean> levelOneBeansTwo = new ArrayList<GoodsCatogeryBean.SubTitleBean>();//二级目录数据源
    private QuickTypeAdapter<GoodsCatogeryBean> adapterOne;
    private QuickTypeAdapter<GoodsCatogeryBean.SubTitleBean> adapterTwo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivBack.setVisibility(View.GONE);

        // The categories come back through load.
        mPresenter.getCategoryInfo();

    }

    @Override
    public void load(Object obj) {
        // Clearing and refilling keeps the list objects the adapters read. Every load still builds
        // both adapters again.
        levelOneBeansOne.clear();
        levelOneBeansTwo.clear();

        // obj must be an ArrayList of GoodsCatogeryBean.
        levelOneBeansOne.addAll((ArrayList<GoodsCatogeryBean>) obj);
        // Covers an empty result or a first category with no children, and in either case the grid
        // stays empty. The grid starts with the first category's children, but no isSelect flag is
        // set here, so the highlight follows whatever flags the beans already carry.
        if(!levelOneBeansOne.isEmpty() && levelOneBeansOne.get(0).getList()!=null) {
            levelOneBeansTwo.addAll(levelOneBeansOne.get(0).getList());// 默认显示第一个一级目录的二级目录
        }
        adapterOne = new QuickTypeAdapter<GoodsCatogeryBean>(getActivity(), levelOneBeansOne, R.layout.item_onelevel) {
            @Override
            public void bindData4View(com.frame.library.commonadapter.ViewHolder holder, GoodsCatogeryBean item, int position, int index) {
                TextView tv = (TextView) holder.getView(R.id.item_onelevel_tv);
                holder.setText(R.id.item_onelevel_tv,item.getCat_name().trim());
                // A selected row gets a white background, the marker line and black 14dip text.
                // Any other row gets a gray background, no line and gray 12dip text. Both branches
                // set every property because rows are reused.
                if (item.isSelect() ) {
                    holder.setVisibility(R.id.item_onelevel_line_v,View.VISIBLE);
                    holder.getParentView().setBackgroundColor(
                            getResources().getColor(R.color.white));
                    tv.setTextColor(getResources().getColor(R.color.textcolor_black));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                } else {

                    holder.setVisibility(R.id.item_onelevel_line_v,View.GONE);
                    holder.getParentView().setBackgroundColor(
                            getResources().getColor(R.color.bg_gray));
                    tv.setTextColor(getResources().getColor(R.color.textcolor_gray));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                }
            }
        };
        listView.setAdapter(adapterOne);

        adapterTwo = new QuickTypeAdapter<GoodsCatogeryBean.SubTitleBean>(getActivity(), levelOneBeansTwo, R.layout.item_categorytwo) {
            @Override
            public void bindData4View(com.frame.library.commonadapter.ViewHolder holder, final GoodsCatogeryBean.SubTitleBean item, int position, int index) {

                TextView tv = (TextView) holder.getView(R.id.category_item_tv);
                tv.setText(item.getCat_name());
                // Shows the default head drawable when the thumbnail fails to load.
                GlideArms.with(getActivity())
                        .load(item.getGoods_thumb())
                        .error(R.drawable.ic_default_head)
                        .into((ImageView) holder.getView(R.id.category_item_iv));
                // The listener is replaced on each bind, so a reused cell opens the category it
                // now shows.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsListActivity.startActivity(getActivity(),item.getCat_id());
                    }
                });
            }
        };
        gridView.setAdapter(adapterTwo);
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
        // Starts the intent from this fragment.
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @OnItemClick(R.id.fragment_category_lv)
    public void onItemClickForOnelevel(int position,long id){
        // 点击后，先判断是否已经选中
        if( !levelOneBeansOne.get(position).isSelect()){// 只有未选中的，才需要刷新二级目录
            for (int i = 0; i < levelOneBeansOne.size(); i++) {
                GoodsCatogeryBean onelevel= levelOneBeansOne.get(i);
                if (i == position) {// 点哪个 哪个标记
                    onelevel.setSelect(true);
                } else {
                    onelevel.setSelect(false);
                }
                levelOneBeansOne.set(i,onelevel);
            }
            // Refills in place so adapterTwo sees the change. A tapped category whose child list
            // is null leaves the grid empty.
            levelOneBeansTwo.clear();
                    if(levelOneBeansOne.get(position).getList()!=null) {
                        levelOneBeansTwo.addAll(levelOneBeansOne.get(position).getList());
                    }
            // Both adapters redraw: the list for the moved highlight and the grid for the new
            // children.
            adapterOne.notifyDataSetChanged();
            adapterTwo.notifyDataSetChanged();// 再刷新GridView
        }
    }

    @OnClick(R.id.search_title_keyword_tv)
    public void OnClick(View view){
        // Only the search title is bound to this handler, and it opens the search screen.
        if(view.getId()==R.id.search_title_keyword_tv){
            SearchActivity.startActivity(getActivity());
        }
    }
}
