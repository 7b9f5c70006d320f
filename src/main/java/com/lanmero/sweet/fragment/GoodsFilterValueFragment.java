/*
 * Lists the values of one goods filter so the user can pick one. setFilter must be called before
 * the view is built, because initViewOper reads the filter's name and values. A pick is stored
 * back on the same filter object, posted on the default EventBus, and the fragment then pops
 * itself off the back stack.
 */
package com.lanmero.sweet.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.FilterValueAdapter;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.GoodsFilter;
import com.lanmero.sweet.model.GoodsFilterValue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品筛选详情页
 */
public class GoodsFilterValueFragment extends BaseFragment {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    private GoodsFilter filter;
    private FilterValueAdapter filterValueAdapter;
    @Bind(R.id.filterValue_lv)
    ListView filterValue_lv;//listView
    @Bind(R.id.title_tv)
    TextView title_tv;

    @Override
    public void destory() {
    }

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
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_goods_filter_value, null);
    }

    @OnClick(R.id.back_iv)
    void back() {
        // Returns to the previous entry on the activity's back stack; it is used for the back icon
        // and after every pick.
        getActivity().getSupportFragmentManager().popBackStack();//退回到filter页面
    }

    public void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {

    }

    /**
     * Reached from init and also from initOper, so it may run more than once on the same filter.
     */
    public void initViewOper() {
        // 顶部栏目显示当前筛选项的名称
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(filter.getName());
        List<GoodsFilterValue> valueList = filter.getValues();
        boolean add = true;
        //查找是否已有全部选项
        for (int x = 0; x < valueList.size(); x++) {
            if (valueList.get(x).getName().equals("全部")) {
                add = false;
            }
        }

        // 如果不存在全部选项，就添加全部。
        if (add) {
            GoodsFilterValue valueDefault = new GoodsFilterValue();
            valueDefault.setName("全部");
            valueDefault.setValue("0");
            // Inserted at index 0 with value "0", so the 全部 entry is the first row.
            valueList.add(0, valueDefault);
        }

        filterValueAdapter = new FilterValueAdapter(getActivity(), filter.getValues());
        filterValue_lv.setAdapter(filterValueAdapter);
    }


    public void onDestroyView() {
        unbindDrawables(filterValue_lv);
        filterValueAdapter = null;
        filter = null;
        System.gc();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @OnItemClick(R.id.filterValue_lv)
    void selectFilterValue(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 stands for all: the selection becomes null instead of a value. Any other row
        // stores the adapter's item at that position.
        if (position == 0) {
            filter.setSelectedValue(null);//如果为全部则代表是null
        } else {
            filter.setSelectedValue(filterValueAdapter.getItem(position));
        }
        // Posts the same filter object, now carrying the new selection, to every EventBus
        // subscriber before going back.
        EventBus.getDefault().post(filter);
        back();
    }

    public void setFilter(GoodsFilter filter) {
        this.filter = filter;
    }
}
