/*
 * Binds the four views of a comment-order row to the matching ViewHolder fields by id and clears
 * them again on unbind. Each lookup is required, so a row layout missing any of these ids fails
 * during binding.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

public class MyCommentOrderAdapter$ViewHolder$$ViewBinder<T extends com.lanmero.sweet.adapter.MyCommentOrderAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, using the given field description in its
        // message.
        view = (View) finder.findRequiredView(source, R.id.comment_ll, "field 'comment_ll'");
        target.comment_ll = (LinearLayout) finder.castView(view, R.id.comment_ll, "field 'comment_ll'");
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
        // The holder field shop is bound to the view with id ssshop.
        view = (View) finder.findRequiredView(source, R.id.ssshop, "field 'shop'");
        target.shop = (TextView) finder.castView(view, R.id.ssshop, "field 'shop'");
        view = (View) finder.findRequiredView(source, R.id.thumbnail_iv, "field 'thumbnail_iv'");
        target.thumbnail_iv = (ImageView) finder.castView(view, R.id.thumbnail_iv, "field 'thumbnail_iv'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the holder no longer refers to the row's views.
        target.comment_ll = null;
        target.name_tv = null;
        target.shop = null;
        target.thumbnail_iv = null;
    }
}
