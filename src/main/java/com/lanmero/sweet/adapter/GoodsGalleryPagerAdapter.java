/*
 * Pages through the gallery images of a goods item in a ViewPager. Each page is a new ImageView
 * that Glide fills from the item's big-image URL. A tap on a page that loaded opens the activity's
 * gallery viewer at that page, and a tap on a page that failed retries the load. destroyItem
 * removes a page from the container, and isViewFromObject matches a page by identity with the view
 * that instantiateItem returned.
 */
package com.lanmero.sweet.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.model.GoodsGallery;

import java.util.List;

public class GoodsGalleryPagerAdapter extends PagerAdapter {
    private List<GoodsGallery.DataBean> galleryList;
    private GoodsActivity context;

    public GoodsGalleryPagerAdapter(List<GoodsGallery.DataBean> galleryList, GoodsActivity context) {
        this.galleryList = galleryList;
        this.context = context;
    }

    /**
     * Loads url with a full disk cache, a placeholder, an error drawable and a first pass at one
     * tenth of the size. Both callbacks return false, so Glide still sets the drawable itself.
     * They only replace the page's click action.
     */
    private void setimage(final ImageView imageView, final String url, final int position) {

        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap after a failure starts the same load again, and its outcome sets
                        // the next click action.
                        setimage(imageView, url, position);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.showGalleryViewer(position);
                    }
                });
                return false;
            }
        }).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading).error(R.drawable.image_error).thumbnail(0.1f).into(imageView);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return galleryList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the whole page, whatever the aspect ratio of the
        // picture.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setimage(imageView, galleryList.get(position).getBig(), position);
        // Adding at index 0 puts the page first among the container's children, and the pager
        // identifies pages through isViewFromObject rather than by child order.
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }
}
