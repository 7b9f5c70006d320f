/*
 * Binds the comment fragment's views and tab clicks using ButterKnife's Finder. bind looks up each
 * required view by resource id and casts it into the matching field on the target. It then gives
 * the five tab layouts debounced click listeners that all call changeTab. Last, it gathers the
 * same five layouts into tabLayoutList in the order all, good, general, poor, image. unbind nulls
 * every field that bind set, so the fragment stops holding its views. findRequiredView throws when
 * an id is missing from the inflated layout, so every id used here must exist in
 * goods_act_comment.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;

/**
 * Fragment 的绑定操作类
 * @param <T>
 */
public class GoodsActConment$$ViewBinder<T extends GoodsActConment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only names the field in the error ButterKnife raises when the view
        // cannot be found.
        view = finder.findRequiredView(source, R.id.allCount_tv, "field 'allCount_tv'");
        target.allCount_tv = finder.castView(view, R.id.allCount_tv, "field 'allCount_tv'");
        view = finder.findRequiredView(source, R.id.generalCount_tv, "field 'generalCount_tv'");
        target.generalCount_tv = finder.castView(view, R.id.generalCount_tv, "field 'generalCount_tv'");
        // The layout id is goodCount_tv but the field is goodsCount_tv; both names must be kept in
        // step when either one changes.
        view = finder.findRequiredView(source, R.id.goodCount_tv, "field 'goodsCount_tv'");
        target.goodsCount_tv = finder.castView(view, R.id.goodCount_tv, "field 'goodsCount_tv'");
        // images_coment_refresh wraps the image grid and goods_coment_refresh wraps the text list;
        // changeTab shows one and hides the other.
        view = finder.findRequiredView(source, R.id.images_coment_refresh, "field 'gridrefresh'");
        target.gridrefresh = finder.castView(view, R.id.images_coment_refresh, "field 'gridrefresh'");
        view = finder.findRequiredView(source, R.id.imageCount_tv, "field 'imageCount_tv'");
        target.imageCount_tv = finder.castView(view, R.id.imageCount_tv, "field 'imageCount_tv'");
        view = finder.findRequiredView(source, R.id.ImageCommentList, "field 'imageGrid'");
        target.imageGrid = finder.castView(view, R.id.ImageCommentList, "field 'imageGrid'");
        view = finder.findRequiredView(source, R.id.goods_comment_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.goods_comment_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.noData_tv, "field 'noData_tv'");
        target.noData_tv = finder.castView(view, R.id.noData_tv, "field 'noData_tv'");
        view = finder.findRequiredView(source, R.id.poorCount_tv, "field 'poorCount_tv'");
        target.poorCount_tv = finder.castView(view, R.id.poorCount_tv, "field 'poorCount_tv'");
        view = finder.findRequiredView(source, R.id.goods_coment_refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.goods_coment_refresh, "field 'refresh'");
        //标签点击都绑定到 changeTab
        view = finder.findRequiredView(source, R.id.all_ll, "method 'changeTab'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap on a tab does not
        // start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeTab(view);
            }
        });
        view = finder.findRequiredView(source, R.id.good_ll, "method 'changeTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeTab(view);
            }
        });
        view = finder.findRequiredView(source, R.id.general_ll, "method 'changeTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeTab(view);
            }
        });
        view = finder.findRequiredView(source, R.id.poor_ll, "method 'changeTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeTab(view);
            }
        });
        view = finder.findRequiredView(source, R.id.image_ll, "method 'changeTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeTab(view);
            }
        });
        //绑定了5个
        target.tabLayoutList = ButterKnife.Finder.listOf(
                (LinearLayout) finder.findRequiredView(source, R.id.all_ll, "field 'tabLayoutList'"),
                (LinearLayout) finder.findRequiredView(source, R.id.good_ll, "field 'tabLayoutList'"),
                (LinearLayout) finder.findRequiredView(source, R.id.general_ll, "field 'tabLayoutList'"),
                (LinearLayout) finder.findRequiredView(source, R.id.poor_ll, "field 'tabLayoutList'"),
                (LinearLayout) finder.findRequiredView(source, R.id.image_ll, "field 'tabLayoutList'")

        );
    }

    @Override
    public void unbind(T target) {
        // Only the fragment's references are dropped here; the click listeners stay attached to
        // the views themselves.
        target.allCount_tv = null;
        target.generalCount_tv = null;
        target.goodsCount_tv = null;
        target.gridrefresh = null;
        target.imageCount_tv = null;
        target.imageGrid = null;
        target.listView = null;
        target.noData_tv = null;
        target.poorCount_tv = null;
        target.refresh = null;
        target.tabLayoutList = null;
    }
}
