/*
 * Supplies a ViewPager with fragments from a fixed list: page i is fragments.get(i), and the count
 * is the list size. FragmentPagerAdapter keeps fragments it has created in the manager, so getItem
 * runs only for a page not yet there.
 */
package com.lanmero.sweet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * HomeActivity's five tabs, one fragment a page.
 */
public class MainFragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainFragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
