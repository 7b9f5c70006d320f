/*
 * Lists the express tracking entries of an order, with the end of expressList at the top. getView
 * reuses recycled rows through the holder kept in the view tag. It maps each screen position to a
 * reversed list index and colours only the top row dark.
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
import com.lanmero.sweet.model.Delivery;

import java.util.List;

public class MyOrderDeliveryAdapter extends BaseAdapter {

    private Activity context;
    private List<Delivery.DataBean.ExpressBean> expressList;

    public MyOrderDeliveryAdapter(Activity context, List<Delivery.DataBean.ExpressBean> expressList) {
        this.context = context;
        this.expressList = expressList;
    }

    @Override
    public int getCount() {
        return expressList.size();
    }

    @Override
    public Delivery.DataBean.ExpressBean getItem(int position) {
        return expressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_order_delivery, null, false);
            viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets later calls with this convertView skip the view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reverses the order: with three entries, position 0 reads index 2 and position 2 reads
        // index 0. An empty list never reaches here because getCount then returns 0.
        Delivery.DataBean.ExpressBean expressBean = getItem(expressList.size() - 1-position);
        viewHolder.content_tv.setText(expressBean.getContext());
        viewHolder.time_tv.setText(expressBean.getTime());
        if (position != 0) {//第0条为最新状态
            // Both branches set colours because a recycled row may still carry the dark colour of
            // the top row.
            viewHolder.content_tv.setTextColor(context.getResources().getColor(R.color.gray));
            viewHolder.time_tv.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            viewHolder.content_tv.setTextColor(context.getResources().getColor(R.color.dark));
            viewHolder.time_tv.setTextColor(context.getResources().getColor(R.color.dark));
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.content_tv)
        TextView content_tv;

        @Bind(R.id.time_tv)
        TextView time_tv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
