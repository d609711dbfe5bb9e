/*
 * Shows the goods in one flash-sale event: a horizontal strip of time slots above a paged list of
 * goods, with a countdown for the chosen slot. initData reads the event id, builds both adapters,
 * then asks the presenter for the slots. Its callback picks the first slot, sets the countdown and
 * requests the first page of goods. The presenter hands each page back through load, which fills
 * the list and advances page. Tapping a slot restarts paging for that slot, and timerShowId holds
 * the slot that loadData and loadMore keep fetching.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.widget.HorizontalListView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.ExtraConfig;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.TimeLineBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.base.ListBaseActivity;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class SeckillingItemListActivity extends ListBaseActivity<ActionPresenter> implements ActionContract.View, ExtraConfig {

	@BindView(R.id.title)
	TextView tvTitle;
	@BindView(R.id.activity_seckillinglist_timerview)
	TimerView timerView;
	@BindView(R.id.back)
	ImageView ivBack;
	@BindView(R.id.activity_seckillinglist_lv)
	ListView listView;
	@BindView(R.id.activity_seckillinglist_hlv)
	HorizontalListView horizontalListView;
	/**
	 * Event id from the launching intent's "id" extra; it is sent with every presenter request.
	 */
	private String id;
	private QuickTypeAdapter<SeckillingBean> adapter;
	private QuickTypeAdapter<TimeLineBean> horizontalAdapter;
	/**
	 * Id of the selected time slot. It stays null until the slot request returns a non-empty list,
	 * and loadData and loadMore send whatever it holds.
	 */
	private String timerShowId;

	/**
	 * Position in the time strip drawn at 16sp in bold. It starts at 0 to match the first slot
	 * chosen when the slots arrive.
	 */
	private int currentItem = 0;
	/**
	 * The adapters are built over these exact list objects, so the lists are filled in place and
	 * followed by notifyDataSetChanged instead of being replaced.
	 */
	private List<SeckillingBean> seckillingGoodsBean = new ArrayList<>();
	private List<TimeLineBean> timeLineBeans = new ArrayList<TimeLineBean>();

	/**
	 * Constant copies of view ids, so they can serve as annotation values and switch labels.
	 */
	private static final int BACK_ID = R.id.back;
	private static final int SECKILLING_LV_ID = R.id.activity_seckillinglist_lv;
	private static final int TIMELINE_HLV_ID = R.id.activity_seckillinglist_hlv;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_seckillinglist;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerActionComponent.builder().appComponent(appComponent).actionModule(new ActionModule(this)).build().inject(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// This is null if the activity was opened without the extra; the static startActivity
		// below always sets it.
		id = getIntent().getStringExtra("id");
		ivBack.setImageResource(R.drawable.ic_back_white);
		tvTitle.setText(getResources().getString(R.string.seckilling));
		tvTitle.setTextColor(getResources().getColor(R.color.white));
		adapter = new QuickTypeAdapter<SeckillingBean>(this, seckillingGoodsBean, R.layout.item_seckilling) {
			@Override
			public void bindData4View(ViewHolder holder, SeckillingBean dataList, int positionGroup, int buttonItemPosition) {
				GlideArms.with(SeckillingItemListActivity.this.getActivity()).load(dataList.getGoods_thumb()).into((ImageView) holder.getView(R.id.item_seckilling_icon_iv));
				TextView tvOriginal = (TextView) holder.getView(R.id.common_money_original_tv);//原价
				tvOriginal.setVisibility(View.VISIBLE);
				tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
				((TextView) holder.getView(R.id.item_seckilling_soldnum_tv)).setText(Html.fromHtml("已售<font color='#c8aa5a'>868</font>件"));
				holder.setText(R.id.item_seckilling_limit_tv, String.format(SeckillingItemListActivity.this.getResources().getString(R.string.surplus), dataList.getSec_num()));
				holder.setText(R.id.item_seckilling_name_tv, dataList.getGoods_name());
				holder.setText(R.id.common_money_tv, dataList.getSec_price());
				holder.setText(R.id.common_money_integral_tv, dataList.getSec_integral());
				holder.setText(R.id.item_seckilling_soldnum_tv, "已售" + dataList.getSales_volume() + "件");//已售
				ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_seckilling_prograssbar);
				// Percent is parsed as a whole number, so "45" fills 45 units of the bar; a null
				// or empty value shows 0.
				progressBar.setProgress(!TextUtils.isEmpty(dataList.getPercent()) ? Integer.parseInt(dataList.getPercent()) : 0);//进度
				tvOriginal.setText("¥" + dataList.getShop_price() + "+" + dataList.getShop_integral() + "积分");//原价
				// Begin and end times are in seconds and are scaled to milliseconds before they
				// are compared with the clock, e.g. begin_time 1500 becomes 1,500,000 ms. The
				// button shows the not-started label before the start, the ended label after the
				// end, and the go-buy label in between, with a gray or red background.
				if (System.currentTimeMillis() < dataList.getBegin_time() * 1000L) {
					holder.setText(R.id.item_seckilling_go_tv, "即将开始");
					holder.setBg(R.id.item_seckilling_go_tv, R.drawable.gray_bg_round);
				} else if (System.currentTimeMillis() > dataList.getEnd_time() * 1000L) {
					holder.setText(R.id.item_seckilling_go_tv, "已结束");
					holder.setBg(R.id.item_seckilling_go_tv, R.drawable.gray_bg_round);
				} else {
					holder.setBg(R.id.item_seckilling_go_tv, R.drawable.red_bg_round);
					holder.setText(R.id.item_seckilling_go_tv, "去抢购");
				}
				// The listener reads the label back from the view, so only a row whose button
				// currently shows the go-buy text opens GoodsActivity for that item, passing 4.
				holder.setLis(R.id.item_seckilling_go_tv, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (((TextView) holder.getView(R.id.item_seckilling_go_tv)).getText().toString().equals("去抢购")) {
							GoodsActivity.startActivity(SeckillingItemListActivity.this.getActivity(), dataList, 4);
						}
					}
				});//去抢购
			}
		};
		// In the time-strip adapter, the slot at currentItem gets 16sp fake-bold text and all
		// other slots get 14sp plain text. Redrawing after currentItem changes therefore moves the
		// highlight.
		horizontalAdapter = new QuickTypeAdapter<TimeLineBean>(this, timeLineBeans, R.layout.item_timeline) {
			@Override
			public void bindData4View(ViewHolder holder, TimeLineBean timeLineBean, int positonGroup, int buttonItemPosition) {
				TextView time = (TextView) holder.getView(R.id.item_timeline_time_tv);
				TextView describe = (TextView) holder.getView(R.id.item_timeline_describe_tv);
				describe.setText(timeLineBean.getStatus_text());
				time.setText(timeLineBean.getName());
				if (timeLineBean != null) {
					if (buttonItemPosition == currentItem) {
						time.setTextSize(16);
						time.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //加粗
						describe.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //加粗
					} else {
						time.setTextSize(14);
						time.getPaint().setFakeBoldText(false);
						describe.getPaint().setFakeBoldText(false);
					}
				}
			}
		};
		listView.setAdapter(adapter);
		horizontalListView.setAdapter(horizontalAdapter);
		// Slots must arrive before any goods request, because the goods call needs a slot id. On a
		// null or empty list nothing is requested and the goods list stays empty.
		mPresenter.seckillingTopTime(id, new RequestCallBack() {
			@Override
			public void callBack(Object data) {
				// The list is cleared even when the reply is empty, so old slots never stay on
				// screen.
				timeLineBeans.clear();
				List<TimeLineBean> list = (List<TimeLineBean>) data;
				if (list != null && list.size() > 0) {
					timeLineBeans.addAll(list);
					horizontalAdapter.notifyDataSetChanged();
					// The first slot becomes the selected one: its seconds are scaled to
					// milliseconds for the countdown, and its id is kept for later paging.
					timerView.setTime(timeLineBeans.get(0).getBegin_time() * 1000L, timeLineBeans.get(0).getEnd_time() * 1000L);
					timerShowId = timeLineBeans.get(0).getId();
					mPresenter.getTimeSeckillingInfo(id, timerShowId, page + "", page_size + "");
				}
			}
		});
	}

	@Override
	public void load(Object data) {
		// On page 1 the list is replaced rather than extended; OnItemClick resets page to 1 before
		// it requests.
		if (page == 1) {
			seckillingGoodsBean.clear();
		}
		if (data != null) {
			ListBean listBean = (ListBean) data;
			seckillingGoodsBean.addAll(listBean.getList());
			// The next page comes from the page the server echoed in its filter, so a reply for
			// page 2 sets page to 3; total_page records the page count.
			page = listBean.getFilter().getPage() + 1;
			total_page = listBean.getPage_count();
		}
		// This runs even when data is null, so a cleared first page still redraws as empty.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// Ends both the load-more and the refresh spinners, whichever one started the request.
		refreshLoadMoreLayout.stopLoadMore();
		refreshLoadMoreLayout.stopRefresh();
	}

	@Override
	public void showMessage(@NonNull String message) {

	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		startActivity(intent);
	}

	@Override
	public void killMyself() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a countdown that is still running is stopped; a null view is skipped.
		if (timerView != null && timerView.isRun()) {
			timerView.stop();
		}
	}

	@OnClick({BACK_ID})
	public void onClick(View view) {
		switch (view.getId()) {
			case BACK_ID:
				finish();
		}
	}

	//秒杀时间
	@OnItemClick({TIMELINE_HLV_ID})
	public void OnItemClick(int position) {
		// Selecting a slot moves the highlight and restarts at page 1, so load replaces the list.
		// It then points paging at the new slot, resets the countdown to that slot's window and
		// fetches its first page. The position indexes timeLineBeans directly.
		currentItem = position;
		horizontalAdapter.notifyDataSetChanged();
		page = 1;
		timerShowId = timeLineBeans.get(position).getId();
		timerView.setTime(timeLineBeans.get(position).getBegin_time() * 1000L, timeLineBeans.get(position).getEnd_time() * 1000L);
		mPresenter.getTimeSeckillingInfo(id, timerShowId, page + "", page_size + "");
	}

	/**
	 * Entry point used by SeckillingListActivity; the id goes into the "id" extra that initData
	 * reads.
	 */
	public static void startActivity(Activity mActivity, String id) {
		Intent intent = new Intent(mActivity, SeckillingItemListActivity.class);
		intent.putExtra("id", id);
		mActivity.startActivity(intent);
	}

	@Override
	public void loadData() {
		// Refresh and load-more send the same request with the current page and slot; load uses
		// page to decide whether to replace or append.
		mPresenter.getTimeSeckillingInfo(id, timerShowId, page + "", page_size + "");
	}

	@Override
	public void loadMore() {
		mPresenter.getTimeSeckillingInfo(id, timerShowId, page + "", page_size + "");
	}

	@Override
	public Activity getActivity() {
		return this;
	}
}
