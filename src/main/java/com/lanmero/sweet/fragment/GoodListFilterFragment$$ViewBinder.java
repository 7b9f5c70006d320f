/*
 * ButterKnife binder that stores the filter list and three title-bar text views in the fragment
 * and routes their events to its handler methods. Row clicks forward all four arguments to
 * selectFilter, and clicks on the left, right and clear views call cancel, ok and clear. unbind
 * nulls the four fields but leaves the listeners on the views.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class GoodListFilterFragment$$ViewBinder<T extends GoodListFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.filter_lv, "field 'filter_lv' and method 'selectFilter'");
    target.filter_lv = finder.castView(view, R.id.filter_lv, "field 'filter_lv'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.selectFilter(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv' and method 'cancel'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'ok'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ok();
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The clear button is bound only for its click, so it has no field and unbind has nothing to
    // reset for it.
    view = finder.findRequiredView(source, R.id.clear_btn, "method 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clear();
      }
    });
  }

  @Override public void unbind(T target) {
    target.filter_lv = null;
    target.left_tv = null;
    target.right_tv = null;
    target.title_tv = null;
  }
}
