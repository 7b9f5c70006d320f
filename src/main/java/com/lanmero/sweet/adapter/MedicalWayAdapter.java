/*
 * Lists accompany appointments in a RecyclerView, one row per record showing a status label, the
 * formatted appointment time, the service and the hospital. Views are found once per holder and
 * rebound in onBindViewHolder. A row tap is forwarded to an optional listener, registered through
 * setOnItemClickListener, with the row's current adapter position.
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

public class MedicalWayAdapter extends RecyclerView.Adapter<MedicalWayAdapter.MedicalWayHolder> {

    /**
     * Held by reference; getItemCount reads the list's current size on every call.
     */
    private List<AccompanyList.DataBean> accompanyList;

    public MedicalWayAdapter(List<AccompanyList.DataBean> accompanyList) {
        this.accompanyList = accompanyList;
    }

    @Override
    public MedicalWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MedicalWayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_way, parent, false));
    }

    @Override
    public void onBindViewHolder(final MedicalWayHolder holder, int position) {
        AccompanyList.DataBean dataBean = accompanyList.get(position);
        int status = dataBean.getRe_status();
        // Maps codes 0, 1, 2 and 99 to labels; any other code sets no text, so the view keeps
        // whatever it already shows.
        switch (status){
            //0-预约中、1-服务中、2-已完成、99-已取消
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
        // The appointment time is turned into a Long and printed as year-month-day
        // hour:minute:second.
        holder.orderTime.setText(DateUtils.toString(Long.valueOf(dataBean.getRe_date()),"yyyy-MM-dd HH:mm:ss"));
        holder.orderService.setText(dataBean.getRe_service());
        holder.orderHospital.setText(dataBean.getRe_hospital());
        holder.medicalWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding; RecyclerView returns NO_POSITION (-1) if the item is gone.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accompanyList.size();
    }

    //自定义接口
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Callback receiving the tapped row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the row's five views once, when the holder is created.
     */
    class MedicalWayHolder extends RecyclerView.ViewHolder {

        RelativeLayout medicalWay;

        TextView orderTime, orderService, orderHospital, tv_status;

        MedicalWayHolder(View itemView) {
            super(itemView);
            medicalWay = (RelativeLayout) itemView.findViewById(R.id.rl_medical_way);
            orderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            orderService = (TextView) itemView.findViewById(R.id.tv_order_service);
            orderHospital = (TextView) itemView.findViewById(R.id.tv_order_hospital);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Passing null stops forwarding, because the click handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
