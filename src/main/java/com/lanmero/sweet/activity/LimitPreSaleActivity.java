/*
 * Shows a two-column grid of four fixed goods entries, each a map of string fields, above a row of
 * three order-by tabs. onCreate inflates the layout and calls findView. findView binds the views,
 * routes the back icon and the three tab layouts through the shared listener, highlights tab 1,
 * then builds goodsList and hands it to LimitGridAdapter. Tapping a tab only recolours the tabs
 * through setOrderbySelection and leaves the grid contents unchanged. Tapping a grid item stores
 * that entry's goods_id in Application under "goodsid" and opens GoodsActivity.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.LimitGridAdapter;
import com.lanmero.sweet.application.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimitPreSaleActivity extends Activity {
    private ImageView titleBack;
    private RelativeLayout orderbySynthesizeLayout;
    private TextView orderbySynthesizeText;
    private View orderbySynthesizeView;
    private RelativeLayout orderbySalesLayout;
    private TextView orderbySalesText;
    private View orderbySalesView;
    private RelativeLayout orderbyPriceLayout;
    private TextView orderbyPriceText;
    private View orderbyPriceView;

    private RecyclerView goodsRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private LimitGridAdapter gridAdapter;
    /**
     * Selected order-by tab, 1 to 3, written by setOrderbySelection; it starts at 1 to match the
     * tab highlighted in findView.
     */
    private int index = 1;
    /**
     * Backing list for the grid; the adapter is given this same list, and toGoodsDetails indexes
     * it by the clicked position, so list order must match adapter positions.
     */
    private List<Map<String, String>> goodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_pre_sale);
        findView();
    }

    private void findView() {
        this.titleBack = (ImageView) findViewById(R.id.iv_title_back);
        this.titleBack.setOnClickListener(listener);

        this.orderbySynthesizeLayout = (RelativeLayout) findViewById(R.id.goodslist_orderby_synthesize);
        this.orderbySynthesizeText = (TextView) findViewById(R.id.goodslist_orderby_synthesize_text);
        this.orderbySynthesizeView = (View) findViewById(R.id.goodslist_orderby_synthesize_btm);
        this.orderbySynthesizeLayout.setOnClickListener(listener);
        this.orderbySalesLayout = (RelativeLayout) findViewById(R.id.goodslist_orderby_sales);
        this.orderbySalesText = (TextView) findViewById(R.id.goodslist_orderby_sales_text);
        this.orderbySalesView = (View) findViewById(R.id.goodslist_orderby_sales_btm);
        this.orderbySalesLayout.setOnClickListener(listener);

        this.orderbyPriceLayout = (RelativeLayout) findViewById(R.id.goodslist_orderby_price);
        this.orderbyPriceText = (TextView) findViewById(R.id.goodslist_orderby_price_text);
        this.orderbyPriceView = (View) findViewById(R.id.goodslist_orderby_price_btm);
        this.orderbyPriceLayout.setOnClickListener(listener);

        // Must run after all six order-by views above are bound, because setOrderbySelection
        // dereferences every one of them.
        setOrderbySelection(1);

        this.goodsRecyclerView = (RecyclerView) findViewById(R.id.goodslist_listview);
        // Two columns, so the four entries fill two rows; GridLayoutManager extends
        // LinearLayoutManager, which lets the field keep the broader type.
        this.mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        this.goodsRecyclerView.setLayoutManager(mLayoutManager);
        // Every entry uses the keys status, id, goods_id, place, name, price, amount and progress,
        // all as strings; id holds a drawable resource id written as decimal text.
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("id", String.valueOf(R.drawable.iv_goods_1));
        map.put("goods_id", "571");
        map.put("place", "巴马瑶族自治县");
        map.put("name", "巴马腊肉");
        map.put("price", "58.00");
        map.put("amount", "0");
        map.put("progress", "0");
        Map<String, String> map1 = new HashMap<>();
        map1.put("status", "1");
        map1.put("id", String.valueOf(R.drawable.iv_goods_2));
        map1.put("goods_id", "512");
        map1.put("place", "古辣镇");
        map1.put("name", "亿资联鸭田稻米");
        map1.put("price", "98.00");
        map1.put("amount", "0");
        map1.put("progress", "0");
        Map<String, String> map2 = new HashMap<>();
        map2.put("status", "3");
        map2.put("id", String.valueOf(R.drawable.iv_goods_3));
        map2.put("goods_id", "580");
        map2.put("place", "巴马瑶族自治县");
        map2.put("name", "百岁老人野茶油");
        map2.put("price", "288.00");
        map2.put("amount", "5000");
        map2.put("progress", "100");
        Map<String, String> map3 = new HashMap<>();
        map3.put("status", "3");
        map3.put("id", String.valueOf(R.drawable.iv_goods_4));
        map3.put("goods_id", "526");
        map3.put("place", "巴马瑶族自治县");
        map3.put("name", "瑶妃巴马山茶油");
        map3.put("price", "468.00");
        map3.put("amount", "5000");
        map3.put("progress", "100");
        goodsList.add(map);
        goodsList.add(map1);
        goodsList.add(map2);
        goodsList.add(map3);

        gridAdapter = new LimitGridAdapter(goodsList);
        goodsRecyclerView.setAdapter(gridAdapter);
        // The listener passes the adapter position straight through, so it is only valid against
        // goodsList as it stands.
        gridAdapter.setOnItemClickListener(new LimitGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                toGoodsDetails(position);
            }
        });
    }

    /**
     * The goods id travels through the shared Application store rather than as an intent extra, so
     * GoodsActivity has to read key goodsid from there; for example, position 2 stores 580.
     * Integer.parseInt throws NumberFormatException if goods_id is not numeric.
     */
    private void toGoodsDetails(int position) {
        Intent intent = new Intent(this, GoodsActivity.class);
        Application.put("goodsid", Integer.parseInt(goodsList.get(position).get("goods_id")));
        startActivity(intent);
    }

    /**
     * Only forwards to setOrderbySelection; the goods list is not reordered here.
     */
    private void orderButton(int index) {
        setOrderbySelection(index);
    }

    /**
     * Paints the chosen tab's text and underline with goodslist_order_red and resets the other two
     * tabs to light text and a white underline. For example, index 2 reddens the sales tab and
     * clears synthesize and price. Any index other than 1, 2 or 3 still updates the field but
     * changes no colours.
     */
    private void setOrderbySelection(int index) {
        this.index = index;
        if (1 == index) {
            orderbySynthesizeText.setTextColor(getResources().getColor(R.color.goodslist_order_red));
            orderbySynthesizeView.setBackgroundColor(getResources().getColor(R.color.goodslist_order_red));
            orderbySalesText.setTextColor(getResources().getColor(R.color.light));
            orderbySalesView.setBackgroundColor(getResources().getColor(R.color.white));
            orderbyPriceText.setTextColor(getResources().getColor(R.color.light));
            orderbyPriceView.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (2 == index) {
            orderbySynthesizeText.setTextColor(getResources().getColor(R.color.light));
            orderbySynthesizeView.setBackgroundColor(getResources().getColor(R.color.white));
            orderbySalesText.setTextColor(getResources().getColor(R.color.goodslist_order_red));
            orderbySalesView.setBackgroundColor(getResources().getColor(R.color.goodslist_order_red));
            orderbyPriceText.setTextColor(getResources().getColor(R.color.light));
            orderbyPriceView.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (3 == index) {
            orderbySynthesizeText.setTextColor(getResources().getColor(R.color.light));
            orderbySynthesizeView.setBackgroundColor(getResources().getColor(R.color.white));
            orderbySalesText.setTextColor(getResources().getColor(R.color.light));
            orderbySalesView.setBackgroundColor(getResources().getColor(R.color.white));
            orderbyPriceText.setTextColor(getResources().getColor(R.color.goodslist_order_red));
            orderbyPriceView.setBackgroundColor(getResources().getColor(R.color.goodslist_order_red));
        }
    }

    /**
     * A field initializer runs during construction, so this listener already exists when findView
     * registers it. One instance serves the back icon and the three tab layouts, dispatching on
     * view id: back finishes the activity, and the synthesize, sales and price tabs map to indexes
     * 1, 2 and 3.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_title_back:
                    finish();
                    break;
                case R.id.goodslist_orderby_synthesize:
                    orderButton(1);
                    break;
                case R.id.goodslist_orderby_sales:
                    orderButton(2);
                    break;
                case R.id.goodslist_orderby_price:
                    orderButton(3);
                    break;
                default:
                    break;
            }
        }
    };
}
