/*
 * Lists store bonus entries in a RecyclerView, showing each entry's minimum goods amount and its
 * type money as whole numbers. A tap on a row passes that entry and the row's "get" layout to the
 * BuonsLisener given at construction.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.StoreBonus;

import java.util.List;

public class StoreBuonsAdapter extends RecyclerView.Adapter<StoreBuonsAdapter.VH> {

    private Context context;
    private LayoutInflater inflater;
    private List<StoreBonus.DataBean> data;
    private BuonsLisener lisener;


    /**
     * The listener is stored at construction and is called on every row tap.
     */
    public  StoreBuonsAdapter(List<StoreBonus.DataBean> data, Context context,BuonsLisener buonsLisener){
        this.data=data;
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.lisener = buonsLisener;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The string is parsed as a double and rounded to no decimals with half-up rounding, so
        // 99.50 shows as 100.
        holder.prcie.setText(String.format("%.0f",Double.valueOf(data.get(position).getMin_goods_amount())));
        holder.downprice.setText(String.format("%.0f",Double.valueOf(data.get(position).getType_money())));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. The view passed on is the row's "get"
                // layout, not the row that was tapped.
                lisener.buyBonus(data.get(position),holder.get);
            }
        });
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params on the XML root are not applied to
        // the row.
        return new VH(inflater.inflate(R.layout.store_bouns_lay,null));
    }

    public class VH extends RecyclerView.ViewHolder{
        TextView prcie;
        TextView downprice;
        LinearLayout get;
        View rootView;

        public VH(View itemView) {
            super(itemView);
            rootView  = itemView;
            prcie = (TextView) itemView.findViewById(R.id.price);
            downprice = (TextView) itemView.findViewById(R.id.downprice);
            get = (LinearLayout) itemView.findViewById(R.id.get);
        }
    }

    public interface BuonsLisener {
        /**
         * The view argument is the bound row's "get" layout.
         */
        void buyBonus(StoreBonus.DataBean bean, View view);
    }

}
