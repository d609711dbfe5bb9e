/*
 * Lists the flash-sale events, each row showing an image and a countdown, and opens
 * SeckillingItemListActivity for the tapped event. initData builds the adapter over an empty list
 * and asks the presenter for events. The events arrive through load and replace the whole list.
 * Each countdown bound to a row is remembered in timerViews, so onDestroy can stop the ones still
 * running.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;

import java.util.ArrayList;
import java.util.List;

public class SeckillingListActivity extends BaseActivity<ActionPresenter> implements ActionContract.View {
	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.title)
	TextView tvTitle;
	private QuickTypeAdapter<SeckillingListBean> adapter;
	/**
	 * Created in initData before the adapter, which is built over this exact list.
	 */
	private List<SeckillingListBean> seckillingListBeans;
	/**
	 * Every TimerView the adapter binds is added here, and nothing removes it before onDestroy.
	 */
	private List<TimerView> timerViews = new ArrayList<>();

	private static final int LV_ID = R.id.listView;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.common_listview;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerActionComponent.builder().appComponent(appComponent).actionModule(new ActionModule(this)).build().inject(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		tvTitle.setText("秒杀活动");
		seckillingListBeans = new ArrayList<>();
		listView.setBackgroundColor(getResources().getColor(R.color.white));
		adapter = new QuickTypeAdapter<SeckillingListBean>(getActivity(), seckillingListBeans, R.layout.item_home_seckilling) {
			@Override
			public void bindData4View(ViewHolder holder, SeckillingListBean listBean, int positionGroup, int buttonItemPosition) {
				GlideArms.with(SeckillingListActivity.this.getActivity()).load(listBean.getThumb()).placeholder(R.drawable.no_banner).into((ImageView) holder.getView(R.id.item_home_seckilling_iv));
				TimerView timerView = (TimerView) holder.getView(R.id.item_home_seckilling_timeview);
				// Begin and end arrive as decimal strings of seconds. Parsing them to long before
				// multiplying keeps the millisecond value in long range, e.g. "90" becomes 90000.
				timerView.setTime(Long.parseLong(listBean.getBegin_time()) * 1000, Long.parseLong(listBean.getEnd_time()) * 1000);
				timerViews.add(timerView);
			}
		};
		listView.setAdapter(adapter);
		mPresenter.getSeckillingList();
	}

	@Override
	public void load(Object data) {
		// Each reply replaces the list; a null reply leaves it empty, and the view still redraws.
		seckillingListBeans.clear();
		if (data != null) {
			seckillingListBeans.addAll((List<SeckillingListBean>) data);
		}
		adapter.notifyDataSetChanged();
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
	protected void onDestroy() {
		super.onDestroy();
		// Stops each countdown that is still running when the screen closes.
		for (TimerView timerView : timerViews) {
			if (timerView != null && timerView.isRun()) {
				timerView.stop();
			}
		}
	}

	@OnClick({R.id.back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	@OnItemClick({LV_ID})
	public void OnItemClick(int position) {
		// The position indexes seckillingListBeans directly, and the event's id becomes the next
		// screen's "id" extra.
		SeckillingItemListActivity.startActivity(getActivity(), seckillingListBeans.get(position).getId());
	}

	@Override
	public Activity getActivity() {
		return this;
	}
}
