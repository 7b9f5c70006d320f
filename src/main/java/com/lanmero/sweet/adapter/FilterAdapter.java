/*
 * Lists goods filters in a ListView, one row per GoodsFilter, showing the filter's name and the
 * name of its selected value, or "全部" when none is selected. Rows are inflated with the activity's
 * inflater only when no view is passed back for reuse. Both text views are looked up again on
 * every bind.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.GoodsFilter;

import java.util.List;

/**
 * 商品筛选项列表: one row per filter, its name and the value chosen for it ("全部" when none).
 * The list is kept by reference, so a changed selection shows after notifyDataSetChanged.
 */
public class FilterAdapter extends BaseAdapter {

    private Activity context;
    private List<GoodsFilter> filterList;

    public FilterAdapter(Activity context, List<GoodsFilter> filterList) {
        this.context = context;
        this.filterList = filterList;
    }

    @Override
    public int getCount() {
        return filterList.size();
    }

    @Override
    public GoodsFilter getItem(int position) {
        return filterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_goods_filter, null, false);
        }
        // getItem is typed to GoodsFilter here, so no cast is needed. A null selected value is how
        // an unset filter reads as "全部".
        GoodsFilter filter = getItem(position);
        ((TextView) convertView.findViewById(R.id.filter_name_tv)).setText(filter.getName());
        ((TextView) convertView.findViewById(R.id.filter_value_tv)).setText(
                filter.getSelectedValue() == null ? "全部" : filter.getSelectedValue().getName());
        return convertView;
    }
}
