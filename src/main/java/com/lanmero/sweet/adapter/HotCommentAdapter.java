/*
 * Shows a GoodsActivity's hot comments as ListView rows, each with date, user name, text, a
 * five-star grade and a horizontal strip of thumbnails. getView reuses rows through a ViewHolder
 * stored in the row's tag. It empties the strip, then inflates one image item per gallery entry
 * and hands it to setImage. setImage loads the picture with Glide as a rounded square a tenth of
 * the screen wide. Once the picture has loaded, a tap opens the activity's comment gallery at that
 * image's index. When the load fails, a tap retries it.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.HotComment;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotCommentAdapter extends BaseAdapter {


    private int index;

    /**
     * Holds the caller's list by reference, and getCount, getItem and getView read it directly.
     */
    private List<HotComment.DataBean> commentList;

    private GoodsActivity context;

    public HotCommentAdapter(GoodsActivity context, List<HotComment.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }
    /**
     * Maps a grade onto the five star views. Grade 1 lights the first star, grade 2 lights the
     * first three and grade 3 lights all five. Any other value, such as 0 or 4, shows all five as
     * normal. For example, grade 2 gives selected, selected, selected, normal, normal. The list
     * needs at least five entries, or get throws IndexOutOfBoundsException.
     */
    private void initRatingbar(int grade,
            List<ImageView> starBar ) {
        switch (grade) {
            case 1:
                starBar.get(0).setImageResource(R.drawable.star_selected);
                starBar.get(1).setImageResource(R.drawable.start_normal);
                starBar.get(2).setImageResource(R.drawable.start_normal);
                starBar.get(3).setImageResource(R.drawable.start_normal);
                starBar.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 2:
                starBar.get(0).setImageResource(R.drawable.star_selected);
                starBar.get(1).setImageResource(R.drawable.star_selected);
                starBar.get(2).setImageResource(R.drawable.star_selected);
                starBar.get(3).setImageResource(R.drawable.start_normal);
                starBar.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 3:
                starBar.get(0).setImageResource(R.drawable.star_selected);
                starBar.get(1).setImageResource(R.drawable.star_selected);
                starBar.get(2).setImageResource(R.drawable.star_selected);
                starBar.get(3).setImageResource(R.drawable.star_selected);
                starBar.get(4).setImageResource(R.drawable.star_selected);
                break;

            default:
                starBar.get(0).setImageResource(R.drawable.start_normal);
                starBar.get(1).setImageResource(R.drawable.start_normal);
                starBar.get(2).setImageResource(R.drawable.start_normal);
                starBar.get(3).setImageResource(R.drawable.start_normal);
                starBar.get(4).setImageResource(R.drawable.start_normal);
                break;
        }
    }
    /**
     * Starts an asynchronous Glide load of url into imageView and sets the tap behaviour from the
     * result. A tap after success opens the gallery for this comment, and a tap after failure
     * calls this method again. The crop is SCREEN_WIDTH / 10 square, so a 1080 px wide screen
     * gives 108 by 108, with corners rounded by 10 and no margin.
     */
    private void setImage(final ImageView imageView, final String url,final HotComment.DataBean comment) {
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure, the error drawable is loaded with the same crop and corners,
                        // so it matches the size of the other thumbnails.
                        Glide.with(context)
                                .load(R.drawable.image_error)
                                .bitmapTransform(new CropTransformation(context, Application.SCREEN_WIDTH / 10, Application.SCREEN_WIDTH / 10), new RoundedCornersTransformation(context,10,0, RoundedCornersTransformation.CornerType.ALL))
                                .into(imageView);
                        // Tapping a failed image retries the load
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setImage(imageView, url,comment);
                            }
                        });
                        // Returning false leaves Glide's own failure handling on the target in
                        // place instead of marking the event as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The gallery index comes from the tag that getView sets before it
                                // starts the load, so the tag is already present when this click
                                // runs.
                                context.showCommentGallery(comment.getImages(),Integer.parseInt(imageView.getTag().toString()));
                            }
                        });
                        return false;
                    }

                })
                .bitmapTransform(new CropTransformation(context, Application.SCREEN_WIDTH / 10, Application.SCREEN_WIDTH / 10), new RoundedCornersTransformation(context,10,0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public HotComment.DataBean getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    /**
     * Recycled rows keep their ViewHolder in the tag, so views are found only when a row is first
     * inflated. Each call then rebuilds the stars, the text and the whole thumbnail strip for the
     * given position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_hot_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous comment's thumbnails. Without this clear, new
        // ones would be added after the old ones.
        viewHolder.images_ll.removeAllViews();
        final HotComment.DataBean comment = commentList.get(position);
        initRatingbar(comment.getGrade(), viewHolder.images);
        // The date is formatted with the pattern yyyy-MM-dd.
        viewHolder.time_tv.setText(AndroidUtils.toString(comment.getDateline(), "yyyy-MM-dd"));
        viewHolder.username_tv.setText(comment.getUname());
        viewHolder.content_tv.setText(comment.getContent());
        // A null or empty gallery hides the whole scroll view, so the row takes no space for
        // images.
        if (comment.getGallery() == null || comment.getGallery().size() <= 0) {
            viewHolder.images_hsv.setVisibility(View.GONE);
            viewHolder.images_ll.removeAllViews();
        } else {

            viewHolder.images_hsv.setVisibility(View.VISIBLE);
            for (int i = 0; i < comment.getGallery().size(); i++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margins are 10 px on the left, top and right and 0 on the bottom, spacing
                // the thumbnails apart along the strip.
                lp.setMargins(10, 10, 10, 0);

                // The item is inflated without a parent, and its layout params come from lp when
                // addView attaches it.
                LinearLayout view = (LinearLayout) context.getLayoutInflater().inflate(R.layout.item_post_comment_image, null);
                ImageView image = (ImageView) view.findViewById(R.id.image_iv);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                viewHolder.images_ll.addView(view, lp);

                // The tag holds the image index for the gallery
                image.setTag(i);

                // Each gallery entry's original URL passes through AndroidUtils.TestImagePlun
                // before it is loaded.
                setImage(image, AndroidUtils.TestImagePlun(comment.getGallery().get(i).getOriginal()),comment);
            }
        }
        return convertView;
    }
    /**
     * ButterKnife fills the fields in the constructor by way of the generated binder. images holds
     * the five star views in sta_1 to sta_5 order.
     */
    static class ViewHolder {
        @Bind(R.id.content_tv)
        TextView content_tv;
        @Bind(R.id.images_hsv)
        HorizontalScrollView images_hsv;
        @Bind(R.id.images_ll)
        LinearLayout images_ll;
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.name_tv)
        TextView username_tv;
        @Bind({R.id.sta_1, R.id.sta_2, R.id.sta_3, R.id.sta_4, R.id.sta_5})
        List<ImageView> images;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
