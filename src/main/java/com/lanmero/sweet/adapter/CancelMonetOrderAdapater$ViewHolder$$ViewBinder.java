/*
 * Connects the five views of a returned-order product row to the
 * CancelMonetOrderAdapater.ViewHolder fields. bind finds each required view by id in source, casts
 * it to the field type, and raises an error naming the field if the view is absent. unbind sets
 * those same five fields back to null.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class CancelMonetOrderAdapater$ViewHolder$$ViewBinder<T extends CancelMonetOrderAdapater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
    view = finder.findRequiredView(source, R.id.returned_btn, "field 'returned_btn'");
    target.returned_btn = finder.castView(view, R.id.returned_btn, "field 'returned_btn'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.thumbnail_iv = finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
  }

  /**
   * Must clear the same fields as bind so a holder keeps no view of a discarded row.
   */
  @Override public void unbind(T target) {
    target.name_tv = null;
    target.number_tv = null;
    target.returned_btn = null;
    target.status_tv = null;
    target.thumbnail_iv = null;
  }
}
