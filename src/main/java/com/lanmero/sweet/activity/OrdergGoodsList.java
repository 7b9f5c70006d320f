/*
 * Shows every goods of the checkout in one list. initData flattens the product lists of all the
 * stores handed over into goodsList, in store order, writes the count and sets an adapter that
 * draws each goods with its picture, name, spec, price and quantity. The list is read once, when
 * the screen is made.
 */
package com.lanmero.sweet.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;

/**
 * 商品清单 of the checkout: every goods of the stores handed over under "orderData".
 */
public class OrdergGoodsList extends BaseActivity {
    /**
     * Filled only in initData; the adapter reads it directly.
     */
    private final ArrayList<CartModel.ProductListBean> goodsList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_orderg_goods_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_tv)).setText("商品清单");
    }

    @Override
    protected void initData() {
        ArrayList<CartModel> orderData = (ArrayList<CartModel>) Application.get("orderData", true);
        // Without order data the list stays empty. The count written below is goodsList.size(),
        // the number of rows and not the sum of quantities, so one goods with num 3 counts as 1.
        if (orderData != null) {
            for (CartModel store : orderData) {
                // addAll keeps each store's order, so the goods of the first store come first.
                goodsList.addAll(store.getProductList());
            }
        }
        ((TextView) findViewById(R.id.goods_count_tv)).setText(String.format("共%d件", goodsList.size()));
        ((ListView) findViewById(R.id.goods_lv)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return goodsList.size();
            }

            @Override
            public CartModel.ProductListBean getItem(int position) {
                return goodsList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused, and a recycled view is only refilled, so every field is set on
                // each call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_orderg_goods, parent, false);
                }
                CartModel.ProductListBean item = getItem(position);
                AndroidUtils.setImageForError(OrdergGoodsList.this, (ImageView) convertView.findViewById(R.id.goods_iv), item.getGoods_image(), false);
                ((TextView) convertView.findViewById(R.id.goods_name_tv)).setText(item.getName());
                ((TextView) convertView.findViewById(R.id.goods_spec_tv)).setText(item.getSpecString());
                ((TextView) convertView.findViewById(R.id.goods_price_tv)).setText(AndroidUtils.formatPrice(item.getPurchase_price()));
                ((TextView) convertView.findViewById(R.id.goods_num_tv)).setText("x" + item.getNum());
                return convertView;
            }
        });
    }

    @Override
    protected void initOper() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }
}
