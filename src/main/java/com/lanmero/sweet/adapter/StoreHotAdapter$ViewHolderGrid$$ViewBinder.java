/*
 * Fills the five view fields of StoreHotAdapter.ViewHolderGrid from an inflated grid cell and
 * clears them again. bind looks up each child by its resource id as a required view and casts it
 * to the field's type, and the message string names the field if the lookup or cast fails. unbind
 * nulls the same fields so the holder drops its references to the views.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class StoreHotAdapter$ViewHolderGrid$$ViewBinder<T extends StoreHotAdapter.ViewHolderGrid> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'coomet'");
    target.coomet = finder.castView(view, R.id.comment_tv, "field 'coomet'");
    view = finder.findRequiredView(source, R.id.thumbnail_iv, "field 'image'");
    target.image = finder.castView(view, R.id.thumbnail_iv, "field 'image'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name'");
    target.name = finder.castView(view, R.id.name_tv, "field 'name'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price'");
    target.price = finder.castView(view, R.id.price_tv, "field 'price'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type'");
    target.type = finder.castView(view, R.id.type_tv, "field 'type'");
  }

  @Override
  public void unbind(T target) {
    target.coomet = null;
    target.image = null;
    target.name = null;
    target.price = null;
    target.type = null;
  }
}
