/*
 * Feeds a ListView from string maps, one row per map, reusing views in the usual holder way.
 * item_commonweal_example is inflated only when no recycled view is given, and its image, title
 * and place views are looked up once and kept in the view's tag. Each bind parses imgID as a
 * drawable id and sets title and place text straight from the map.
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
 * Rows of the poverty-relief examples tab. Each row map holds imgID (a drawable id as text),
 * title and place.
 */
public class CommonwealExampleAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> list;

    public CommonwealExampleAdapter(Context context, List<Map<String, String>> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commonweal_example, parent, false);
            holder = new ViewHolder();
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_commonweal_img);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_commonweal_title);
            holder.tvPlace = (TextView) convertView.findViewById(R.id.tv_commonweal_place);
            convertView.setTag(holder);
        } else {
            // A reused view always comes from this method, so its tag holds the ViewHolder stored
            // at inflation.
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> row = list.get(position);
        // parseInt needs imgID as decimal text; null or other text throws NumberFormatException.
        holder.ivImg.setImageResource(Integer.parseInt(row.get("imgID")));
        holder.tvTitle.setText(row.get("title"));
        // A missing title or place key gives null, which the TextView shows as empty text.
        holder.tvPlace.setText(row.get("place"));
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvPlace;
    }
}
