/*
 * Butter Knife binder for GoodsFragment. bind looks up each of the four required views in source,
 * casts it to its field's type and stores it on the target. unbind sets the same four fields back
 * to null, which GoodsFragment triggers from onDestroyView.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.youku.cloud.player.YoukuPlayerView;
import com.lanmero.sweet.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsFragment$$ViewBinder<T extends com.lanmero.sweet.fragment.GoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_youkuPic, "field 'ivYoukuPic'");
    target.ivYoukuPic = (ImageView) finder.castView(view, R.id.iv_youkuPic, "field 'ivYoukuPic'");
    view = finder.findRequiredView(source, R.id.ll_youku_img, "field 'llYoukuImg'");
    target.llYoukuImg = (RelativeLayout) finder.castView(view, R.id.ll_youku_img, "field 'llYoukuImg'");
    view = finder.findRequiredView(source, R.id.base_youku, "field 'youkuPlayerView'");
    target.youkuPlayerView = (YoukuPlayerView) finder.castView(view, R.id.base_youku, "field 'youkuPlayerView'");
    view = finder.findRequiredView(source, R.id.goods_detail_webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.goods_detail_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.ivYoukuPic = null;
    target.llYoukuImg = null;
    target.youkuPlayerView = null;
    target.webView = null;
  }
}
