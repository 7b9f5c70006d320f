/*
 * Looks up the views of a SortsFragment layout by id, casts them into the fragment's five view
 * fields, and puts a debounced click listener on the keyword view that calls toSearch. unbind
 * clears those same five fields.
 */
package com.lanmero.sweet.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class SortsFragment$$ViewBinder<T extends com.lanmero.sweet.fragment.SortsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sorts_frag_left, "field 'left'");
    target.left = finder.castView(view, R.id.sorts_frag_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.noNet, "field 'noNet'");
    target.noNet = finder.castView(view, R.id.noNet, "field 'noNet'");
    view = finder.findRequiredView(source, R.id.radio_flag1, "field 'radio_flag'");
    target.radio_flag = finder.castView(view, R.id.radio_flag1, "field 'radio_flag'");
    view = finder.findRequiredView(source, R.id.sorts_frag_reght, "field 'right'");
    target.right = finder.castView(view, R.id.sorts_frag_reght, "field 'right'");
    view = finder.findRequiredView(source, R.id.sorts_frag_sorch, "field 'sorch'");
    target.sorch = finder.castView(view, R.id.sorts_frag_sorch, "field 'sorch'");
    // The keyword view is looked up only to receive the click listener; no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.keyword_tv, "method 'toSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSearch();
        }
      });
  }

  /**
   * Nulls only the fields set in bind; the click listener stays attached to the keyword view
   * itself.
   */
  @Override public void unbind(T target) {
    target.left = null;
    target.noNet = null;
    target.radio_flag = null;
    target.right = null;
    target.sorch = null;
  }
}
