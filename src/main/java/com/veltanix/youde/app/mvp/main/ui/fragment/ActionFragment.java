/*
 * Shows the activity list. After Dagger injects the presenter, initData sets the title, hides the
 * back button, attaches an empty adapter and asks the presenter for the list. The presenter
 * delivers the result through load, which passes it to the adapter.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.activities.ui.adapter.ActionRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActionFragment extends BaseFragment<ActionPresenter> implements ActionContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView ivBack;

    private List<ActivityBean> activityBeans;
    private ActionRecycleAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment to the module as the view. inject then sets mPresenter, which
        // initData calls.
        DaggerActionComponent
                .builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_action, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("活动");
        ivBack.setVisibility(View.GONE);
        // The adapter is attached before any data exists, and load fills it later.
        activityBeans = new ArrayList<ActivityBean>();
        adapter = new ActionRecycleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list arrives through load, not as a return value.
        mPresenter.activityList();
    }

    @Override
    public void load(Object obj) {
        // obj must be the List of ActivityBean that the presenter produced. The same reference is
        // kept and handed straight to the adapter.
        activityBeans=  (List<ActivityBean>)obj;
        adapter.setData(activityBeans);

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
    public void setData(@Nullable Object data) {

    }
}
