/*
 * Backs an image carousel pager that scrolls endlessly by reporting a near-unlimited page count
 * and mapping each page position onto the list with modulo. Each page is a new ImageView that
 * fills the pager, stretches its image and loads it from the list's string. instantiateItem adds
 * the view to the container and returns it as the page key, and destroyItem removes it again.
 */
package com.lanmero.sweet.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.UIUtils;

import java.util.List;

public class MenuHeadViewAdapter extends PagerAdapter {

    private List<String> mData;
    private BaseActivity mainActivity;

    public MenuHeadViewAdapter(List<String> list) {
        this.mData = list;
    }

    @Override
    public int getCount() {
        // A near-unlimited count lets the pager scroll endlessly in both directions; a null list
        // gives no pages, and neither does an empty one.
        return mData != null && !mData.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView newView = null;
        int size = mData.size();
        //得到集合的真实大小就是以前一模一样的大小
        if (size != 0) {
            // Wraps the pager position onto the list: with 3 images, position 7 gives 7 % 3 = 1,
            // the second image.
            position = position % size;
            newView = new ImageView(UIUtils.getContext());
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            newView.setLayoutParams(params);
            // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
            newView.setScaleType(ImageView.ScaleType.FIT_XY);
            AndroidUtils.setImageForError(Application.getContext(), newView, mData.get(position));
            container.addView(newView);
        }
        // The returned view is the key object that isViewFromObject and destroyItem receive.
        return newView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView itself, so it can be removed directly.
        container.removeView((View) object);
    }



}
