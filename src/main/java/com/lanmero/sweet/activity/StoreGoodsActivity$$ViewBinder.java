/*
 * Binds StoreGoodsActivity's back button, title, refresh layout, goods list and empty-state text
 * by id. A click on back_iv calls the activity's back method.
 */
package com.lanmero.sweet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class StoreGoodsActivity$$ViewBinder<T extends StoreGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent, so all five ids must
    // be in activity_store_goods.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.back_iv, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.store_goodlist_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.store_goodlist_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.store_goodlist_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.store_goodlist_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData_tv, "field 'noData'");
  }

  /**
   * Nulls the five view fields; the back button's listener stays set.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.refresh = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
