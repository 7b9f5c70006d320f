/*
 * Binds the four views of CommonwealWebActivity: bind looks each one up by its id in source, which
 * fails when the view is required but missing, and casts it into the matching field. unbind sets
 * all four fields back to null.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class CommonwealWebActivity$$ViewBinder<T extends com.lanmero.sweet.activity.CommonwealWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text string only names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.web_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.web_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.commonweal_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.commonweal_webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.back_iv = null;
    target.title_tv = null;
    target.progressBar = null;
    target.webView = null;
  }
}
