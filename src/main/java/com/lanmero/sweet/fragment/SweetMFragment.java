/*
 * Builds a screen with a collapsing header and four category pages. The header holds an advert
 * banner pager with indicator dots and four category rows. initView sets up pull-to-refresh, the
 * four SwmMenuFragment pages, the tabs and their custom title views. initData fetches advert URLs
 * and then builds the banner and its dots. Tab selection, row clicks and page swipes meet through
 * the tab layout, and each selection restyles the row icons and the titles customView1..4.
 * onOffsetChanged tracks how far the header has collapsed: it enables refresh only when the header
 * is fully expanded, and it scales the titles once the header is fully collapsed.
 */
package com.lanmero.sweet.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.SweetMadapter;
import com.lanmero.sweet.adapter.SwmHeadAdapter;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.SwmAdvertisementData;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.UIUtils;
import com.lanmero.sweet.view.SwmViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered on appBarLayout in initView, so onOffsetChanged runs on every header scroll.
 */
public class SweetMFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener{

    @Bind(R.id.rr_swtm_title)
    RelativeLayout rrSwtmTitle;
    @Bind(R.id.swm_viewpager)
    ViewPager swmViewpager;
    @Bind(R.id.swm_container_indicator)
    LinearLayout swmContainerIndicator;
    @Bind(R.id.rl_menu_top)
    RelativeLayout rlMenuTop;
    @Bind(R.id.iv_seafood)
    ImageView ivSeafood;
    @Bind(R.id.rl_seafood)
    RelativeLayout rlSeafood;
    @Bind(R.id.iv_meat)
    ImageView ivMeat;
    @Bind(R.id.rl_meat)
    RelativeLayout rlMeat;
    @Bind(R.id.iv_vegetable)
    ImageView ivVegetable;
    @Bind(R.id.rl_vegetable)
    RelativeLayout rlVegetable;
    @Bind(R.id.iv_fungus)
    ImageView ivFungus;
    @Bind(R.id.rl_fungus)
    RelativeLayout rlFungus;
    @Bind(R.id.headerView)
    LinearLayout headerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    SwmViewPager viewPager;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * Banner image URLs. Their count sets how many dots there are and is the modulus that maps
     * banner positions to dots.
     */
    private List<String> data=new ArrayList<>();
    private SweetMadapter mAdapter;
    /**
     * TextViews inside each tab's custom view. They are null until the end of initView, and they
     * are used by the tab listener, by Success and by onOffsetChanged.
     */
    private TextView customView1,customView2,customView3,customView4;
    private boolean vp;//判斷 AppBarLayout 與 ViewPager 是否可滑動
    private float alpha;//得到一個 0 -- 1 的梯度值
    //定義一个动画伸缩布尔值
    private boolean AnimationState = false;
    /**
     * 1-based number of the selected tab, e.g. tab 0 gives 1, matching the frgId of that page's
     * fragment.
     */
    private int selid;

    public SweetMFragment() {
        // Required empty public constructor
    }

    @Override
    public void destory() {

    }

