/*
 * Shows a two-pane category screen: the left list holds top-level categories and the right list
 * holds the children of the chosen one. init, reached through initView, registers for EventBus
 * events, fills both lists and attaches the left click handler. Filling tries the "sortData" cache
 * first when Application.is_NetOpen is false, then always requests fresh data, and each success
 * writes the result back to the cache. A left click fetches that category's sub-items into the
 * right list. A sticky GoodListEvent opens the goods list, and the keyword view opens search.
 */
package com.lanmero.sweet.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.adapter.SortsLeftAdapter;
import com.lanmero.sweet.adapter.SortsRightAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.GoodListEvent;
import com.lanmero.sweet.model.SortSun;
import com.lanmero.sweet.model.Sorts;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.ACache;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类的fragment
 */
public class SortsFragment extends BaseFragment {

    @Override
    public void destory() {

    }

    @Bind(R.id.sorts_frag_left)
    ListView left;
    @Bind(R.id.noNet)
    LinearLayout noNet;
    @Bind(R.id.radio_flag1)
    ImageView radio_flag;
    @Bind(R.id.sorts_frag_reght)
    ListView right;
    @Bind(R.id.sorts_frag_sorch)
    RelativeLayout sorch;
    private SortsLeftAdapter leftAdapter;
    private SortsRightAdapter rightAdapter;
    /**
     * The left adapter is built from this same object, so a left-list position indexes straight
     * into getData().
     */
    private Sorts sorts;//分类数据
    private HomeActivity activity;
    private ACache aCache;

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the layout is not attached here and the base class
        // decides where it goes.
        return layoutInflater.inflate(R.layout.sorts_frag, null);
    }

    /**
     * 进行初始化
     */
    public void init() {
        activity= (HomeActivity) getActivity();
        // Registration is needed for toGoodListEvnet. Because that subscriber is sticky, a
        // GoodListEvent posted before this point is still delivered on registering.
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();


    }

    public void initDatas() {
        aCache=ACache.get(getContext());
        // Offline path: cached categories are shown at once, but the network request below still
        // runs and replaces them if it succeeds.
        if (!Application.is_NetOpen){
            Sorts sorts=(Sorts) aCache.getAsObject("sortData");
            dismissJavaShopLoad();
            if (sorts!=null){
                this.sorts=sorts;
                leftAdapter = new SortsLeftAdapter(sorts, activity);
                // 设置分组数据
                left.setAdapter(leftAdapter);
                // The right pane starts with the children of category 0, which assumes the tree
                // holds at least one category.
                rightAdapter = new SortsRightAdapter(sorts.getData().get(0).getChildren(), activity);
                // 设置内容数据
                right.setAdapter(rightAdapter);
                dismissJavaShopLoad();
                aCache.put("sortData",sorts);
            }
        }
        // Runs whether or not cached data was shown. On error only the noNet banner appears, so
        // any cached lists stay visible.
        DataUtils.getSortsData(new DataUtils.Get<Sorts>() {
            @Override
            public void Errors(Throwable e) {
                noNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void Success(Sorts sorts) {
                noNet.setVisibility(View.GONE);
                SortsFragment.this.sorts = sorts;
                leftAdapter = new SortsLeftAdapter(sorts, getContext());
                // 设置分组数据
                left.setAdapter(leftAdapter);
                rightAdapter = new SortsRightAdapter(sorts.getData().get(0).getChildren(), getContext());
                // 设置内容数据
                right.setAdapter(rightAdapter);
                // 默认为选中分类第一项
                leftAdapter.setSelection(0);
                //缓存数据
                aCache.put("sortData",sorts);
            }
        });

    }

    public void initViewOper() {
        //左分类点击时间
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                showJavaShopLoad();
                // pos is the clicked row and selects the matching entry in sorts.getData(), whose
                // cat_id is requested.
                DataUtils.getSortSun(sorts.getData().get(pos).getCat_id(), new DataUtils.Get<SortSun>() {
                    @Override
                    public void Errors(Throwable e) {
                        noNet.setVisibility(View.VISIBLE);
                        dismissJavaShopLoad();
                    }

                    @Override
                    public void Success(SortSun sortSun) {
                        dismissJavaShopLoad();
                        noNet.setVisibility(View.GONE);
                        // 设置内容数据
                        rightAdapter.setData(sortSun.getData());

                        // 选中内容第一个
                        right.setSelection(0);
                        leftAdapter.setSelection(pos);
                        // Scrolls the left list by its own top offset in pixels over 700 ms; for
                        // example, a top of 0 produces no movement.
                        left.smoothScrollBy(left.getTop(), 700);
                    }
                });


            }
        });
    }

    //进行跳转
    public void showGoodsList(String cid, String name) {
        // Stores the pair as a two-element array [cid, name] under "goodlist_data" before the
        // activity starts, so the values are already in place.
        Application.put("goodlist_data", new String[]{cid, name});
        startActivity(GoodsListActivity.class);
    }

    /**
     * Delivered on the main thread, which startActivity needs. Being sticky, it also fires for an
     * event posted while this fragment was not registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void toGoodListEvnet(GoodListEvent e) {
        Log.e("goodscad", e.getName());
        // Appending "" turns the cid into a String, for example 12 becomes "12".
        showGoodsList(e.getCid()+"",e.getName());
    }

    @OnClick(R.id.keyword_tv)
    void toSearch() {
        startActivity(SearchActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses reflection to null Fragment's private child FragmentManager after the view is torn
        // down, so a later re-attach does not reuse the old one.
        Field childFragmentManager = null;
        try {
            childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // A missing or inaccessible field is rethrown unchecked, so a support library without
            // that field name fails loudly here.
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
