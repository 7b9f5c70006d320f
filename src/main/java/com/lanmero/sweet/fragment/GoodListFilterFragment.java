/*
 * Right-drawer panel that lists goods filters, lets the user open one to choose a value, and posts
 * the whole filter list on confirm. The host hands in the list and the drawer through
 * setFilterList and setDrawerLayout; initView registers on EventBus, sets the title bar texts and
 * builds the adapter over the current list. Picking a row pushes a value-choosing fragment onto
 * the back stack, and a GoodsFilter event refreshes the rows. Cancel closes the drawer, confirm
 * posts the list and closes, clear resets every selected value, and onDestroyView releases
 * references and unregisters.
 */
package com.lanmero.sweet.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.FilterAdapter;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.GoodsFilter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表筛选 主Fragment
 */
public class GoodListFilterFragment extends BaseFragment {

    @Bind(R.id.filter_lv)
    ListView filter_lv;

    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;

    /**
     * Shared with the adapter and posted as-is by ok(); clear() edits its items in place.
     */
    private List<GoodsFilter> filterList;
    private FilterAdapter filterAdapter;
    /**
     * Drawer that cancel() closes; while it is null, cancel does nothing.
     */
    private DrawerLayout drawerLayout;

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
    public View initLayout(LayoutInflater Inflater) {
        return Inflater.inflate(R.layout.fragment_goods_filter,null);
    }

    public void init() {
        // Registering here lets onSelectedFilterValue receive GoodsFilter events; onDestroyView
        // unregisters only if still registered.
        EventBus.getDefault().register(this);

        initDatas();
        initViewOper();
    }

    public void initDatas() {

    }

    public void initViewOper() {
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText("取消");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确定");
        title_tv.setText("筛选");

        // The adapter is built over whatever list is set at this point, which is null if
        // setFilterList has not been called yet.
        filterAdapter = new FilterAdapter(getActivity(), filterList);
        filter_lv.setAdapter(filterAdapter);
    }

    @Override
    public void onDestroyView() {
        // Views are released before ButterKnife.unbind below nulls the filter_lv field used here.
        unbindDrawables(filter_lv);
        filterAdapter = null;
        filterList = null;
        drawerLayout = null;

        System.gc();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }

    /**
     * 筛选子项事件
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onSelectedFilterValue(GoodsFilter goodsFilter) {
        // Any GoodsFilter posted on the bus triggers a redraw on the main thread; the event itself
        // is not read, since the rows are drawn from the shared list.
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * 选择当前筛选子项
     */
    @OnItemClick(R.id.filter_lv)
    void selectFilter(AdapterView<?> parent, View parentView, int position,
                      long id) {
        // The new fragment gets the tapped row's filter and is added into R.id.right_layout;
        // addToBackStack lets Back remove it with the push-right animations.
        GoodsFilterValueFragment goodsFilterValueFragment = new GoodsFilterValueFragment();
        goodsFilterValueFragment.setFilter(
                filterAdapter.getItem(position)
        );
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.push_left_in,
                        R.anim.push_left_out,
                        R.anim.push_right_in,
                        R.anim.push_right_out)
                .add(R.id.right_layout, goodsFilterValueFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 取消筛选
     */
    @OnClick(R.id.left_tv)
    void cancel() {
        if (null != drawerLayout) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 筛选确定
     */
    @OnClick(R.id.right_tv)
    void ok() {
        // Subscribers to List events receive this list, after which the drawer closes through
        // cancel().
        EventBus.getDefault().post(filterList);
        cancel();
    }

    /**
     * 清除按钮
     */
    @OnClick(R.id.clear_btn)
    void clear() {
        // Every filter's selection is reset to null while the filters themselves stay in the list.
        for (GoodsFilter f : filterList) {
            f.setSelectedValue(null);
        }
        filterAdapter.notifyDataSetChanged();
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setFilterList(List<GoodsFilter> filterList) {
        // Until the view exists only the field changes, and initViewOper later builds the adapter
        // over it.
        this.filterList = filterList;
        // A list set after the view was built replaces the one the rows show.
        if (filterAdapter != null) {
            filterAdapter = new FilterAdapter(getActivity(), filterList);
            filter_lv.setAdapter(filterAdapter);
        }
    }

    @Override
    public void destory() {

    }
}
