/*
 * Binds a HomeFragment's refresh layout and web view from its view tree through ButterKnife's
 * Finder, and clears both fields on unbind.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a missing id stops the bind; castView then assigns each found
   * view to its typed field on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_frag_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.home_frag_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.home_frag_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.home_frag_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.webView = null;
  }
}
