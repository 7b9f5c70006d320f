/*
 * Lists store categories by name, with one TextView row per entry in an AdapterView. getView
 * inflates store_sort_item only when no recycled view is offered, caches the row's TextView in a
 * small holder on the view's tag, and then sets the text to the entry's store_cat_name. setData
 * swaps in a new list and notifies observers so the rows are redrawn.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.StoreCategory;

import java.util.List;

public class StoreSortAdapter extends BaseAdapter {
    /**
     * getCount reads its size directly, so it must not be null.
     */
    public List<StoreCategory.DataBean> data;
    private Context context;
    private LayoutInflater inflater;

    public StoreSortAdapter(List<StoreCategory.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<StoreCategory.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public StoreCategory.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.store_sort_item, null);
            vh = new VH();
            vh.tv = (TextView) convertView.findViewById(R.id.store_sort_item_tv);
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }
        vh.tv.setText(data.get(position).getStore_cat_name());
        return convertView;
    }

    class VH {
        TextView tv;
    }
}
