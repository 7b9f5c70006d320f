/*
 * Feeds an adapter view one row per GoodsFilterValue, showing each value's name. getView reuses a
 * recycled row when one is passed in and reads the ViewHolder stored in its tag. Otherwise it
 * inflates item_goods_filter_value and binds a new holder through ButterKnife, so each row's text
 * view is looked up only once.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.GoodsFilterValue;

import java.util.List;

public class FilterValueAdapter extends BaseAdapter {

    private List<GoodsFilterValue> filterValueList;
    private Activity context;

    public FilterValueAdapter(Activity context, List<GoodsFilterValue> filterValueList) {
        this.context = context;
        this.filterValueList = filterValueList;
    }

    @Override
    public int getCount() {
        return filterValueList.size();
    }

    @Override
    public GoodsFilterValue getItem(int position) {
        return filterValueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated without a parent, so layout params on the row's root element are not
            // applied.
            convertView = context.getLayoutInflater().inflate(R.layout.item_goods_filter_value, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GoodsFilterValue value = getItem(position);
        holder.filterName_tv.setText(value.getName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.filterName_tv)
        TextView filterName_tv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
