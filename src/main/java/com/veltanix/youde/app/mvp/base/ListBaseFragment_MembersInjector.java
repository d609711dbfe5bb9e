package com.veltanix.youde.app.mvp.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

/**
 * The presenter field is the one ListBaseFragment inherits from BaseFragment.
 */
public final class ListBaseFragment_MembersInjector {

    private ListBaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(ListBaseFragment<P> instance, P mPresenter) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
