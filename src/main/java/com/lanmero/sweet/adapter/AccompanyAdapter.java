/*
 * Binds accompany appointment records to RecyclerView rows, each showing a status label, a
 * formatted time, the service and the hospital. onBindViewHolder maps the numeric re_status to a
 * label and formats re_date with DateUtils. It also attaches a click handler that reports the
 * row's current adapter position to the listener registered through setOnItemClickListener.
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

public class AccompanyAdapter extends RecyclerView.Adapter<AccompanyAdapter.AccompanyHolder> {

    /**
     * Held as passed, not copied; after the caller changes it, a notify call on this adapter is
     * needed before rows update.
     */
    private List<AccompanyList.DataBean> accompanyList;
    /**
     * Stays null until setOnItemClickListener is called, and row clicks before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public AccompanyAdapter(List<AccompanyList.DataBean> accompanyList) {
        this.accompanyList = accompanyList;
    }

    @Override
    public AccompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccompanyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accompany, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final AccompanyHolder holder, int position) {
        final AccompanyList.DataBean dataBean = accompanyList.get(position);
        // Only the codes 0, 1, 2 and 99 set a label; any other code leaves tv_status with whatever
        // text it already had.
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

        // Long.valueOf means re_date has to be numeric; the HH in the pattern gives a 24-hour
        // clock.
        holder.orderTime.setText(DateUtils.toString(Long.valueOf(dataBean.getRe_date()), "yyyy-MM-dd HH:mm:ss"));
        holder.orderService.setText(dataBean.getRe_service());
        holder.orderHospital.setText(dataBean.getRe_hospital());
        holder.accompanyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time instead of the bound position, so it
                    // stays right after items move; it is RecyclerView.NO_POSITION (-1) if the row
                    // has been removed.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accompanyList.size();
    }

    class AccompanyHolder extends RecyclerView.ViewHolder {

        TextView orderService, orderTime, orderHospital, tv_status;
        RelativeLayout accompanyRl;

        AccompanyHolder(View itemView) {
            super(itemView);
            accompanyRl = (RelativeLayout) itemView.findViewById(R.id.rl_accompany);
            orderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            orderService = (TextView) itemView.findViewById(R.id.tv_order_service);
            orderHospital = (TextView) itemView.findViewById(R.id.tv_order_hospital);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    //暴露接口
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    //这里定义接口
    public interface OnItemClickListener {
        /**
         * Receives the clicked row's adapter position, an index into the list given to the
         * constructor.
         */
        void onItemClick(int index);
    }
}
