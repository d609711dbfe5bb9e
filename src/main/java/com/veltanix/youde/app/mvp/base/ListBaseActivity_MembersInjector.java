package com.veltanix.youde.app.mvp.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

/**
 * The presenter field is the one ListBaseActivity inherits from BaseActivity.
 */
public final class ListBaseActivity_MembersInjector {

    private ListBaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(ListBaseActivity<P> instance, P mPresenter) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
