/*
 * Wires ArticleActivity's layout views into its fields for ButterKnife view binding. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target, and
 * unbind clears the same twelve fields. Three views get click listeners that pass the clicked view
 * to the target's onViewClicked, which tells them apart by id: the back icon, the favorite layout
 * and the goods text. bind must run after the layout is inflated, and these fields read as null
 * after unbind.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class ArticleActivity$$ViewBinder<T extends ArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description string when the id is
    // absent from the source, so every id bound here has to exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_article_black, "field 'ivArticleBlack' and method 'onViewClicked'");
    target.ivArticleBlack = finder.castView(view, R.id.iv_article_black, "field 'ivArticleBlack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are only looked up and cast, and castView fails if the view's
    // actual class does not match the field's type.
    view = finder.findRequiredView(source, R.id.tx_article_title, "field 'txArticleTitle'");
    target.txArticleTitle = finder.castView(view, R.id.tx_article_title, "field 'txArticleTitle'");
    view = finder.findRequiredView(source, R.id.rl_article_title, "field 'rlArticleTitle'");
    target.rlArticleTitle = finder.castView(view, R.id.rl_article_title, "field 'rlArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite'");
    target.tvFavorite = finder.castView(view, R.id.tv_favorite, "field 'tvFavorite'");
    view = finder.findRequiredView(source, R.id.favorite_layout, "field 'favoriteLayout' and method 'onViewClicked'");
    target.favoriteLayout = finder.castView(view, R.id.favorite_layout, "field 'favoriteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goto_cart, "field 'gotoCart'");
    target.gotoCart = finder.castView(view, R.id.goto_cart, "field 'gotoCart'");
    view = finder.findRequiredView(source, R.id.tx_article_goods, "field 'txArticleGoods' and method 'onViewClicked'");
    target.txArticleGoods = finder.castView(view, R.id.tx_article_goods, "field 'txArticleGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_article_bottom, "field 'rlArticleBottom'");
    target.rlArticleBottom = finder.castView(view, R.id.rl_article_bottom, "field 'rlArticleBottom'");
    view = finder.findRequiredView(source, R.id.cuisine_name, "field 'cuisineName'");
    target.cuisineName = finder.castView(view, R.id.cuisine_name, "field 'cuisineName'");
    view = finder.findRequiredView(source, R.id.date_and_read, "field 'dateAndRead'");
    target.dateAndRead = finder.castView(view, R.id.date_and_read, "field 'dateAndRead'");
    view = finder.findRequiredView(source, R.id.wb_article, "field 'wbArticle'");
    target.wbArticle = finder.castView(view, R.id.wb_article, "field 'wbArticle'");
    view = finder.findRequiredView(source, R.id.activity_article, "field 'activityArticle'");
    target.activityArticle = finder.castView(view, R.id.activity_article, "field 'activityArticle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its view references, while the listeners set in
    // bind stay attached to the views themselves.
    target.ivArticleBlack = null;
    target.txArticleTitle = null;
    target.rlArticleTitle = null;
    target.tvFavorite = null;
    target.favoriteLayout = null;
    target.gotoCart = null;
    target.txArticleGoods = null;
    target.rlArticleBottom = null;
    target.cuisineName = null;
    target.dateAndRead = null;
    target.wbArticle = null;
    target.activityArticle = null;
  }
}
