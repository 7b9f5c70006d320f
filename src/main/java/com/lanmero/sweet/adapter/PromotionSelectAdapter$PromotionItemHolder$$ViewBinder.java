/*
 * Binds the four text views of a promotion row to PromotionSelectAdapter.PromotionItemHolder by
 * id. It throws an exception naming the field if an id is missing from the layout or the view has
 * the wrong type. unbind sets those fields back to null so the holder releases the views.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class PromotionSelectAdapter$PromotionItemHolder$$ViewBinder<T extends PromotionSelectAdapter.PromotionItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pro_type, "field 'pro_type'");
    target.pro_type = finder.castView(view, R.id.pro_type, "field 'pro_type'");
    view = finder.findRequiredView(source, R.id.pro_content, "field 'pro_content'");
    target.pro_content = finder.castView(view, R.id.pro_content, "field 'pro_content'");
    view = finder.findRequiredView(source, R.id.pro_storename, "field 'pro_storename'");
    target.pro_storename = finder.castView(view, R.id.pro_storename, "field 'pro_storename'");
    view = finder.findRequiredView(source, R.id.pro_time, "field 'pro_time'");
    target.pro_time = finder.castView(view, R.id.pro_time, "field 'pro_time'");
  }

  /**
   * Clears exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.pro_type = null;
    target.pro_content = null;
    target.pro_storename = null;
    target.pro_time = null;
  }
}
