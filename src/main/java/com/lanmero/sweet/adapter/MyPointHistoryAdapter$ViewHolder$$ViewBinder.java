/*
 * Connects the detail, point and time text views of one point-history row to
 * MyPointHistoryAdapter.ViewHolder. Each id must exist in source or bind fails, and each view is
 * cast to its field's type. unbind sets all three fields back to null.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class MyPointHistoryAdapter$ViewHolder$$ViewBinder<T extends MyPointHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detail_tv'");
    target.detail_tv = finder.castView(view, R.id.detail_tv, "field 'detail_tv'");
    view = finder.findRequiredView(source, R.id.point_tv, "field 'point_tv'");
    target.point_tv = finder.castView(view, R.id.point_tv, "field 'point_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
  }

  @Override public void unbind(T target) {
    target.detail_tv = null;
    target.point_tv = null;
    target.time_tv = null;
  }
}
