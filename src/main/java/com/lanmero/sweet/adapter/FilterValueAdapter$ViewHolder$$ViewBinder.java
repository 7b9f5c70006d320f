/*
 * Binds a FilterValueAdapter.ViewHolder's filterName_tv field to its view through ButterKnife, and
 * clears it on unbind.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class FilterValueAdapter$ViewHolder$$ViewBinder<T extends FilterValueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without filterName_tv fails here, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.filterName_tv, "field 'filterName_tv'");
    target.filterName_tv = finder.castView(view, R.id.filterName_tv, "field 'filterName_tv'");
  }

  @Override public void unbind(T target) {
    target.filterName_tv = null;
  }
}
