package com.lanmero.sweet.model;

import android.support.v4.app.Fragment;

/**
 * One page of the recipe pager: the fragment and its tab title.
 */
public class FragmentInfo {
    private Fragment fragment;
    private String title;

    public FragmentInfo(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
