/*
 * ButterKnife binder that looks up the recycler and the refresh layout in the bound source and
 * stores them in the fragment's fields; unbind clears both references.
 */
package com.lanmero.sweet.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class CookbookFragment$$ViewBinder<T extends CookbookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id cannot be found in
    // the layout.
    view = finder.findRequiredView(source, R.id.cookbook_rey, "field 'cookbookRey'");
    target.cookbookRey = finder.castView(view, R.id.cookbook_rey, "field 'cookbookRey'");
    view = finder.findRequiredView(source, R.id.main_refresh_layout, "field 'mainRefreshLayout'");
    target.mainRefreshLayout = finder.castView(view, R.id.main_refresh_layout, "field 'mainRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references once the view is torn down.
    target.cookbookRey = null;
    target.mainRefreshLayout = null;
  }
}
