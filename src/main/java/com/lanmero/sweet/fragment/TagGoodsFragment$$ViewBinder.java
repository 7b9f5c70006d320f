/*
 * Binds TagGoodsFragment's product grid and its "no data" text by id, and fails when either is
 * absent from the layout. unbind clears both fields.
 */
package com.lanmero.sweet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class TagGoodsFragment$$ViewBinder<T extends com.lanmero.sweet.fragment.TagGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_recly, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.tag_recly, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.<TextView>castView(view, R.id.noData, "field 'noData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noData = null;
  }
}
