/*
 * Two intent extras, "from" and "data", are set by the two static starters. "from" picks the case
 * and seeds the title, while "data" holds either a full URL or an item id. In the treasure-hunt
 * case, the id and the user_id and token stored in SPUtils are appended to StaticValue.dbqbUrl;
 * any other "from" loads data as given. JavaScript is enabled and the client is set before the
 * page is loaded. The presenter is injected through DaggerMainComponent, and the MainContract view
 * callbacks shown here are empty.
 */
package com.veltanix.youde.app.mvp.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.main.contract.MainContract;
import com.veltanix.youde.app.mvp.main.di.component.DaggerMainComponent;
import com.veltanix.youde.app.mvp.main.di.module.MainModule;
import com.veltanix.youde.app.mvp.main.presenter.MainPresenter;

/**
 * Web page in the X5 WebView: the customer-service chat (kefuEnter) or a treasure-hunt item
 * (startActivity with "夺宝奇兵"). The title is the "from" extra until the page names its own.
 */
public class WebViewAcivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.activity_common_webview_v)
    WebView mWebView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_common_webview_title_v)
    View vTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Each call builds a new component whose MainModule holds this activity as the view.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String from = getIntent().getStringExtra("from");
        String data = getIntent().getStringExtra("data");
        tvTitle.setText(from);
        String url;
        // The literal is compared first, so a missing "from" extra (null) takes the else branch
        // instead of throwing.
        if ("夺宝奇兵".equals(from)) {
            // With data "15", this appends "&id=15&user_id=" plus the stored user_id and "&token="
            // plus the stored token. Because the parameters start with "&", dbqbUrl must already
            // contain a query.
            url = StaticValue.dbqbUrl + "&id=" + data + "&user_id=" + SPUtils.get(this, "user_id", "").toString() + "&token=" + SPUtils.get(this, "token", "").toString();
        } else {
            // Covers kefuEnter's "在线客服" case and any other type: data is loaded unchanged as the
            // URL.
            url = data;
        }
        WebSettings webSetting = mWebView.getSettings();
        // Enabled before loadUrl, so the first page already runs with JavaScript.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Set before loadUrl so that the first page's finish also updates the title.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the page has no title, the "from" text stays.
                if (null != view && null != view.getTitle()) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back view is wired to this method, and it closes the screen.
        if (view.getId() == R.id.back) {
            finish();
        }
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

    /**
     * 客服
     */
    public static void kefuEnter(Activity activity, String url) {
        // "在线客服" does not match the treasure-hunt type, so initData loads url unchanged.
        Intent intent = new Intent(activity, WebViewAcivity.class);
        intent.putExtra("from", "在线客服");
        intent.putExtra("data", url);
        activity.startActivity(intent);
    }

    /**
     * type "夺宝奇兵" builds the treasure-hunt page of item id for the signed-in user.
     */
    public static void startActivity(Activity activity, String id, String type) {
        // With any type other than "夺宝奇兵", initData loads id itself as the URL.
        Intent intent = new Intent(activity, WebViewAcivity.class);
        intent.putExtra("from", type);
        intent.putExtra("data", id);
        activity.startActivity(intent);
    }
}
