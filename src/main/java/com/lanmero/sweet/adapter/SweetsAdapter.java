package com.lanmero.sweet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanmero.sweet.model.FragmentInfo;

import java.util.List;

/**
 * Pager of the health tab: one page per FragmentInfo, titled with its tag name.
 */
public class SweetsAdapter extends FragmentPagerAdapter {

    private List<FragmentInfo> pages;

    public SweetsAdapter(FragmentManager fm, List<FragmentInfo> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        // Keyed by title, so a page moved in the channel grid keeps its own fragment.
        return pages.get(position).getTitle().hashCode();
    }
}
