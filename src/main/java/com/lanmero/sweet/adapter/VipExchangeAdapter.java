/*
 * Shows exchange items in a RecyclerView, one row per string map, binding image, name, limit and
 * integral text. A single listener receives both the row tap and the exchange button tap through
 * separate methods. Both calls pass the holder's current adapter position rather than the position
 * it was bound at. The inflater is made once from the constructor's context and reused for every
 * row.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of the member centre's exchange lists. Each map holds imgID (a drawable id as a decimal
 * string), name, limit and integral; the row and its exchange button report to the listener.
 */
public class VipExchangeAdapter extends RecyclerView.Adapter<VipExchangeAdapter.ViewHolder> {

    /**
     * itemView is the row root in both calls, even for a button tap, so the receiver tells the two
     * apart by which method fires.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onItemBtnClick(View itemView, int position);
    }

    private List<Map<String, String>> data;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public VipExchangeAdapter(List<Map<String, String>> data, Context context) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new ViewHolder(inflater.inflate(R.layout.item_vip_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Map<String, String> item = data.get(position);
        // imgID must parse as a decimal int; null or other text throws NumberFormatException.
        holder.image.setImageResource(Integer.parseInt(item.get("imgID")));
        holder.name.setText(item.get("name"));
        holder.limit.setText(item.get("limit"));
        // Points get the "积分" suffix, e.g. "500" shows "500积分".
        holder.integral.setText(item.get("integral") + "积分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so a row that moved since binding
                    // reports its present index. It can be RecyclerView.NO_POSITION while the
                    // adapter's data is being updated.
                    listener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
        holder.exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemBtnClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView limit;
        TextView integral;
        Button exchange;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_vip_exchange);
            name = (TextView) itemView.findViewById(R.id.tv_vip_exchange_name);
            limit = (TextView) itemView.findViewById(R.id.tv_vip_exchange_limit);
            integral = (TextView) itemView.findViewById(R.id.tv_vip_exchange_integral);
            exchange = (Button) itemView.findViewById(R.id.btn_vip_exchange);
        }
    }
}
