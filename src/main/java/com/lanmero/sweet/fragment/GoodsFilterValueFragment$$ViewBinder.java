/*
 * Binds the filter-value fragment's back icon, value list and title label by id onto the target. A
 * debounced click on the back icon calls back(). A tap on a list row passes the parent, row view,
 * position and id to selectFilterValue. unbind clears the three fields again.
 */
package com.lanmero.sweet.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class GoodsFilterValueFragment$$ViewBinder<T extends GoodsFilterValueFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //可以点击，以及点击方法的绑定一起
        view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        //点击方法也绑定在一起
        view = finder.findRequiredView(source, R.id.filterValue_lv, "field 'filterValue_lv' and method 'selectFilterValue'");
        target.filterValue_lv = finder.castView(view, R.id.filterValue_lv, "field 'filterValue_lv'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(
                    AdapterView<?> p1,
                    View p2,
                    int p3,
                    long p4) {
                target.selectFilterValue(p1, p2, p3, p4);
            }

        });
        //字段title 单独一个
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    }

    @Override
    public void unbind(T target) {
        target.back_iv = null;
        target.filterValue_lv = null;
        target.title_tv = null;
    }
}
