/*
 * Butter Knife view binding for WebViewAcivity. The constructor finds the web view, the title text
 * and the title container in a source view and assigns them to the activity's fields. It also
 * routes clicks on the back view to the activity's onClick through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the click listener, and it may run only once
 * per binding.
 */
package com.veltanix.youde.app.mvp.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.veltanix.youde.app.R;

public class WebViewAcivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WebViewAcivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View backViewSource;

  @UiThread
  public WebViewAcivity_ViewBinding(WebViewAcivity target) {
    // The window's decor view is the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAcivity_ViewBinding(final WebViewAcivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so binding
    // fails fast instead of leaving null fields.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_common_webview_v, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.activity_common_webview_title_v, "field 'vTitle'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAcivity target = this.target;
    // Once the first unbind has cleared target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.vTitle = null;

    backViewSource.setOnClickListener(null);
    backViewSource = null;
  }
}
