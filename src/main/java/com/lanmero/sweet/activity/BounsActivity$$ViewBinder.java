/*
 * Connects BounsActivity's view fields to the views in its layout. Each view is found by resource
 * id through ButterKnife's Finder and cast to the field's type. A debounced click listener on the
 * back image calls the target's Click method. unbind clears the same sixteen fields, so the
 * activity no longer holds its views after ButterKnife.unbind is called in onDestroy.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class BounsActivity$$ViewBinder<T extends com.lanmero.sweet.activity.BounsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field and is used in the error ButterKnife reports when a
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.nodata_G, "field 'GLin'");
    target.GLin = finder.castView(view, R.id.nodata_G, "field 'GLin'");
    view = finder.findRequiredView(source, R.id.nodata_W, "field 'WLin'");
    target.WLin = finder.castView(view, R.id.nodata_W, "field 'WLin'");
    view = finder.findRequiredView(source, R.id.nodata_Y, "field 'YLin'");
    target.YLin = finder.castView(view, R.id.nodata_Y, "field 'YLin'");
    // This description also names the Click method, because the same view gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'Click'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener ignores repeat clicks that come in before its reset runs, so a
    // fast double tap on back calls Click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.Click();
        }
      });
    view = finder.findRequiredView(source, R.id.bouns_lv, "field 'bounsLv'");
    target.bounsLv = finder.castView(view, R.id.bouns_lv, "field 'bounsLv'");
    view = finder.findRequiredView(source, R.id.bouns_resoufh, "field 'bounsResoufh'");
    target.bounsResoufh = finder.castView(view, R.id.bouns_resoufh, "field 'bounsResoufh'");
    // in1 to in3 are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.bouns_in1, "field 'in1'");
    target.in1 = view;
    view = finder.findRequiredView(source, R.id.bouns_in2, "field 'in2'");
    target.in2 = view;
    view = finder.findRequiredView(source, R.id.bouns_in3, "field 'in3'");
    target.in3 = view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.bouns_tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.bouns_tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.bouns_tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.bouns_tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.bouns_tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.bouns_tv3, "field 'tv3'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here; a field added to bind without a matching line here
    // would keep its view referenced.
    target.GLin = null;
    target.WLin = null;
    target.YLin = null;
    target.backIv = null;
    target.bounsLv = null;
    target.bounsResoufh = null;
    target.in1 = null;
    target.in2 = null;
    target.in3 = null;
    target.leftTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleTv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
