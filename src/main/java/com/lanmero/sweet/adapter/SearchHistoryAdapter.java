/*
 * Shows search-history strings in a list, putting each entry's text into the keyword TextView of a
 * row inflated from activity_search_history_item. The row position is returned as the item id, and
 * getItem returns the string at that position.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmero.sweet.R;

import java.util.List;

/**
 * 搜索记录
 */

public class SearchHistoryAdapter extends BaseAdapter {
    private Activity context;
    /**
     * The caller's list is kept by reference, so the count follows its changes once the adapter is
     * notified.
     */
    private List<String> historyList;

    public SearchHistoryAdapter(Activity context, List<String> List) {
        this.context = context;
        this.historyList = List;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {

        return historyList.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row through the activity's inflater, without a parent, and does
        // not reuse convertView.
        convertView=context.getLayoutInflater().inflate(R.layout.activity_search_history_item, null);
        TextView textView=(TextView)convertView.findViewById(R.id.keyword);
        String history=getItem(position).toString();
        textView.setText(history);

        return convertView;
    }
}
