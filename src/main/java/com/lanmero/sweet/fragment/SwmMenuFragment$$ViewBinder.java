/*
 * Binds the four annotated views of SwmMenuFragment from its inflated layout by id, and casts each
 * to its field type. findRequiredView fails when an id is absent, so the layout must contain all
 * four. unbind nulls the same fields, which SwmMenuFragment's Success callback checks to detect a
 * destroyed view.
 */
package com.lanmero.sweet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.view.ProgressWheel;

public class SwmMenuFragment$$ViewBinder<T extends com.lanmero.sweet.fragment.SwmMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.<ProgressWheel>castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_swm_add_data, "field 'llSwmAddData'");
    target.llSwmAddData = finder.<LinearLayout>castView(view, R.id.ll_swm_add_data, "field 'llSwmAddData'");
    view = finder.findRequiredView(source, R.id.swm_menu, "field 'swmMenu'");
    target.swmMenu = finder.<RecyclerView>castView(view, R.id.swm_menu, "field 'swmMenu'");
  }

  @Override
  public void unbind(T target) {
    target.progressView = null;
    target.tvContent = null;
    target.llSwmAddData = null;
    target.swmMenu = null;
  }
}