    @Override
    protected void initView() {
        // Used as the Context for ContextCompat.getColor in the listeners below.
        activity=getActivity();
        //设置标题不可见
        collapseToolbar.setTitleEnabled(false);
        // This drives both the refresh enabling and the title scaling in onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);
        //初始化toolbar透明度为0
        toolbar.setAlpha(0);
        /*-----------------设置刷新后的页面出现的样式---------------*/
        swipeContainer.setProgressViewOffset(true,0,200);
        swipeContainer.setColorSchemeResources(R.color.colorPrimary);
        // A pull only shows the spinner: the listener hides it 2000 ms later and loads nothing.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //两秒后结束刷新状态
                swipeContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(false);
                    }
                },2000);
            }
        });
        /*-----------------------------------------------------*/

        List<String> titles=new ArrayList<>();
        // Index i gives the text of tab i and the title of page i; there are four entries, one per
        // category row.
        titles.add("生鲜水产");
        titles.add("肉禽蛋类");
        titles.add("时令蔬菜");
        titles.add("滋补菌珍");
        List<Fragment> fragments=new ArrayList<>();
        // i starts at 1, so page 0 gets frgId 1 and page 3 gets frgId 4.
        for (int i = 1; i <= titles.size(); i++) {
            Bundle bundle=new Bundle();
            bundle.putInt("frgId",i);
            SwmMenuFragment swmMenuFragment=new SwmMenuFragment();
            swmMenuFragment.setArguments(bundle);
            fragments.add(swmMenuFragment);
        }
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Starting state marks seafood active, matching page 0.
        ivSeafood.setImageResource(R.mipmap.sweetm_fish_active);
        ivMeat.setImageResource(R.mipmap.iv_sweetm_meat);
        ivVegetable.setImageResource(R.mipmap.iv_sweetm_vegetable);
        ivFungus.setImageResource(R.mipmap.sweetm_funguys);
        // Pages go through this fragment's child manager, not the activity's fragment manager.
        mAdapter=new SweetMadapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(mAdapter);
        // Tabs are rebuilt from the adapter's page titles, and page swipes select the matching
        // tab; that is how a setCurrentItem from onViewClicked reaches onTabSelected.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
        //监听Tab选中事件
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case gives the selected row its _active icon and the others their plain
                // icon, and colors the selected title red and the rest black; e.g. position 2
                // gives selid 3, the vegetable icon active and customView3 red.
                switch (tab.getPosition()){
                    case 0:
                        selid=tab.getPosition()+1;
                        ivSeafood.setImageResource(R.mipmap.sweetm_fish_active);
                        ivMeat.setImageResource(R.mipmap.iv_sweetm_meat);
                        ivVegetable.setImageResource(R.mipmap.iv_sweetm_vegetable);
                        ivFungus.setImageResource(R.mipmap.sweetm_funguys);
                        // customView1..4 are assigned only at the end of initView, so no selection
                        // may reach this listener before then.
                        customView1.setTextSize(12.1f);
                        customView2.setTextSize(12.1f);
                        customView3.setTextSize(12.1f);
                        customView4.setTextSize(12.1f);
                        customView1.setTextColor(ContextCompat.getColor(activity,R.color.sweetm_red));
                        customView2.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView3.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView4.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        break;
                    case 1:
                        selid=tab.getPosition()+1;
                        ivSeafood.setImageResource(R.mipmap.sweetm_fish);
                        ivMeat.setImageResource(R.mipmap.sweetm_meat_active);
                        ivVegetable.setImageResource(R.mipmap.iv_sweetm_vegetable);
                        ivFungus.setImageResource(R.mipmap.sweetm_funguys);
                        customView1.setTextSize(12.1f);
                        customView2.setTextSize(12.1f);
                        customView3.setTextSize(12.1f);
                        customView4.setTextSize(12.1f);
                        customView1.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView2.setTextColor(ContextCompat.getColor(activity,R.color.sweetm_red));
                        customView3.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView4.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        break;
                    case 2:
                        selid=tab.getPosition()+1;
                        ivSeafood.setImageResource(R.mipmap.sweetm_fish);
                        ivMeat.setImageResource(R.mipmap.iv_sweetm_meat);
                        ivVegetable.setImageResource(R.mipmap.sweetm_vegetable_active);
                        ivFungus.setImageResource(R.mipmap.sweetm_funguys);
                        customView1.setTextSize(12.1f);
                        customView2.setTextSize(12.1f);
                        customView3.setTextSize(12.1f);
                        customView4.setTextSize(12.1f);
                        customView1.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView2.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView3.setTextColor(ContextCompat.getColor(activity,R.color.sweetm_red));
                        customView4.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        break;
                    case 3:
                        selid=tab.getPosition()+1;
                        ivSeafood.setImageResource(R.mipmap.sweetm_fish);
                        ivMeat.setImageResource(R.mipmap.iv_sweetm_meat);
                        ivVegetable.setImageResource(R.mipmap.iv_sweetm_vegetable);
                        ivFungus.setImageResource(R.mipmap.sweetm_funguys_active);
                        customView1.setTextSize(12.1f);
                        customView2.setTextSize(12.1f);
                        customView3.setTextSize(12.1f);
                        customView4.setTextSize(12.1f);
                        customView1.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView2.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView3.setTextColor(ContextCompat.getColor(activity,R.color.black));
                        customView4.setTextColor(ContextCompat.getColor(activity,R.color.sweetm_red));
                        break;
                }
                // Moves the pager as well, so tapping a tab changes the page; when the selection
                // came from a swipe, this is already the current page.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //必须放在设置tab之后
        TabLayout.Tab tab1 = tabLayout.getTabAt(0);
        // Tabs are fetched after setupWithViewPager and setTabsFromPagerAdapter because those
        // calls replace the tab objects, and a custom view set on an earlier tab would be lost.
        tab1.setCustomView(R.layout.swm_tab_title);
        // getCustomView is the inflated swm_tab_title; its tv_swm_tab text view is what the
        // listeners restyle.
        customView1 = (TextView) tab1.getCustomView().findViewById(R.id.tv_swm_tab);
        customView1.setText(titles.get(0));

        TabLayout.Tab tab2 = tabLayout.getTabAt(1);
        tab2.setCustomView(R.layout.swm_tab_title);
        customView2 = (TextView) tab2.getCustomView().findViewById(R.id.tv_swm_tab);
        customView2.setText(titles.get(1));

        TabLayout.Tab tab3 = tabLayout.getTabAt(2);
        tab3.setCustomView(R.layout.swm_tab_title);
        customView3 = (TextView) tab3.getCustomView().findViewById(R.id.tv_swm_tab);
        customView3.setText(titles.get(2));

        TabLayout.Tab tab4 = tabLayout.getTabAt(3);
        tab4.setCustomView(R.layout.swm_tab_title);
        customView4 = (TextView) tab4.getCustomView().findViewById(R.id.tv_swm_tab);
        customView4.setText(titles.get(3));

        //初始化标题字体颜色
        customView1.setTextColor(ContextCompat.getColor(activity,R.color.black));
        customView2.setTextColor(ContextCompat.getColor(activity,R.color.black));
        customView3.setTextColor(ContextCompat.getColor(activity,R.color.black));
        customView4.setTextColor(ContextCompat.getColor(activity,R.color.black));
    }

    @Override
    protected void initData() {
        // The banner pager and its dots are built only once Success delivers the data.
        DataUtils.getSweetMAdv(new DataUtils.Get<SwmAdvertisementData>() {
            @Override
            public void Errors(Throwable throwable) {
                // Failure is only logged; String.valueOf turns a null message into the text
                // "null", and the banner stays empty.
                Log.e("test1234",String.valueOf(throwable.getMessage()));
            }

            @Override
            public void Success(SwmAdvertisementData swmAdvertisementData) {
                // data is not cleared here, so a second Success appends its URLs after the earlier
                // ones.
                List<SwmAdvertisementData.DataBean.AdvListBean> advList=swmAdvertisementData.getData().getAdvList();
                for (int i = 0; i < advList.size(); i++) {
                    data.add(advList.get(i).getHttpAttUrl());
                }
                // Titles all start black in initView; the first one turns red here if page 0 is
                // showing.
                if (viewPager.getCurrentItem()==0){
                    customView1.setTextColor(ContextCompat.getColor(activity,R.color.sweetm_red));
                }
                // The adapter receives the same data list that the dot code reads, so pages and
                // dots stay in step.
                SwmHeadAdapter swmHeadAdapter=new SwmHeadAdapter(data);
                refreHeadViewPager();
                swmViewpager.setAdapter(swmHeadAdapter);
            }
        });
    }
    /*--刷新主页的广告ViewPager----------------------------------------------------------*/
    private void refreHeadViewPager() {
        // Adds one dot per URL to swmContainerIndicator, with dot 0 active; e.g. 4 URLs give 4
        // dots. Existing children are not removed first.
        for (int i = 0; i < data.size(); i++) {
            ImageView iv=new ImageView(UIUtils.getContext());
            iv.setImageResource(R.mipmap.home_banner_default);
            if (i==0){
                iv.setImageResource(R.mipmap.home_banner_active);
            }
            // dip2px converts 10 dp to pixels for the screen density; the margins leave 10 dp gaps
            // to the right of and below each dot.
            int width=UIUtils.dip2px(10);
            int height=UIUtils.dip2px(10);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width,height);
            //设置视图之间的间隔
            params.rightMargin= UIUtils.dip2px(10);
            params.bottomMargin=UIUtils.dip2px(10);
            swmContainerIndicator.addView(iv,params);
        }
        //设置ViewPager的初始位置
        int size=data.size();
        // With no URLs there is nothing to page, and the modulo below would divide by zero.
        if (size==0){
            return;
        }
        // % binds tighter than -, so this is MAX_VALUE minus ((MAX_VALUE/2) % size). With size 4:
        // 1073741823 % 4 = 3, giving 2147483644, which is 0 mod 4, so the start lands on dot 0.
        int newPosition = Integer.MAX_VALUE - Integer.MAX_VALUE / 2 % size;
        swmViewpager.setCurrentItem(newPosition);
        //监听触发事件
        swmViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置下标为红色
                int newPosition=position%data.size();
                for (int i = 0; i < data.size(); i++) {
                    ImageView iv= (ImageView) swmContainerIndicator.getChildAt(i);
                    iv.setImageResource(R.mipmap.home_banner_default);
                    if (i==newPosition){
                        iv.setImageResource(R.mipmap.home_banner_active);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with a null root, so the root's layout_ params are not resolved against a
        // parent here.
        return inflater.inflate(R.layout.fragment_sweet_m,null);
    }

    /**
     * Each category row jumps the lower pager to its page; the TabLayout then follows the page,
     * and onTabSelected restyles the icons and titles.
     */
    @OnClick({R.id.rl_seafood,R.id.rl_meat,R.id.rl_vegetable,R.id.rl_fungus})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_seafood:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_meat:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_vegetable:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_fungus:
                viewPager.setCurrentItem(3);
                break;
        }
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        /*----监听AppBarLayout的偏移量来控制下滑刷新是否可用--------------*/
        vp = verticalOffset == 0;
        // verticalOffset is 0 only when the header is fully expanded, so pull-to-refresh can start
        // only from that state.
        swipeContainer.setEnabled(verticalOffset==0);
        //根据偏移量的绝对值处于totalScrollRange的比值来改变透明度，处于0-1之间
        alpha=(float)Math.abs(verticalOffset)/(float) appBarLayout.getTotalScrollRange()*1.0f;
        //根据透明度的变化来缩放view
        if (alpha == 1){ //向上移动到最大时
            // alpha is |offset| / totalScrollRange, e.g. an offset of -150 over a range of 300
            // gives 0.5; only a fully collapsed header reaches exactly 1.
            if (!AnimationState) { //判断动画是否已经被执行
                //实例化一个动画集合
                AnimationSet animationSet = new AnimationSet(true);
                //实例化一个伸缩动画
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.25f, 1.0f, 1.25f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                scaleAnimation.setDuration(400);//动画执行时间
                animationSet.addAnimation(scaleAnimation);//将动画添加到动画集合中
                animationSet.setFillAfter(true);//设置动画结束时保持动画的最后的状态
                animationSet.setFillBefore(false);//设置动画结束时不回到初始状态
                llTabLayout.setPadding(0,0,0,0);
                // One AnimationSet instance drives all four titles, scaling each about its own
                // center; fillAfter keeps them at 1.25x until the reverse set runs.
                customView1.startAnimation(animationSet);
                customView2.startAnimation(animationSet);
                customView3.startAnimation(animationSet);
                customView4.startAnimation(animationSet);
                AnimationState = true; //设置动画状态为执行状态
            }
        }else {
            // Any offset short of full collapse comes here, and so does a NaN alpha from a zero
            // totalScrollRange; titles that were enlarged shrink back from 1.25x to 1.0x.
            if (AnimationState) { //判断动画是否已经被执行
                //实例化一个动画集合
                AnimationSet animationSet = new AnimationSet(true);
                //实例化一个伸缩动画
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.25f, 1.0f, 1.25f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                scaleAnimation.setDuration(400);//动画执行时间
                animationSet.addAnimation(scaleAnimation);//将动画添加到动画集合中
                animationSet.setFillAfter(true);//设置动画结束时保持动画的最后的状态
                animationSet.setFillBefore(false);//设置动画结束时不回到初始状态
                llTabLayout.setPadding(0,0,0,0);
                customView1.startAnimation(animationSet);
                customView2.startAnimation(animationSet);
                customView3.startAnimation(animationSet);
                customView4.startAnimation(animationSet);
                AnimationState = false; //设置动画状态为未执行状态
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears the support Fragment's private mChildFragmentManager by reflection, so the
            // next getChildFragmentManager call creates a new manager for the pages. If the linked
            // library has no field by that name, the exception is rethrown as a RuntimeException
            // and onDestroyView fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
}
