/*
 * Shows one row per SaleModel: the store name plus the promotions that apply to it, namely a
 * promotional-goods section, free shipping, points, bonus and an amount-based discount. Rows are
 * reused through a ViewHolder whose views are looked up once, when the row is inflated, and kept
 * in the view's tag. Each section is shown or hidden from the model on every call. The string
 * nodata marks the points, bonus and discount sections as absent.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.SaleModel;

import java.util.ArrayList;

public class OrderSaleAdapter extends BaseAdapter {
    private ArrayList<SaleModel> saleList;
    /**
     * Created once from the context, so getView does not build an inflater for each row.
     */
    private LayoutInflater inflater;
    private Context context;

    public OrderSaleAdapter(Context context, ArrayList<SaleModel> saleList) {
        this.context = context;
        this.saleList = saleList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return saleList.size();
    }

    @Override
    public SaleModel getItem(int position) {
        return saleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied
            // and the list supplies its own layout parameters.
            convertView = inflater.inflate(R.layout.confrim_order_act_item, null);
            holder.full_money = (LinearLayout) convertView.findViewById(R.id.full_money);
            holder.pro_goods = (LinearLayout) convertView.findViewById(R.id.pro_goods);
            holder.bouns = (LinearLayout) convertView.findViewById(R.id.bouns);
            holder.point = (LinearLayout) convertView.findViewById(R.id.point);
            holder.free_ship = (LinearLayout) convertView.findViewById(R.id.free_ship);

            holder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.storename = (TextView) convertView.findViewById(R.id.store_name);
            holder.full_money_tv = (TextView) convertView.findViewById(R.id.full_money_tv);
            holder.pro_goods_name_tv = (TextView) convertView.findViewById(R.id.pro_goods_name_tv);
            holder.pro_goods_price_tv = (TextView) convertView.findViewById(R.id.pro_goods_price_tv);
            holder.bouns_tv = (TextView) convertView.findViewById(R.id.bouns_tv);
            holder.point_tv = (TextView) convertView.findViewById(R.id.point_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every section below sets visibility in both branches, because a reused row keeps
        // whatever visibility the previous item left.
        SaleModel saleModel = getItem(position);
        holder.storename.setText(saleModel.getStore());

        // The goods section appears only when isGoods is true, and then shows the model's
        // name-and-price text.
        if (saleModel.isGoods() == false) {
            holder.pro_goods.setVisibility(View.GONE);
        } else {
            holder.pro_goods.setVisibility(View.VISIBLE);
            holder.pro_goods_name_tv.setText(saleModel.getName_price());
        }
        if(saleModel.isShip() == false){
            holder.free_ship.setVisibility(View.GONE);
        }else{
            holder.free_ship.setVisibility(View.VISIBLE);
        }
        // Any value other than nodata shows the section with that text; for example, a point value
        // of 100 shows the points row reading 100.
        if (saleModel.getPoint().equals("nodata")) {
            holder.point.setVisibility(View.GONE);
        } else {
            holder.point.setVisibility(View.VISIBLE);
            holder.point_tv.setText(saleModel.getPoint());
        }
        if (saleModel.getBouns().equals("nodata")) {
            holder.bouns.setVisibility(View.GONE);
        } else {
            holder.bouns.setVisibility(View.VISIBLE);
            holder.bouns_tv.setText(saleModel.getBouns());
        }
        // The amount-based discount section uses the getMines value under the same nodata rule.
        if (saleModel.getMines().equals("nodata")) {
            holder.full_money.setVisibility(View.GONE);
        } else {
            holder.full_money.setVisibility(View.VISIBLE);
            holder.full_money_tv.setText(saleModel.getMines());
        }
        return convertView;
    }

    /**
     * Caches a row's views so that reused rows skip findViewById. The fields are set only in
     * getView's inflate branch.
     */
    static class ViewHolder {
        ImageView goods_image;
        TextView storename;
        TextView full_money_tv;
        TextView pro_goods_name_tv;
        TextView pro_goods_price_tv;
        TextView bouns_tv;
        TextView point_tv;
        LinearLayout full_money;
        LinearLayout pro_goods;
        LinearLayout bouns;
        LinearLayout point;
        LinearLayout free_ship;
    }

}
