/*
 * Lists favorite goods in a RecyclerView. Each row shows the name, the price to two decimals and
 * the buy count. The tv_no_goods label appears when getMarket_enable returns 0. A tap on a row
 * goes to the optional OnItemClickListener with that row's position.
 */
package com.lanmero.sweet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.GoodsFavorite;

import java.util.List;

/**
 * The raw Adapter type is the reason onBindViewHolder casts its holder to MyViewHolder, which is
 * the only holder onCreateViewHolder creates.
 */
public class GoodsFavoriteAdapter extends RecyclerView.Adapter {
    private List<GoodsFavorite.DataBean.ResultBean> goodsList;

    public GoodsFavoriteAdapter(List<GoodsFavorite.DataBean.ResultBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row inflates against the parent with attachToRoot false, so its layout parameters
        // apply and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.goods_favorite_list_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    /**
     * This listener stays null until setOnItemClickListener is called, and taps do nothing while
     * it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GoodsFavorite.DataBean.ResultBean resultBean = goodsList.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.goodsName.setText(resultBean.getName());
        // The price is converted with Double.valueOf and formatted to two decimals, so a price of
        // 12.5 shows as ￥12.50.
        myHolder.goodsPrice.setText("￥" + String.format("%.2f", Double.valueOf(resultBean.getPrice())));
        myHolder.goodsComments.setText(resultBean.getBuy_count() + " 人已购买");
        if (resultBean.getMarket_enable() == 0) {
            myHolder.noGoods.setVisibility(View.VISIBLE);
            // setAlpha takes values from 0 to 255, so 50 leaves the label background about one
            // fifth opaque.
            myHolder.noGoods.getBackground().setAlpha(50);
        } else {
            myHolder.noGoods.setVisibility(View.GONE);
        }


        // Each bind sets a new listener that captures this position. The callback field is read at
        // tap time, so a listener set later still receives taps.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Finds the row's views once, when the holder is created, so a bind does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImg;
        public TextView noGoods, goodsName, goodsPrice, goodsComments, goodsType;

        public MyViewHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView) itemView.findViewById(R.id.goodslist_img);
            noGoods = (TextView) itemView.findViewById(R.id.tv_no_goods);
            goodsName = (TextView) itemView.findViewById(R.id.goodslist_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.goodslist_price);
            goodsComments = (TextView) itemView.findViewById(R.id.goodslist_comments);
            goodsType = (TextView) itemView.findViewById(R.id.goodslist_goodstype);
        }
    }
}
