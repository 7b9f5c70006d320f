/*
 * Binds the refund screen's back button, order list and title into the activity's fields. The back
 * button is wired to the activity's back() through a debounced click listener, and unbind() clears
 * the three fields again.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanmero.sweet.R;

public class CancelMoneyParentAcrivity$$ViewBinder<T extends CancelMoneyParentAcrivity>
    implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the layout lacks this id, so a
        // missing view fails at bind time instead of later as a null field.
        view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'back'");
        target.back_iv = (ImageView) finder.castView(view, R.id.back_iv, "field 'back_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.order_lv, "field 'order_lv'");
        target.order_lv = (ListView) finder.castView(view, R.id.order_lv, "field 'order_lv'");
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) finder.castView(view, R.id.title_tv, "field 'title_tv'");
    }

    @Override
    public void unbind(T target) {
        target.back_iv = null;
        target.order_lv = null;
        target.title_tv = null;
    }
}
