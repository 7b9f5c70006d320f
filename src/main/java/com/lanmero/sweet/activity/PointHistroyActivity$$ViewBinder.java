/*
 * Wires PointHistroyActivity's annotated view fields to views in its layout for ButterKnife. bind
 * looks up each id in source and assigns the cast view to the matching field. unbind clears the
 * same five fields to null so the activity stops holding the views.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class PointHistroyActivity$$ViewBinder<T extends PointHistroyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every id bound here must exist in point_histroy_act.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.history_prlv, "field 'history_prlv'");
    target.history_prlv = finder.castView(view, R.id.history_prlv, "field 'history_prlv'");
    view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData_tv'");
    target.noData_tv = finder.castView(view, R.id.noData_tv, "field 'noData_tv'");
    view = finder.findRequiredView(source, R.id.point_resuh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.point_resuh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override public void unbind(T target) {
    target.back_iv = null;
    target.history_prlv = null;
    target.noData_tv = null;
    target.refreshLayout = null;
    target.title_tv = null;
  }
}
