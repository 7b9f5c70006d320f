/*
 * Feeds the home screen's bottom ViewPager with pages of three image buttons, each of which opens
 * a goods view in HomeActivity through showGoods. getCount reports Integer.MAX_VALUE pages
 * whenever the list is non-null, so the pager can be swiped on and on. instantiateItem folds each
 * position down to one of two fixed page contents. Only the list's size is read, never its
 * entries.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.other_utils.UIUtils;

import java.util.List;

/**
 * 首页底部适配器
 */

public class HomeBottomViewAdapter extends PagerAdapter {

    /**
     * Target of every button's showGoods call.
     */
    private HomeActivity mainActivity;

    /**
     * 数据源
     */
    private List<String> mData;

    public HomeBottomViewAdapter(List<String> mData, HomeActivity mainActivity) {
        this.mData = mData;
        this.mainActivity = mainActivity;
    }


    @Override
    public int getCount() {
        // A non-null list yields the huge count even when it is empty; only null gives no pages.
        return mData != null ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //取模得到正确的页面位置
        if (mData.size() != 0) {
            // Modulo by zero would throw, so an empty list skips this step and the raw position
            // goes straight to the parity step.
            position %= mData.size();
        }
        // Only two page designs exist, so the result is 0 or 1. With 3 entries, position 7 gives 7
        // % 3 = 1, then 1 % 2 = 1, which selects the second set; a one-entry list always gives 0
        // and shows only the first set.
        position = position % 2 ;

        //加载布局
        LinearLayout view = (LinearLayout) ((LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_bottom_pager, null);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.home_btn_im1);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.home_btn_im2);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.home_btn_im3);

        // Case 0 shows images 001 to 003 and every other value shows images 004 to 006, each
        // button with its own goods id passed to showGoods.
        switch (position){
            case 0:
                imageView1.setImageResource(R.drawable.home_bottom_001);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.showGoods(576);
                    }
                });
                imageView2.setImageResource(R.drawable.home_bottom_002);
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.showGoods(566);
                    }
                });
                imageView3.setImageResource(R.drawable.home_bottom_003);
                imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.showGoods(586);
                    }
                });
                break;
            default:
                imageView1.setImageResource(R.drawable.home_bottom_004);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.showGoods(549);
                    }
                });
                imageView2.setImageResource(R.drawable.home_bottom_005);
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.showGoods(527);
                    }
                });
                imageView3.setImageResource(R.drawable.home_bottom_006);
                imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainActivity.showGoods(512);
                    }
                });
                break;
        }


        // The inflated view is added and returned as the page key, which is why isViewFromObject
        // compares by identity and destroyItem removes that same object.
        container.addView( view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
