/*
 * Shows bonus coupons as list rows, one per Bouns.DataBean, with amount, minimum spend, store
 * name, validity range and state overlays. getView reuses rows through a ViewHolder stored in the
 * row's tag, fills the text, and then picks overlays from the coupon's date window and the public
 * type field. Every row shares the same type: 1 lets in-date coupons look enabled, 2 shows the
 * used image, 3 shows the datagone image, and any other value hides both images.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.Bouns;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.Date;
import java.util.List;

public class BounsAdapter extends BaseAdapter {
    private Context context;
    private List<Bouns.DataBean> data;
    private LayoutInflater inflater;
    /**
     * getView reads this on every call, so a change affects only rows drawn afterwards.
     */
    public int type = 1;

    public BounsAdapter(List<Bouns.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is held by reference from the constructor, so it must not be null, and changes
        // to it show after the next redraw.
        return data.size();
    }

    @Override
    public Bouns.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating without a parent means the row root does not get layout params from the
            // ListView.
            convertView = inflater.inflate(R.layout.item_checkout_bonus, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Bouns.DataBean bonus = getItem(position);
        // %.0f rounds to whole units, so for example 19.6 is shown as "20".
        holder.money_tv.setText(String.format("%.0f", bonus.getType_money()));
        // For example, a minimum of 100.0 gives "满100元可用".
        holder.mimAmount_tv.setText(String.format("满%.0f元可用", bonus.getMin_goods_amount()));
        holder.store_name.setText(bonus.getStore_name());
        // Both bounds are formatted as yyyy.MM.dd and joined with " - " to show the coupon's
        // range.
        holder.date_tv.setText(AndroidUtils.toString(Long.valueOf(bonus.getUse_start_date()), "yyyy.MM.dd") + " - " + AndroidUtils.toString(Long.valueOf(bonus.getUse_end_date()), "yyyy.MM.dd"));
        // Use dates are compared in seconds since the epoch
        Date date = new Date();
        // The check is inclusive on both ends and also needs type 1. For example, start 1000, end
        // 2000 and now 1500 s hide the disabled layer. bonus_bg stays visible in both branches.
        if (bonus.getUse_start_date() <= (date.getTime() / 1000) && bonus.getUse_end_date() >= (date.getTime() / 1000) && type == 1) {
            holder.bonus_bg_disable.setVisibility(View.GONE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        } else {
            holder.bonus_bg_disable.setVisibility(View.VISIBLE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        }

        switch (type) {
            // Although it is listed first, default only catches values other than 2 and 3.
            default:
                holder.used.setVisibility(View.GONE);
                holder.datagone.setVisibility(View.GONE);
                break;
            case 2:
                holder.used.setVisibility(View.VISIBLE);
                holder.datagone.setVisibility(View.GONE);
                break;
            case 3:
                holder.used.setVisibility(View.GONE);
                holder.datagone.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.money_tv)
        TextView money_tv;
        @Bind(R.id.mimAmount_tv)
        TextView mimAmount_tv;
        @Bind(R.id.store_name)
        TextView store_name;
        @Bind(R.id.date_tv)
        TextView date_tv;
        @Bind(R.id.bonus_bg)
        RelativeLayout bonus_bg;
        @Bind(R.id.idddd)
        RelativeLayout bonus_bg_disable;
        @Bind(R.id.used)
        ImageView used;
        @Bind(R.id.datagone)
        ImageView datagone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
