/*
 * Shows one announcement's title and HTML body. It can be opened two ways through the static
 * startActivity overloads. With an "id" extra, initData asks the presenter to fetch the article,
 * and the result arrives in load. With a serialized AnnountcementBean.Item under "data", the views
 * are filled at once without any request. setupActivityComponent builds the Dagger component with
 * this activity as the ActionContract.View, and that is how mPresenter is set for initData to use.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;

public class AnnouncementActivity extends BaseActivity<ActionPresenter> implements ActionContract.View{
    @BindView(R.id.activity_announcement_detail_content_tv)
    TextView tvContent;
    @BindView(R.id.title)
    TextView tvTitle;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent.builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_announcement_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The id path wins: when id is non-empty, any "data" extra is ignored. TextUtils.isEmpty
        // treats both null and "" as missing.
        String id =getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)){
            mPresenter.getAnnouncementContent(id);
        }else {
            // If neither extra was supplied, item is null and the views keep whatever the layout
            // defines.
            AnnountcementBean.Item item = (AnnountcementBean.Item) getIntent().getSerializableExtra("data");
            if (item != null) {
                tvTitle.setText(item.getTitle());
                // Html.fromHtml turns the content's markup into styled text, so tags are rendered
                // rather than shown literally.
                tvContent.setText(Html.fromHtml(item.getContent()));
            }
        }

    }

    /**
     * The loading, message, launch and kill callbacks of the view contract are left empty here, so
     * presenter calls to them change nothing on this screen.
     */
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

    /**
     * Receives the presenter's result, the AnnountcementBean of the article; null leaves the views
     * unchanged.
     */
    @Override
    public void load(Object obj) {
        // Anything other than an AnnountcementBean passed in makes this cast throw
        // ClassCastException.
        AnnountcementBean item = (AnnountcementBean) obj;
        if (item != null) {
            tvTitle.setText(item.getTitle());
            tvContent.setText(Html.fromHtml(item.getContent()));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Only the back view is wired to this handler, so it finishes without checking the view id.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
       finish();
    }

    /**
     * Used by the list screen: the item travels as a Serializable extra and is read back with
     * getSerializableExtra in initData, so no request is made.
     */
    public static void startActivity(Context context,AnnountcementBean.Item item){
        Intent intent = new Intent(context,AnnouncementActivity.class);
        intent.putExtra("data",item);
        context.startActivity(intent);
    }
    /**
     * Sends only the id, which makes initData fetch the content through the presenter.
     */
    public static void startActivity(Context context,String id){
        Intent intent = new Intent(context,AnnouncementActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
