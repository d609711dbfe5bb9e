/*
 * Shows the user's delivery addresses in a list, and lets a row be returned to the caller,
 * attached to a prize, made the default, edited or deleted. The int extra "from" picks the mode.
 * Dagger injects the presenter in setupActivityComponent. initView reads the intent extras and
 * returns the layout, and initData builds the adapter over addressBeans. onResume asks the
 * presenter for the list, and the presenter delivers it to load, which replaces or extends
 * addressBeans. Each row action calls the presenter with a RequestCallBack, whose callBack updates
 * the list or finishes the activity with a result.
 */
package com.veltanix.youde.app.mvp.address.ui.actiity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.di.component.DaggerAddressComponent;
import com.veltanix.youde.app.mvp.address.di.module.AddressModule;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.presenter.AddressPresenter;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 *
 */
public class AddressListActivity extends BaseActivity<AddressPresenter> implements AddressContact.View {

    @BindView(R.id.activity_address_lv)
    ListView listView;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * The adapter's backing list; load and the delete callback change it in place and then call
     * notifyDataSetChanged.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();
    private QuickTypeAdapter<AddressBean> adapter;
    /**
     * Mode from the "from" extra, 0 when absent: 1 shows the default checkbox driven by
     * getIscheck, and 2 sends a tapped row to setAddressForMyPrize instead of returning it.
     */
    private int from = 0;
    private AddressBean addressBean;
    private SVProgressHUD svProgressHUD;

    /**
     * Both are sent as decimal strings, e.g. "15" and "1"; load clears the list only when page is
     * 1.
     */
    private int pageSize = 15;
    private int page = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before mPresenter is used; AddressModule receives this activity as the
        // contract's view.
        DaggerAddressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Read here because initView runs before initData, and the adapter's bind code depends on
        // from.
        from = getIntent().getIntExtra("from", 0);
        addressBean = (AddressBean) getIntent().getSerializableExtra("data");
        return R.layout.activity_address; //这个方法是必须的,框架要求你返回一个布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("收货地址");
        // Each row inflates item_address; bindData4View fills the row and reattaches all listeners
        // on every bind.
        adapter = new QuickTypeAdapter<AddressBean>(getActivity(), addressBeans, R.layout.item_address) {
            @Override
            public void bindData4View(ViewHolder holder, AddressBean data, int position, int viewType) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.item_address_cb);
                CheckBox defaultCb = (CheckBox) holder.getView(R.id.item_address_default_cb);
                // The select box mirrors isSelect, while the default box and its label show only
                // when is_defalut equals 1.
                checkBox.setChecked(data.isSelect());
                defaultCb.setChecked(data.getIs_defalut() == 1);
                holder.setVisibility(R.id.item_address_default_tv, data.getIs_defalut() == 1 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.item_address_name_tv, "姓名：" + data.getConsignee() + " " + data.getMobile());
                holder.setText(R.id.item_address_info_tv, "地址：" + data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());

                // In mode 1 the select box and default label are hidden, and the default box
                // follows getIscheck, overriding the is_defalut value set above.
                if (from == 1) {
                    checkBox.setVisibility(View.GONE);
                    holder.setVisibility(R.id.item_address_default_tv, View.GONE);
                    holder.setVisibility(R.id.item_address_default_cb, View.VISIBLE);
                    if (data.getIscheck() == 1) {
                        defaultCb.setChecked(true);
                    } else {
                        defaultCb.setChecked(false);
                    }
                }


                // Listeners are reset on every bind because row views are reused, so each one
                // captures the row's current item.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In mode 2 the address id goes to the presenter with the "id" extra, and
                        // the activity finishes with RESULT_OK only after the callback fires; the
                        // return skips the normal result path.
                        if (from == 2) {
                            String id = getIntent().getStringExtra("id");
                            mPresenter.setAddressForMyPrize(id, data.getAddress_id(), new RequestCallBack() {
                                @Override
                                public void callBack(Object t) {
                                    Intent intent = getIntent();
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            });
                            return;
                        }
                        // Otherwise the tapped address goes back under "data" in the launching
                        // intent, reused as the result intent.
                        Intent intent = getIntent();
                        intent.putExtra("data", data);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });

                defaultCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.modifyDefaultAddressInfo(data.getAddress_id(), new RequestCallBack() {
                            @Override
                            public void callBack(Object t) {
                                // Only a response code of 0 triggers a reload of page 1, so the
                                // default flags on screen come from the server.
                                if (((BaseResponse) t).getCode() == 0) {
                                    page = 1;
                                    mPresenter.getAddressList("" + pageSize, "" + page);
                                }
                            }
                        });
                        // Runs at once, before the request finishes, and rebinds rows from the
                        // unchanged data, so the tapped box returns to its bound state until the
                        // reload arrives.
                        adapter.notifyDataSetChanged();
                    }
                });


                holder.setLis(R.id.item_address_edit_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddreassEditActivity.startActivity(getActivity(), data);
                    }
                });

                holder.setLis(R.id.item_address_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteAddressInfo(data.getAddress_id(), new RequestCallBack() {
                            @Override
                            public void callBack(Object t) {
                                // List.remove(Object) drops the first element equal to this row's
                                // bean, and only after the server call calls back.
                                addressBeans.remove(data);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after returning from the edit screen, so edits and additions
        // appear without an explicit result.
        mPresenter.getAddressList("" + pageSize, "" + page);
    }


    @Override
    public void load(Object o) {
        // Expects a ListBean, so the cast fails on any other object.
        ListBean bean = (ListBean) o;
        // Clearing on page 1 makes a reload replace the rows instead of appending duplicates.
        if (page == 1) {
            addressBeans.clear();
        }
        addressBeans.addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Created lazily once and reused on later loading calls.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a shown HUD, so hideLoading before showLoading does nothing.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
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

    @OnClick({R.id.back, R.id.activity_address_add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_address_add_tv:
                // Opens the edit screen with no address bean, unlike the per-row edit action,
                // which passes its row's bean.
                AddreassEditActivity.startActivity(getActivity(), null);
                break;
        }
    }

    @Override
    public Activity getActivity() {
        // Supplies this activity as the context for the adapter and the progress HUD.
        return this;
    }
}
