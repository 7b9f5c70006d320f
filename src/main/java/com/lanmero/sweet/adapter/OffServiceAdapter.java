/*
 * Shows accompany-service appointments in a RecyclerView and reports taps on a row to an optional
 * listener. onCreateViewHolder inflates item_off_service, and OffServiceHolder looks up its four
 * views once. onBindViewHolder then writes the status label, the formatted appointment time and
 * the service name, and attaches the click handler. accompanyList is kept as passed and read again
 * on every bind and count.
 */
package com.lanmero.sweet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.MedicalService.AccompanyList;
import com.lanmero.sweet.other_utils.DateUtils;

import java.util.List;

public class OffServiceAdapter extends RecyclerView.Adapter<OffServiceAdapter.OffServiceHolder> {
    private List<AccompanyList.DataBean> accompanyList;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it stays null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public OffServiceAdapter(List<AccompanyList.DataBean> accompanyList) {
        this.accompanyList = accompanyList;
    }


    @Override
    public OffServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to the RecyclerView itself.
        return new OffServiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_off_service, parent, false));
    }

    @Override
    public void onBindViewHolder(final OffServiceHolder holder, int position) {
        AccompanyList.DataBean dataBean = accompanyList.get(position);
        // Only the codes 0, 1, 2 and 99 set a label. Any other code leaves tv_status with whatever
        // text the reused holder last showed.
        switch (dataBean.getRe_status()){
            case 0:
                holder.tv_status.setText("预约中");
                break;
            case 1:
                holder.tv_status.setText("服务中");
                break;
            case 2:
                holder.tv_status.setText("已完成");
                break;
            case 99:
                holder.tv_status.setText("已取消");
                break;
        }
        holder.orderTime.setText(DateUtils.toString(dataBean.getRe_date(), "yyyy-MM-dd HH:mm:ss"));
        holder.orderService.setText(dataBean.getRe_service());
        holder.offService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it follows later inserts or removals.
                // It is RecyclerView.NO_POSITION (-1) when the row is no longer in the adapter.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return accompanyList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class OffServiceHolder extends RecyclerView.ViewHolder {
        RelativeLayout offService;
        TextView orderTime;
        TextView orderService, tv_status;

        OffServiceHolder(View itemView) {
            super(itemView);
            offService = (RelativeLayout) itemView.findViewById(R.id.rl_off_service);
            orderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            orderService = (TextView) itemView.findViewById(R.id.tv_order_service);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
