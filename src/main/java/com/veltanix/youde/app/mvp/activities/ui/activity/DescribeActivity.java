/*
 * Shows a web page in a WebView under a title bar with a back button. initData reads the "from"
 * and "data" extras. For one specific "from" value it needs a stored user_id: without one it sends
 * the user to login and closes itself, and with one it builds the URL from a base URL, the data
 * id, the user_id and the token. For any other value the "data" extra is itself the URL. While
 * pages load, the client opens native screens for URLs with certain keywords and copies each
 * finished page's title into the title bar, and page script can close the activity.
 */
package com.veltanix.youde.app.mvp.activities.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.contract.ActionContract;
import com.veltanix.youde.app.mvp.activities.di.component.DaggerActionComponent;
import com.veltanix.youde.app.mvp.activities.di.module.ActionModule;
import com.veltanix.youde.app.mvp.activities.presenter.ActionPresenter;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;

public class DescribeActivity extends BaseActivity<ActionPresenter> implements ActionContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Label from the caller; it is the first title shown and it picks how the URL is built.
     */
    private String from;
    /**
     * Either an id appended to the built URL or the full URL to load, depending on from.
     */
    private String data;
    private String dbqbUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_webview;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        data = getIntent().getStringExtra("data");
        tvTitle.setText(from);
        // Only this exact label takes the signed-in path; every other label loads data directly.
        if (from.equals("夺宝奇兵")) {
            Object o = SPUtils.get(getActivity(), "user_id", "");
            // An empty user_id, including the "" default passed to the lookup, is treated as not
            // logged in.
            if (TextUtils.isEmpty(o.toString())) {
                LoginActivity.startActivity(getActivity(), "夺宝奇兵");
                // finish followed by return stops setup, so no page load or WebView configuration
                // runs for a logged-out user.
                finish();
                return;
            }
            // With data "42", the URL becomes the base URL followed by &id=42, then &user_id= and
            // &token= with the stored values, so the base is expected to already carry a query
            // string.
            dbqbUrl = StaticValue.dbqbUrl + "&id=" + data + "&user_id=" + SPUtils.get(getActivity(), "user_id", "").toString() + "&token=" + SPUtils.get(getActivity(), "token", "").toString();
        } else {
            dbqbUrl = data;
        }
        webView.loadUrl(dbqbUrl);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, WebView blocks HTTP content inside HTTPS pages by default;
            // compatibility mode lets some of it load.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page script calls go on this object under the name "window.history" to close the
        // activity.
        webView.addJavascriptInterface(new AndroidtoJs(), "window.history");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The checks run in order and only the first matching keyword opens a screen; the
                // WebView still goes on loading the URL, since this callback does not cancel it.
                if (!TextUtils.isEmpty(url) && url.contains("myprize")) {
                    Intent intent = new Intent(getActivity(), MyPrizaActivity.class);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(url) && url.contains("coupont")) {
                    Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(url) && url.contains("integral")) {
                    Intent intent = new Intent(getActivity(), MyIntegralActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Keeps the caller's label when the page has no title.
                if (null != view && null != view.getTitle()) {
                    tvTitle.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false makes this WebView load every link itself instead of passing it
                // to another app.
                return false;
            }
        });
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void go(int num) {//网页将按钮值传来，关闭当前页面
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object data) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Starts the screen with only a label; no data extra is put.
     */
    public static void startActivity(Activity activity, String from) {
        Intent intent = new Intent(activity, DescribeActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Main entry point: data is the id or the URL, and from is the label tested in initData.
     * FullGiveawayActivity opens gift URLs this way.
     */
    public static void startActivity(Context context, String data, String from) {
        Intent intent = new Intent(context, DescribeActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
