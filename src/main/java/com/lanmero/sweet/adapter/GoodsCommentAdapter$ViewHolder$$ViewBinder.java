/*
 * Binds each view of a goods comment row onto the fields of a GoodsCommentAdapter.ViewHolder, and
 * clears them again. bind looks up every view by its resource id in the source through the Finder
 * and casts it to the field's type. The five star views are gathered into one list, ordered sta_1
 * to sta_5. unbind nulls the same fields so the holder no longer keeps the row's views.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanmero.sweet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsCommentAdapter$ViewHolder$$ViewBinder<T extends GoodsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
    view = finder.findRequiredView(source, R.id.face_iv, "field 'face_iv'");
    target.face_iv = finder.castView(view, R.id.face_iv, "field 'face_iv'");
    view = finder.findRequiredView(source, R.id.images_hsv, "field 'images_hsv'");
    target.images_hsv = finder.castView(view, R.id.images_hsv, "field 'images_hsv'");
    view = finder.findRequiredView(source, R.id.images_ll, "field 'images_ll'");
    target.images_ll = finder.castView(view, R.id.images_ll, "field 'images_ll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    // The layout id name_tv fills the field username_tv, so a rename on either side must keep this
    // pairing.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.name_tv, "field 'username_tv'");
    // The order matters because initRatingbar in GoodsCommentAdapter reads indexes 0 to 4, so
    // sta_1 must stay first.
    target.images = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.sta_1, "field 'images'"), 
        finder.<ImageView>findRequiredView(source, R.id.sta_2, "field 'images'"), 
        finder.<ImageView>findRequiredView(source, R.id.sta_3, "field 'images'"), 
        finder.<ImageView>findRequiredView(source, R.id.sta_4, "field 'images'"), 
        finder.<ImageView>findRequiredView(source, R.id.sta_5, "field 'images'")
        );
  }

  @Override public void unbind(T target) {
    target.content_tv = null;
    target.face_iv = null;
    target.images_hsv = null;
    target.images_ll = null;
    target.time_tv = null;
    target.username_tv = null;
    target.images = null;
  }
}
