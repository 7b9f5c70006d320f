/*
 * Binds AdActivity's nine view fields for ButterKnife. bind looks up each id in source as a
 * required view, casts it to the field's type and assigns it, and unbind sets the same nine fields
 * back to null. AdActivity's network callbacks test viewPager to tell whether the screen is still
 * alive, so they depend on that nulling. The quoted text only names the field in the error raised
 * when a view is missing or has the wrong type.
 */
package com.lanmero.sweet.activity;

import am.widget.tagtabstrip.TagTabStrip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.DoubleAd, "field 'DoubleAd'");
    target.DoubleAd = finder.castView(view, R.id.DoubleAd, "field 'DoubleAd'");
    // The layout id is spelled SingleAD while the field is SingleAd; each must match its own side,
    // the layout and AdActivity.
    view = finder.findRequiredView(source, R.id.SingleAD, "field 'SingleAd'");
    target.SingleAd = finder.castView(view, R.id.SingleAD, "field 'SingleAd'");
    view = finder.findRequiredView(source, R.id.ad_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.ad_imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.skip_button, "field 'skip_button'");
    target.skip_button = finder.castView(view, R.id.skip_button, "field 'skip_button'");
    view = finder.findRequiredView(source, R.id.skip_button2, "field 'skip_button2'");
    target.skip_button2 = finder.castView(view, R.id.skip_button2, "field 'skip_button2'");
    // The id AdViewPagerInc holds the TagTabStrip, and galleryIndex_tv below holds the countdown
    // text.
    view = finder.findRequiredView(source, R.id.AdViewPagerInc, "field 'tagTabStrip'");
    target.tagTabStrip = finder.castView(view, R.id.AdViewPagerInc, "field 'tagTabStrip'");
    view = finder.findRequiredView(source, R.id.galleryIndex_tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.galleryIndex_tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.toGo, "field 'toGo'");
    target.toGo = finder.castView(view, R.id.toGo, "field 'toGo'");
    view = finder.findRequiredView(source, R.id.AdViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.AdViewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.DoubleAd = null;
    target.SingleAd = null;
    target.imageView = null;
    target.skip_button = null;
    target.skip_button2 = null;
    target.tagTabStrip = null;
    target.textView = null;
    target.toGo = null;
    target.viewPager = null;
  }
}
