/*
 * Connects the fields of MyFavoriteAdapter.ViewHolder to the views of one favorite row through
 * ButterKnife. bind looks up each id in source with findRequiredView, which fails when the layout
 * lacks that id. It then casts the view to the field's declared type, and the quoted field name
 * only labels the error. unbind clears the same seven fields, so it must stay in step with bind
 * whenever a field is added or removed.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class MyFavoriteAdapter$ViewHolder$$ViewBinder<T extends MyFavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_favgoods, "field 'delete'");
    // castView takes the type from the assignment target, so delete receives an ImageView here. A
    // layout whose delete_favgoods is another widget type fails at this cast.
    target.delete = finder.castView(view, R.id.delete_favgoods, "field 'delete'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    target.thumbnail_iv = finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    view = finder.findRequiredView(source, R.id.tv_no_goods, "field 'tvNoGoods'");
    target.tvNoGoods = finder.castView(view, R.id.tv_no_goods, "field 'tvNoGoods'");
    view = finder.findRequiredView(source, R.id.thumbnail_fl, "field 'thumbnailFl'");
    target.thumbnailFl = finder.castView(view, R.id.thumbnail_fl, "field 'thumbnailFl'");
  }

  @Override public void unbind(T target) {
    target.delete = null;
    target.item = null;
    target.name_tv = null;
    target.price_tv = null;
    target.thumbnail_iv = null;
    target.tvNoGoods = null;
    target.thumbnailFl = null;
  }
}
