/*
 * Binds the four view fields of an AdShowActivity to the views with matching ids in source, and
 * clears them again. bind looks up each view with findRequiredView and casts it to the field's
 * type. unbind sets the same four fields to null.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class AdShowActivity$$ViewBinder<T extends com.lanmero.sweet.activity.AdShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error that ButterKnife raises when a required
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.index_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.index_progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.index_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.index_webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.back_iv = null;
    target.progressBar = null;
    target.title_tv = null;
    target.webView = null;
  }
}
