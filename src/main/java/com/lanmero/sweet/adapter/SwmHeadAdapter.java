/*
 * Supplies a ViewPager with full-size images and lets it keep paging in one direction. getCount
 * reports a huge page count, and instantiateItem maps each page to an entry of the image string
 * list by modulo. It creates a new FIT_XY ImageView, loads that entry into it and adds it to the
 * container, and destroyItem removes the view again.
 */
package com.lanmero.sweet.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.UIUtils;

import java.util.List;

public class SwmHeadAdapter extends PagerAdapter {
    private List<String> mData;

    public SwmHeadAdapter(List<String> data) {
        mData = data;
    }

    // effectively endless paging; positions wrap around the data
    @Override
    public int getCount() {
        // A null or empty list gives no pages.
        return mData != null && !mData.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Stays null only for an empty list, and getCount reports zero pages in that case.
        ImageView image = null;
        int viewCount = mData.size();
        if (viewCount != 0) {
            // Example: with 3 image strings, page 7 shows entry 7 % 3 = 1, the same image as pages
            // 1 and 4.
            int newPosition = position % viewCount;
            image = new ImageView(UIUtils.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            AndroidUtils.setImageForError(Application.getContext(), image, mData.get(newPosition));
            container.addView(image);
        }
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
