/*
 * A fragment base for paged lists. Once its view is bound, it registers itself as the refresh
 * layout's callback. A pull-down resets page to 1 and calls loadData. A load-more calls loadMore
 * only while page has not passed total_page; otherwise it ends the load-more and shows a toast.
 * Subclasses implement both loads and keep page and total_page current.
 */
package com.veltanix.youde.app.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;

/**
 * Paged list fragment, same paging as ListBaseActivity.
 */
public abstract class ListBaseFragment<P extends IPresenter> extends BaseFragment<P> implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.refreshLayout)
    protected RefreshLoadMoreLayout refreshLoadMoreLayout;
    /**
     * total_page starts at 0, so a load-more before any response has set it takes the toast
     * branch, because 1 <= 0 is false.
     */
    protected int page_size = 10, page = 1, total_page = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is created and bound by now.
        refreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this));
    }

    @Override
    public void onRefresh() {
        // Reset before loadData so the reload sees page 1.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // With total_page 3, a page of 3 still calls loadMore, while a page of 4 stops.
        if (page <= total_page) {
            loadMore();
        } else {
            // Ends the layout's load-more here, since no loadMore call follows in this branch.
            refreshLoadMoreLayout.stopLoadMore();
            ArmsUtils.makeText(getActivity(), "已经是最后一条");
        }
    }

    public abstract void loadData();

    public abstract void loadMore();
}
