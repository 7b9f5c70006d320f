/*
 * Builds a five-page tabbed store front: a ViewPager of fragments whose tab titles come from a
 * parallel list, and a TabLayout tied to it. The store id is read once in initView and kept in
 * storeid. The tag pages also receive it as an argument, and detail puts it back before opening
 * the details screen.
 */
package com.lanmero.sweet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.fragment.StoreAllFragment;
import com.lanmero.sweet.fragment.StoreFirstFragment;
import com.lanmero.sweet.fragment.TagGoodsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Store home page. The store id arrives through Application under "storeid"; the pages read it
 * from the public field. Pages: home, all goods, new, hot and recommended goods.
 */
public class ShopActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.shop_tabs)
    TabLayout tabs;
    @Bind(R.id.shop_pager)
    ViewPager pager;

    public int storeid;

    @Override
    protected int getLay() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initView() {
        // The cast unboxes, so a missing "storeid" entry throws a NullPointerException; the caller
        // must put it before starting this activity.
        storeid = (Integer) Application.get("storeid", true);
        back.setVisibility(View.VISIBLE);
        title.setText("店铺");
        // getItem and getPageTitle both index by position, so fragments and titles must keep the
        // same length and order.
        final List<Fragment> fragments = Arrays.<Fragment>asList(new StoreFirstFragment(), new StoreAllFragment(),
                TagGoodsFragment.getInstance(storeid, TagGoodsFragment.Xin),
                TagGoodsFragment.getInstance(storeid, TagGoodsFragment.Hot),
                TagGoodsFragment.getInstance(storeid, TagGoodsFragment.Tui));
        final List<String> titles = Arrays.asList("首页", "全部", "新品", "热销", "推荐");
        // Every page stays alive: the store fragments drop their state when their view goes.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Takes the tab count and labels from the adapter's getPageTitle, so the adapter must be
        // set before this call.
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    /**
     * Store details (description, goods counts, follow); StoredetailActivity takes the id back out.
     */
    @OnClick(R.id.shop_detail_tv)
    void detail() {
        Application.put("storeid", storeid);
        startActivity(StoredetailActivity.class);
    }
}
