/*
 * Lists point-history records, reusing rows through the holder stored in the view tag. Each row
 * shows the record's reason, its time formatted down to seconds, and an amount. Which field
 * supplies the amount depends on type, which is fixed when the adapter is built.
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
import com.lanmero.sweet.model.Point;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class MyPointHistoryAdapter extends BaseAdapter {


    private Activity context;
    private List<Point.DataBean> historyList;
    /**
     * 1 selects the point field of each record; any other value selects mp.
     */
    private  int type;

    public MyPointHistoryAdapter(Activity context, List<Point.DataBean> historyList,int type) {
        this.context = context;
        this.historyList = historyList;
        this.type=type;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Point.DataBean getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_point_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Point.DataBean dataBean = getItem(position);
        viewHolder.detail_tv.setText(dataBean.getReason());
        // The pattern uses 24-hour HH, so an afternoon time shows as 15:30:00 rather than
        // 03:30:00.
        viewHolder.time_tv.setText(AndroidUtils.toString(dataBean.getTime(),"yyyy-MM-dd HH:mm:ss"));
        if (type==1){
            // The amount gets a leading plus sign in both branches, e.g. a value of 20 reads +20.
            viewHolder.point_tv.setText("+"+dataBean.getPoint());
        }else{
            viewHolder.point_tv.setText("+"+dataBean.getMp());
        }

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.detail_tv)
        TextView detail_tv;

        @Bind(R.id.point_tv)
        TextView point_tv;

        @Bind(R.id.time_tv)
        TextView time_tv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
