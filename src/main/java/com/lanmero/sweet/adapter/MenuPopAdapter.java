/*
 * Fills a ListView of goods for a popup, reusing rows through a holder stored in each view's tag.
 * Each row shows a bordered thumbnail, the goods name, a spec line chosen from the goods' data and
 * the price. Tapping a row stores the goods id in Application under "goodsid" and opens
 * GoodsActivity through BaseActivity's startActivity helper.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.MenuPopGoods;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyImageView;

import java.util.List;

public class MenuPopAdapter extends BaseAdapter {


    private List<MenuPopGoods.DataBean> goodslist;
    private BaseActivity activity;
    private final LayoutInflater mInflater;



    public MenuPopAdapter(Activity context, List<MenuPopGoods.DataBean> goodslist) {

        // The context must be a BaseActivity; any other Activity causes a ClassCastException here.
        this.activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        this.goodslist = goodslist;
    }

    @Override
    public int getCount() {
        return goodslist.size();
    }

    @Override
    public Object getItem(int position) {
        return goodslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MenuPopGoods.DataBean goods = goodslist.get(position);
        MyViewHolder holder;

        // Inflates and wires a new holder only when no recycled row is given; otherwise the holder
        // is read back from the tag.
        if( null == convertView ){

            convertView = mInflater.inflate(R.layout.item_menu_pop, null);
            holder = new MyViewHolder();

            holder.iv_menu_pop = (MyImageView) convertView.findViewById(R.id.iv_menu_pop);
            holder.tx_menu_pop_name = (TextView) convertView.findViewById(R.id.tx_menu_pop_name);
            holder.tx_menu_pop_weight = (TextView) convertView.findViewById(R.id.tx_menu_pop_weight);
            holder.tx_menu_pop_price = (TextView) convertView.findViewById(R.id.tx_menu_pop_price);
            holder.rl_menupop = (RelativeLayout) convertView.findViewById(R.id.rl_menupop);

            convertView.setTag(holder);
        }else{

            holder = (MyViewHolder) convertView.getTag();
        }

        // Every field is rebound on each call, since a recycled row still shows the previous
        // goods.
        AndroidUtils.setImageForError(Application.getContext(), holder.iv_menu_pop, goods.getSmall());
        // The border width and colour are set on every bind, for new and recycled rows alike.
        holder.iv_menu_pop.setBorderWidth(2);
        holder.iv_menu_pop.setColour(ContextCompat.getColor(activity, R.color.menu_pop_ddd));
        Log.e("tx_menu_pop_name",goods.toString());
        holder.tx_menu_pop_name.setText(goods.getGoods_name());

        // Spec-line priority: non-empty norms first; otherwise a non-zero weight, e.g. 0.5 gives
        // "重量:0.5kg"; otherwise p1.
        if(goods.getNorms() != null && !"".equals(goods.getNorms())){
            holder.tx_menu_pop_weight.setText(goods.getNorms());

        }else if(0.0 != goods.getWeight()){
            holder.tx_menu_pop_weight.setText("重量:" + goods.getWeight()+"kg");
        }else{
            holder.tx_menu_pop_weight.setText(goods.getP1());
        }

        // The price is shown after a yuan sign, e.g. "¥12.5".
        holder.tx_menu_pop_price.setText("¥"+goods.getPrice());


        holder.rl_menupop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The string id is parsed to an int; a non-numeric id throws NumberFormatException
                // when the row is tapped.
                Application.put("goodsid", Integer.parseInt(goods.getGoods_id()));
                activity.startActivity(GoodsActivity.class);

            }
        });

        return convertView;
    }

    /**
     * Kept in the row's tag so the lookups happen once per inflated row.
     */
    class MyViewHolder{


        private MyImageView iv_menu_pop;
        private TextView tx_menu_pop_name;
        private TextView tx_menu_pop_weight;
        private TextView tx_menu_pop_price;

        private RelativeLayout rl_menupop;                  // 点击进入商品详情

    }


}
