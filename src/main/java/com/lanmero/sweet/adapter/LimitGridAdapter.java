/*
 * Binds a grid of limited-sale goods in a RecyclerView, where each item is a Map of string
 * entries. The status entry chooses the label's colour and text and the buy button's background.
 * Status "1" also starts a 10-second timer. When it ends, the timer switches the row's views to
 * the finished look and writes the matching values back into the map. Row taps are passed to an
 * optional OnItemClickListener with the position the row was bound at.
 */
package com.lanmero.sweet.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmero.sweet.R;

import java.util.List;
import java.util.Map;

public class LimitGridAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Each map must have "id" and "progress" entries that parse as integers, or binding throws
     * NumberFormatException.
     */
    private List<Map<String, String>> goodsList;

    public LimitGridAdapter(List<Map<String, String>> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_limit_grid, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A status other than "1", "2" or "3", or a missing one, leaves the label and button as
        // they were, including whatever a recycled holder last showed.
        Map<String, String> goodsMap = goodsList.get(position);
        String saleStatus = goodsMap.get("status");
        if ("1".equals(saleStatus)) {
            //即将开始
            ((MyViewHolder) holder).tvSaleStatus.setBackgroundColor(Color.parseColor("#F77451"));
            ((MyViewHolder) holder).tvSaleStatus.setText("即将开始");
            ((MyViewHolder) holder).btnBuy.setBackgroundResource(R.drawable.btn_limit_buy1_bg);
            // Runs for 10000 ms with ticks every 1000 ms. onTick is empty, so only onFinish has
            // any effect. Each bind of a status "1" row starts a timer of its own.
            new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    // The views are updated only if the holder still sits at the position it was
                    // bound for. If the holder has moved to another row, its views are left alone,
                    // while the map below is still updated.
                    if (holder.getAdapterPosition() == position) {
                        ((MyViewHolder) holder).tvSaleStatus.setBackgroundColor(Color.parseColor("#348CF6"));
                        ((MyViewHolder) holder).tvSaleStatus.setText("预售完成");
                        ((MyViewHolder) holder).tvAmount.setText("5000");
                        ((MyViewHolder) holder).pbProgress.setProgress(100);
                        ((MyViewHolder) holder).btnBuy.setBackgroundResource(R.drawable.btn_limit_buy3_bg);
                    }
                    // Writing into the backing map keeps 5000 and 100 when the row is bound again.
                    // The status entry becomes "3".
                    goodsList.get(position).put("amount", "5000");
                    goodsList.get(position).put("progress", "100");
                    goodsList.get(position).put("status", "3");
                }
            }.start();
        } else if ("2".equals(saleStatus)) {
            //预售中
            ((MyViewHolder) holder).tvSaleStatus.setBackgroundColor(Color.parseColor("#FC4657"));
            ((MyViewHolder) holder).tvSaleStatus.setText("预售中");
            ((MyViewHolder) holder).btnBuy.setBackgroundColor(Color.parseColor("#FC4657"));
        } else if ("3".equals(saleStatus)) {
            //预售完成
            ((MyViewHolder) holder).tvSaleStatus.setBackgroundColor(Color.parseColor("#348CF6"));
            ((MyViewHolder) holder).tvSaleStatus.setText("预售完成");
            ((MyViewHolder) holder).btnBuy.setBackgroundResource(R.drawable.btn_limit_buy3_bg);
        }
        // The "id" entry holds a drawable resource id
        ((MyViewHolder) holder).ivGoods.setImageResource(Integer.parseInt(goodsMap.get("id")));
        ((MyViewHolder) holder).tvPlace.setText(goodsMap.get("place"));
        ((MyViewHolder) holder).tvName.setText(goodsMap.get("name"));
        ((MyViewHolder) holder).tvPrice.setText(goodsMap.get("price"));
        ((MyViewHolder) holder).tvAmount.setText(goodsMap.get("amount"));
        ((MyViewHolder) holder).pbProgress.setProgress(Integer.parseInt(goodsMap.get("progress")));
        // The listener captures the position from this bind, not the holder's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // The count follows the backing list's current size.
        return goodsList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSaleStatus;
        public ImageView ivGoods;
        public TextView tvPlace;
        public TextView tvName;
        public TextView tvPrice;
        public ProgressBar pbProgress;
        public TextView tvAmount;
        public Button btnBuy;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSaleStatus = (TextView) itemView.findViewById(R.id.tv_sale_status);
            ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            pbProgress = (ProgressBar) itemView.findViewById(R.id.pb_progress);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            btnBuy = (Button) itemView.findViewById(R.id.btn_buy);
        }
    }

    /**
     * Receives the tapped row's view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
