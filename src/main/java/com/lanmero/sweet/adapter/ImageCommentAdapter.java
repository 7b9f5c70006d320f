/*
 * Shows one thumbnail per ImageCommentModel in a ListView. getView reuses a holder kept in the row
 * tag, clears the old click listener and starts a new load through setImage. setImage attaches a
 * tap action once the result is known. After a failure, a tap retries the load. After a success, a
 * tap stores the tapped position and the whole list in Application, then starts
 * ImageCommentActivity with a left-slide animation.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ImageCommentActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.ImageCommentModel;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageCommentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this list with the caller's list by reference. Because the field is
     * public, other code can swap it.
     */
    public ArrayList<ImageCommentModel> data = new ArrayList<>();

    public ImageCommentAdapter(ArrayList<ImageCommentModel> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Loads url into imageView with Glide as a rounded square SCREEN_WIDTH / 5 wide; on a 1080 px
     * screen that gives 216 by 216 with corner radius 10. position is captured so the success tap
     * can report which item was chosen.
     */
    private void setImage(final ImageView imageView, final String url, final int position) {
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Tapping a failed image retries the load
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setImage(imageView, url,position);
                            }
                        });
                        // Returning false lets Glide still apply the error drawable set below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tapped position and the full list are stored under these two
                                // keys before ImageCommentActivity starts.
                                Application.put("CommentPosition",position);
                                Application.put("imageCommentList",data);
                                // The transition call after this one casts context to Activity, so
                                // the adapter must be built with an Activity context or the tap
                                // throws ClassCastException.
                                context.startActivity(new Intent(context, ImageCommentActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        });
                        return false;
                    }
                })
                .bitmapTransform(new CropTransformation(context, Application.SCREEN_WIDTH / 5, Application.SCREEN_WIDTH / 5), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ImageCommentModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row finds its ImageView once and keeps it in the holder, and recycled rows
            // take it back from the tag.
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.image_coment_lay, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.image_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageCommentModel model = getItem(position);
        // Every bind starts a new load. The click listener is only set once that load finishes or
        // fails, so until then a recycled view has no listener.
        holder.image.setOnClickListener(null);
        setImage(holder.image, AndroidUtils.TestImagePlun(model.getImage()),position);

        return convertView;
    }

    /**
     * Holds the single thumbnail view of a row.
     */
    class ViewHolder {
        ImageView image;
    }

}
