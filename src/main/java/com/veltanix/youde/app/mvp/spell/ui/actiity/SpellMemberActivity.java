/*
 * Lists the members of one group, identified by the "id" string extra in the launching intent.
 * initData builds an adapter over spellMemberBeans, binds it to the list view and asks the
 * presenter's spellMember for that id. The presenter passes the result to load, which replaces the
 * whole list each time, with no paging. Each row shows an avatar and a user name. The back button
 * finishes the screen.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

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

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.di.component.DaggerSpellComponent;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellMemberBean;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpellMemberActivity extends BaseActivity<SpellPresenter> implements SpellContact.View {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView tvTitle;


    private QuickTypeAdapter<SpellMemberBean> adapter;
    /**
     * The adapter's backing list, changed in place by load.
     */
    private List<SpellMemberBean> spellMemberBeans = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpellComponent.builder().appComponent(appComponent).spellModule(new SpellModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("拼团成员");
        // The adapter keeps a reference to spellMemberBeans, so rows change only after that list
        // is edited and notifyDataSetChanged is called.
        adapter = new QuickTypeAdapter<SpellMemberBean>(getActivity(), spellMemberBeans, R.layout.item_spellmember) {
            @Override
            public void bindData4View(ViewHolder holder, SpellMemberBean data, int pos, int type) {
                // The default head image is shown when the avatar fails to load.
                GlideArms.with(getActivity()).load(data.getHeaderimg()).error(R.drawable.ic_default_head).into((ImageView) holder.getView(R.id.item_spellmember_iv));
                holder.setText(R.id.item_spellmember_nickname_tv, data.getUser_name());
            }
        };
        listView.setAdapter(adapter);
        // If the intent carries no "id" extra, getStringExtra returns null, and that null is
        // passed on to the presenter.
        String t_id = getIntent().getStringExtra("id");
        mPresenter.spellMember(t_id);
    }

    @Override
    public void load(Object data) {
        // Every result replaces the previous rows, and null data leaves the list empty.
        spellMemberBeans.clear();
        if (data != null)
            spellMemberBeans.addAll((Collection<? extends SpellMemberBean>) data);
        adapter.notifyDataSetChanged();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.back})
    public void onClick(View v) {
        // Bound to the back view. finish() closes this screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
