/*
 * Connects CommentListActivity's fields to the views in its inflated layout through Butter Knife.
 * bind looks up each view by id, casts it to the field's type and stores it on the target, and it
 * makes the back arrow call target.back(). unbind nulls those same five fields so the activity no
 * longer holds its views.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds Butter Knife's error message when the id is missing from
    // the layout, so a missing view fails at bind time.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps pops the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.CommentListView, "field 'commentListView'");
    target.commentListView = finder.castView(view, R.id.CommentListView, "field 'commentListView'");
    view = finder.findRequiredView(source, R.id.nodata_conmment, "field 'nodata_Comment'");
    target.nodata_Comment = finder.castView(view, R.id.nodata_conmment, "field 'nodata_Comment'");
    view = finder.findRequiredView(source, R.id.Comment_resush, "field 'resush'");
    target.resush = finder.castView(view, R.id.Comment_resush, "field 'resush'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override
  public void unbind(T target) {
    // The field list must match bind; a field left out here would keep its view after unbind.
    target.back_iv = null;
    target.commentListView = null;
    target.nodata_Comment = null;
    target.resush = null;
    target.title_tv = null;
  }
}
