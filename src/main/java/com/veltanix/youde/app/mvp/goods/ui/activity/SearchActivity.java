/*
 * Provides a keyword search screen with a history of past keywords kept under the preference key
 * "search" as one comma-separated string. initData loads that string, splits it into tags shown in
 * a TagFlowLayout, and wires the keyboard's search action and the search button to search(). A
 * keyword is taken either from the field or from a tapped history tag. When the screen was opened
 * through startActivity it opens a goods list with that keyword; otherwise it returns the keyword
 * as the "data" extra. The delete button wipes the history from memory, storage and the layout.
 */
package com.veltanix.youde.app.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.di.component.DaggerGoodsCompoment;
import com.veltanix.youde.app.mvp.goods.di.module.GoodsModule;
import com.veltanix.youde.app.mvp.goods.presenter.GoodsPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.search_title_keyword_tv)
    TextView tvKeyword;
    @BindView(R.id.search_title_keyword_et)
    EditText etKeyword;
    @BindView(R.id.search_title_search_tv)
    TextView tvSearch;
    @BindView(R.id.activity_search_tag)
    TagFlowLayout tagFlowLayout;

    private TagAdapter<String> adapter;
    /**
     * Starts empty, so the duplicate check in search loops over nothing when no history is stored.
     */
    private String[] tags = new String[]{};

    /**
     * True only when the screen was opened through startActivity, which puts "from" = true; it
     * picks between opening a goods list and returning a result.
     */
    private boolean isMain = false;

    /**
     * Holds the history in comma-terminated form, e.g. "shoes,hat,", which is exactly what gets
     * saved; tags is filled from it only in initData.
     */
    private StringBuffer stringBuffer = new StringBuffer();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger sets the presenter, with GoodsModule given this activity as the contract view.
        DaggerGoodsCompoment
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to false when the extra is absent, as on the startActivityForResult path.
        isMain = getIntent().getBooleanExtra("from", false);
        tvSearch.setText("搜索");
        tvSearch.setVisibility(View.VISIBLE);
        tvKeyword.setVisibility(View.GONE);
        etKeyword.setVisibility(View.VISIBLE);
        tvSearch.setTextColor(getResources().getColor(R.color.red));
        // Makes the keyboard show a search key, whose action the listener below turns into a
        // search() call.
        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        break;
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });
        String s = SPUtils.get(getActivity(), "search", "").toString();
        if (!TextUtils.isEmpty(s)) {
            stringBuffer.append(s);
            // split drops trailing empty strings, so a stored "shoes,hat," gives the two tags
            // "shoes" and "hat".
            tags = s.split(",");
        }
        // Each tag is drawn as a new TextView with black text on a rounded white background.
        adapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(getActivity());
                textView.setText(s);
                textView.setTextColor(getResources().getColor(R.color.textcolor_black));
                textView.setBackgroundResource(R.drawable.white_round);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isMain) {
                    GoodsListActivity.startActivityForHomeSearch(getActivity(), tags[position]);
                } else {
                    // Reuses the launching intent to carry the tapped keyword back as "data".
                    setResult(RESULT_OK, getIntent().putExtra("data", tags[position]));
                }
                finish();
                return false;
            }
        });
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
    public void load(Object data) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @OnClick({R.id.back, R.id.search_title_search_tv, R.id.activity_search_delete_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_title_search_tv:
                search();
                break;
            case R.id.activity_search_delete_iv:
                // Empties the history in memory and in storage, then removes the shown tag views
                // from the layout.
                tags = new String[0];
                stringBuffer.setLength(0);
                SPUtils.put(getActivity(), "search", "");
                tagFlowLayout.removeAllViews();
                break;
        }
    }

    private void search() {
        // A blank or whitespace-only keyword is ignored and the screen stays open.
        if (TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
            return;
        }
        // b stays true only if the trimmed keyword matches none of the loaded tags; because every
        // search finishes the screen, tags is still current here.
        boolean b = true;
        for (String s : tags) {
            if (s.equals(etKeyword.getText().toString().trim())) {
                b = false;
            }
        }
        if (b) {
            // New keywords go at the end, so a saved "shoes," plus "hat" becomes "shoes,hat," and
            // tags appear oldest first.
            stringBuffer.append(etKeyword.getText().toString().trim() + ",");
            SPUtils.put(getActivity(), "search", stringBuffer.toString());
        }
        if (isMain) {
            GoodsListActivity.startActivityForHomeSearch(getActivity(), etKeyword.getText().toString().trim());
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", etKeyword.getText().toString().trim());
            setResult(RESULT_OK, intent);
        }
        // Both branches finish the screen, so the next visit reloads the history from storage.
        finish();
    }

    public static void startActivityForResult(Activity activity) {
        // Uses request code 1 and sets no "from" extra, so isMain is false and the keyword comes
        // back in the result's "data" extra.
        activity.startActivityForResult(new Intent(activity, SearchActivity.class), 1);
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // This extra is what sets isMain, so picked keywords open GoodsListActivity instead of
        // returning a result.
        intent.putExtra("from", true);
        activity.startActivity(intent);
    }
}
