/*
 * Feeds a ListView from a list of string maps, one row per map. item_commonweal_activity is
 * inflated only when no recycled view is passed in, and its four child views are cached in a
 * ViewHolder kept in the view's tag. getView reads each map by key: the image id is parsed from
 * text, the amount gets a "人参与" suffix, and the date row shows only when the map has date_limit.
 * The list is stored as passed, not copied, so the caller's changes show after
 * notifyDataSetChanged.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of the commonweal activities tab. Each row map holds imgID (a drawable id as text), title
 * and amount, and may hold date_limit.
 */
public class CommonwealActivityAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> list;

    public CommonwealActivityAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when there is none to reuse; a reused view brings its holder
        // in the tag, which spares the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commonweal_activity, parent, false);
            holder = new ViewHolder();
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_commonweal_img);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_commonweal_title);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_commonweal_amount);
            holder.tvDateLimit = (TextView) convertView.findViewById(R.id.tv_commonweal_date_limit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> row = list.get(position);
        // imgID must be a drawable id as decimal text; a missing or non-numeric value makes
        // parseInt throw NumberFormatException.
        holder.ivImg.setImageResource(Integer.parseInt(row.get("imgID")));
        holder.tvTitle.setText(row.get("title"));
        // The suffix follows the raw text, e.g. amount "120" shows "120人参与".
        holder.tvAmount.setText(row.get("amount") + "人参与");
        String dateLimit = row.get("date_limit");
        // Visibility is set on both branches because the view may be recycled. For example, a row
        // without date_limit drawn into a view that last showed a date would otherwise keep the
        // old date visible.
        if (dateLimit != null) {
            holder.tvDateLimit.setVisibility(View.VISIBLE);
            holder.tvDateLimit.setText("活动时间：" + dateLimit);
        } else {
            holder.tvDateLimit.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvAmount;
        TextView tvDateLimit;
    }
}
