/*
 * Binds the views of SweetMFragment's layout to its fields and wires its category rows to a click
 * handler. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. The four rl_ row views also get a listener that forwards to
 * target.onViewClicked. unbind sets every bound field back to null. bind needs the fragment's
 * layout to exist already, because every lookup here is required.
 */
package com.lanmero.sweet.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;
import com.lanmero.sweet.view.SwmViewPager;

/**
 * The bound fields are written directly on the target, so they must stay non-private and in this
 * package.
 */
public class SweetMFragment$$ViewBinder<T extends SweetMFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from source, so every id
    // in this method must exist in the layout; the string only feeds that error.
    view = finder.findRequiredView(source, R.id.rr_swtm_title, "field 'rrSwtmTitle'");
    // castView returns the found view as the field's declared type and reports the id and
    // description if the view is of another class.
    target.rrSwtmTitle = finder.castView(view, R.id.rr_swtm_title, "field 'rrSwtmTitle'");
    view = finder.findRequiredView(source, R.id.swm_viewpager, "field 'swmViewpager'");
    target.swmViewpager = finder.castView(view, R.id.swm_viewpager, "field 'swmViewpager'");
    view = finder.findRequiredView(source, R.id.swm_container_indicator, "field 'swmContainerIndicator'");
    target.swmContainerIndicator = finder.castView(view, R.id.swm_container_indicator, "field 'swmContainerIndicator'");
    view = finder.findRequiredView(source, R.id.rl_menu_top, "field 'rlMenuTop'");
    target.rlMenuTop = finder.castView(view, R.id.rl_menu_top, "field 'rlMenuTop'");
    view = finder.findRequiredView(source, R.id.iv_seafood, "field 'ivSeafood'");
    target.ivSeafood = finder.castView(view, R.id.iv_seafood, "field 'ivSeafood'");
    // The description names both the field and onViewClicked because this one view serves both the
    // field and the click handler.
    view = finder.findRequiredView(source, R.id.rl_seafood, "field 'rlSeafood' and method 'onViewClicked'");
    target.rlSeafood = finder.castView(view, R.id.rl_seafood, "field 'rlSeafood'");
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted back to the
    // main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four rows forward to the same method, which tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_meat, "field 'ivMeat'");
    target.ivMeat = finder.castView(view, R.id.iv_meat, "field 'ivMeat'");
    view = finder.findRequiredView(source, R.id.rl_meat, "field 'rlMeat' and method 'onViewClicked'");
    target.rlMeat = finder.castView(view, R.id.rl_meat, "field 'rlMeat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vegetable, "field 'ivVegetable'");
    target.ivVegetable = finder.castView(view, R.id.iv_vegetable, "field 'ivVegetable'");
    view = finder.findRequiredView(source, R.id.rl_vegetable, "field 'rlVegetable' and method 'onViewClicked'");
    target.rlVegetable = finder.castView(view, R.id.rl_vegetable, "field 'rlVegetable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fungus, "field 'ivFungus'");
    target.ivFungus = finder.castView(view, R.id.iv_fungus, "field 'ivFungus'");
    view = finder.findRequiredView(source, R.id.rl_fungus, "field 'rlFungus' and method 'onViewClicked'");
    target.rlFungus = finder.castView(view, R.id.rl_fungus, "field 'rlFungus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only get fields and no listeners.
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.ll_tab_layout, "field 'llTabLayout'");
    target.llTabLayout = finder.castView(view, R.id.ll_tab_layout, "field 'llTabLayout'");
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.collapseToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapseToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rrSwtmTitle = null;
    target.swmViewpager = null;
    target.swmContainerIndicator = null;
    target.rlMenuTop = null;
    target.ivSeafood = null;
    target.rlSeafood = null;
    target.ivMeat = null;
    target.rlMeat = null;
    target.ivVegetable = null;
    target.rlVegetable = null;
    target.ivFungus = null;
    target.rlFungus = null;
    target.headerView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.llTabLayout = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.swipeContainer = null;
  }
}
