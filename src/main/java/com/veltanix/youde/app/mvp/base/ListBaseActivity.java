package com.veltanix.youde.app.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;

/**
 * Paged list screen: pull-down asks for page 1 again through loadData(), load-more asks for the
 * next page through loadMore() while page <= total_page. Subclasses set page and total_page from
 * each response.
 */
public abstract class ListBaseActivity<P extends IPresenter> extends BaseActivity<P> implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.refreshLayout)
    protected RefreshLoadMoreLayout refreshLoadMoreLayout;
    protected int page_size = 10, page = 1, total_page = 0;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views are bound by now (onCreate has run).
        refreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        if (page <= total_page) {
            loadMore();
        } else {
            refreshLoadMoreLayout.stopLoadMore();
            ArmsUtils.makeText(this, "已经是最后一条");
        }
    }

    public abstract void loadData();

    public abstract void loadMore();
}
