/*
 * Connects MenuDetailsActivity to its layout through ButterKnife's Finder: bind looks up each of
 * the activity's 24 view fields by resource id, casts the view to the field's type and stores it
 * on the target. Three of those views, the back icon, the favorite layout and the goods link, also
 * get debounced click listeners that all call the activity's single onViewClicked handler, which
 * tells them apart by view id. unbind clears the same 24 fields, so the two methods must list the
 * same fields.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;
import com.lanmero.sweet.view.HorViewPager;

/**
 * The type parameter lets the same binder serve MenuDetailsActivity or a subclass, because the
 * fields and handler are reached through T.
 */
public class MenuDetailsActivity$$ViewBinder<T extends MenuDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views and target receives them; with the activity as both,
   * every id is looked up in its content view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached right after its own
    // find and cast, before the next lookup replaces the view.
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description text names the field and method so the error points at what the layout lacks.
    view = finder.findRequiredView(source, R.id.iv_menu_black, "field 'ivMenuBlack' and method 'onViewClicked'");
    target.ivMenuBlack = finder.castView(view, R.id.iv_menu_black, "field 'ivMenuBlack'");
    // The debouncing listener filters rapid repeated clicks, so a fast double tap does not run
    // onViewClicked twice, for example opening the goods popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the clicked view is passed on
        // so the handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_menu_title, "field 'txMenuTitle'");
    target.txMenuTitle = finder.castView(view, R.id.tx_menu_title, "field 'txMenuTitle'");
    view = finder.findRequiredView(source, R.id.rl_menu_title, "field 'rlMenuTitle'");
    target.rlMenuTitle = finder.castView(view, R.id.rl_menu_title, "field 'rlMenuTitle'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite'");
    target.tvFavorite = finder.castView(view, R.id.tv_favorite, "field 'tvFavorite'");
    // Taps here toggle the favorite state in the activity, so this view gets a listener as well as
    // a field.
    view = finder.findRequiredView(source, R.id.favorite_layout, "field 'favoriteLayout' and method 'onViewClicked'");
    target.favoriteLayout = finder.castView(view, R.id.favorite_layout, "field 'favoriteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound to a field; no click listener is attached to this view.
    view = finder.findRequiredView(source, R.id.goto_cart, "field 'gotoCart'");
    target.gotoCart = finder.castView(view, R.id.goto_cart, "field 'gotoCart'");
    // Taps on this text open the related goods popup in the activity.
    view = finder.findRequiredView(source, R.id.tx_menuto_goods, "field 'txMenutoGoods' and method 'onViewClicked'");
    target.txMenutoGoods = finder.castView(view, R.id.tx_menuto_goods, "field 'txMenutoGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_menu_bottom, "field 'rlMenuBottom'");
    target.rlMenuBottom = finder.castView(view, R.id.rl_menu_bottom, "field 'rlMenuBottom'");
    view = finder.findRequiredView(source, R.id.menu_top_viewpager, "field 'menuTopViewpager'");
    target.menuTopViewpager = finder.castView(view, R.id.menu_top_viewpager, "field 'menuTopViewpager'");
    view = finder.findRequiredView(source, R.id.menu_top_container_indicator, "field 'menuTopContainerIndicator'");
    target.menuTopContainerIndicator = finder.castView(view, R.id.menu_top_container_indicator, "field 'menuTopContainerIndicator'");
    view = finder.findRequiredView(source, R.id.rl_menu_top, "field 'rlMenuTop'");
    target.rlMenuTop = finder.castView(view, R.id.rl_menu_top, "field 'rlMenuTop'");
    view = finder.findRequiredView(source, R.id.date_and_read, "field 'dateAndRead'");
    target.dateAndRead = finder.castView(view, R.id.date_and_read, "field 'dateAndRead'");
    view = finder.findRequiredView(source, R.id.cuisine_name, "field 'cuisineName'");
    target.cuisineName = finder.castView(view, R.id.cuisine_name, "field 'cuisineName'");
    view = finder.findRequiredView(source, R.id.tv_key_word, "field 'tvKeyWord'");
    target.tvKeyWord = finder.castView(view, R.id.tv_key_word, "field 'tvKeyWord'");
    view = finder.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis'");
    target.tvAnalysis = finder.castView(view, R.id.tv_analysis, "field 'tvAnalysis'");
    view = finder.findRequiredView(source, R.id.smd_icon, "field 'smdIcon'");
    target.smdIcon = finder.castView(view, R.id.smd_icon, "field 'smdIcon'");
    view = finder.findRequiredView(source, R.id.tx_ingredient_main, "field 'txIngredientMain'");
    target.txIngredientMain = finder.castView(view, R.id.tx_ingredient_main, "field 'txIngredientMain'");
    view = finder.findRequiredView(source, R.id.ingredient_main, "field 'ingredientMain'");
    target.ingredientMain = finder.castView(view, R.id.ingredient_main, "field 'ingredientMain'");
    view = finder.findRequiredView(source, R.id.rl_ingredient_main, "field 'rlIngredientMain'");
    target.rlIngredientMain = finder.castView(view, R.id.rl_ingredient_main, "field 'rlIngredientMain'");
    view = finder.findRequiredView(source, R.id.tx_ingredient_dosing, "field 'txIngredientDosing'");
    target.txIngredientDosing = finder.castView(view, R.id.tx_ingredient_dosing, "field 'txIngredientDosing'");
    view = finder.findRequiredView(source, R.id.ingredient_dosing, "field 'ingredientDosing'");
    target.ingredientDosing = finder.castView(view, R.id.ingredient_dosing, "field 'ingredientDosing'");
    view = finder.findRequiredView(source, R.id.smd_icon_2, "field 'smdIcon2'");
    target.smdIcon2 = finder.castView(view, R.id.smd_icon_2, "field 'smdIcon2'");
    view = finder.findRequiredView(source, R.id.ll_details_method, "field 'llDetailsMethod'");
    target.llDetailsMethod = finder.castView(view, R.id.ll_details_method, "field 'llDetailsMethod'");
    // The root layout is bound too because the activity fades it while the goods popup is open.
    view = finder.findRequiredView(source, R.id.activity_menu_details, "field 'activityMenuDetails'");
    target.activityMenuDetails = finder.castView(view, R.id.activity_menu_details, "field 'activityMenuDetails'");
  }

  /**
   * Nulling the fields drops the references to the views, so the activity no longer holds them
   * after unbinding; any field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.ivMenuBlack = null;
    target.txMenuTitle = null;
    target.rlMenuTitle = null;
    target.tvFavorite = null;
    target.favoriteLayout = null;
    target.gotoCart = null;
    target.txMenutoGoods = null;
    target.rlMenuBottom = null;
    target.menuTopViewpager = null;
    target.menuTopContainerIndicator = null;
    target.rlMenuTop = null;
    target.dateAndRead = null;
    target.cuisineName = null;
    target.tvKeyWord = null;
    target.tvAnalysis = null;
    target.smdIcon = null;
    target.txIngredientMain = null;
    target.ingredientMain = null;
    target.rlIngredientMain = null;
    target.txIngredientDosing = null;
    target.ingredientDosing = null;
    target.smdIcon2 = null;
    target.llDetailsMethod = null;
    target.activityMenuDetails = null;
  }
}
