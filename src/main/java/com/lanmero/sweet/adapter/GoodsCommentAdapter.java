/*
 * Fills a list of goods comments, where each row shows the commenter's face, name, time and text,
 * a five-star grade and a horizontal strip of attached images. getView reuses rows through a
 * ViewHolder kept as the view tag, rebuilds the image strip each time, and passes every thumbnail
 * to setImage. setImage loads the thumbnail through Glide and sets its click action from the load
 * callbacks. After a failure a tap retries the load, and after a success a tap opens the
 * activity's comment gallery at the image index stored in the view tag.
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.HotComment;
import com.lanmero.sweet.other_utils.AndroidUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsCommentAdapter extends BaseAdapter {
    /**
     * Typed as GoodsActivity rather than a plain Context because a tap on a thumbnail calls
     * showCommentGallery on it.
     */
    private GoodsActivity context;
    /**
     * getView and the click handler read this list by position, and the adapter uses the caller's
     * list as given.
     */
    public List<HotComment.DataBean> commentList;
    private int index = 0;

    public GoodsCommentAdapter(GoodsActivity context, List<HotComment.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    /**
     * Sets the five star images from the grade through a switch, so rOB must hold at least five
     * views, as bound from sta_1 to sta_5. A grade with no case, such as 0 or a negative value,
     * falls to the default and leaves all five stars normal.
     */
    private void initRatingbar(int ratingNum, List<ImageView> rOB) {
        switch (ratingNum) {
            case 1:
                rOB.get(0).setImageResource(R.drawable.star_selected);

                rOB.get(1).setImageResource(R.drawable.start_normal);
                rOB.get(2).setImageResource(R.drawable.start_normal);
                rOB.get(3).setImageResource(R.drawable.start_normal);
                rOB.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 2:
                rOB.get(0).setImageResource(R.drawable.star_selected);
                rOB.get(1).setImageResource(R.drawable.star_selected);

                rOB.get(2).setImageResource(R.drawable.star_selected);
                rOB.get(3).setImageResource(R.drawable.start_normal);
                rOB.get(4).setImageResource(R.drawable.start_normal);
                break;
            case 3:
                rOB.get(0).setImageResource(R.drawable.star_selected);
                rOB.get(1).setImageResource(R.drawable.star_selected);

                rOB.get(2).setImageResource(R.drawable.star_selected);

                rOB.get(3).setImageResource(R.drawable.star_selected);
                rOB.get(4).setImageResource(R.drawable.star_selected);
                break;
            default:
                rOB.get(0).setImageResource(R.drawable.start_normal);
                rOB.get(1).setImageResource(R.drawable.start_normal);

                rOB.get(2).setImageResource(R.drawable.start_normal);
                rOB.get(3).setImageResource(R.drawable.start_normal);
                rOB.get(4).setImageResource(R.drawable.start_normal);
                break;
        }
    }

    /**
     * Loads url into imageView with Glide: a square crop, rounded corners of radius 10 and a full
     * disk cache. Both callbacks return false, so Glide still shows the error drawable or the
     * image. The callbacks only change what a tap does. position selects the comment whose image
     * list the gallery receives.
     */
    private void setImage(final ImageView imageView, final String url, final int position) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // After a failure a tap calls setImage again with the same arguments, and the next
                // outcome replaces this listener.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setImage(imageView, url, position);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the image's index within the comment, set in getView, so
                        // the gallery opens at the tapped picture.
                        context.showCommentGallery(commentList.get(position).getImages(), (int) imageView.getTag());
                    }
                });
                return false;
            }
        });

        // Integer division sets the crop size, so a 1080-pixel-wide screen gives 1080 / 7 = 154, a
        // 154 by 154 thumbnail.
        Transformation[] transformations = {new CropTransformation(context, Application.SCREEN_WIDTH / 7, Application.SCREEN_WIDTH / 7),
                new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)};
        request.bitmapTransform(transformations).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(imageView);

    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so an id follows the row rather than the comment
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The inflate uses a null parent, so the root layout parameters of item_goods_comment
            // are not applied.
            convertView = context.getLayoutInflater().inflate(R.layout.item_goods_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous comment's thumbnails, so they are removed before
        // any new ones are added.
        viewHolder.images_ll.removeAllViews();
        final HotComment.DataBean dataBean = commentList.get(position);
        initRatingbar(dataBean.getGrade(), viewHolder.images);
        viewHolder.time_tv.setText(AndroidUtils.toString(Long.valueOf(dataBean.getDateline()), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.username_tv.setText(dataBean.getUname());
        viewHolder.content_tv.setText(dataBean.getContent());
        // The face URL goes through AndroidUtils.TestImagePlun before it loads, and a failed load
        // shows comment_face_default.
        Glide.with(context).load(AndroidUtils.TestImagePlun(dataBean.getFace())).centerCrop().crossFade().error(R.drawable.comment_face_default).into(viewHolder.face_iv);

        // A null or empty image list hides the whole scroll strip instead of leaving an empty gap.
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            viewHolder.images_hsv.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataBean.getImages().size(); i++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each thumbnail a 15-pixel right margin, which spaces the pictures along
                // the strip.
                lp.setMargins(0, 0, 15, 0);
                LinearLayout layout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.goods_comment_imageview, null);
                ImageView image_iv = ((ImageView) layout.findViewById(R.id.image_iv));
                viewHolder.images_ll.addView(layout, lp);
                // Every thumbnail receives the row's position, so a tap opens this comment's full
                // image list.
                setImage(image_iv, AndroidUtils.TestImagePlun(dataBean.getImages().get(i)), position);

                // The tag is read only when a tap follows a successful load, so setting it after
                // setImage still comes in time.
                image_iv.setTag(i);

            }
        } else {
            viewHolder.images_hsv.setVisibility(View.GONE);
            viewHolder.images_ll.removeAllViews();
        }

        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife from the ids in the annotations; images holds
     * the five star views in order.
     */
    static class ViewHolder {
        @Bind(R.id.name_tv)
        TextView username_tv;
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.face_iv)
        CircleImageView face_iv;
        @Bind(R.id.content_tv)
        TextView content_tv;
        @Bind(R.id.images_hsv)
        HorizontalScrollView images_hsv;
        @Bind(R.id.images_ll)
        LinearLayout images_ll;
        @Bind({R.id.sta_1, R.id.sta_2, R.id.sta_3, R.id.sta_4, R.id.sta_5})
        List<ImageView> images;

        public ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields from the row view through the matching
            // ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
