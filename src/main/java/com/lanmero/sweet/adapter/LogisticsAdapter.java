/*
 * Lists the nodes of a logistics trace in a RecyclerView, with a time and message per node. The
 * first row hides its top line and colours its message with common_FA4B5B. Every other row hides
 * the red marker image.
 */
package com.lanmero.sweet.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.LogisticsMsgBean;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.VH>{

    List<LogisticsMsgBean.DataBeanX.DataBean> logisticsList;

    public LogisticsAdapter(List<LogisticsMsgBean.DataBeanX.DataBean> logisticsList) {
        this.logisticsList = logisticsList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH vh = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logs_node, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The holder is kept out of the recycle pool, so it is never bound to another row. onBind
        // only ever sets views to GONE and never back to VISIBLE, so a reused holder could carry a
        // hidden line or marker into the wrong row.
        holder.setIsRecyclable(false);
        LogisticsMsgBean.DataBeanX.DataBean dataBean = logisticsList.get(position);
        // Position 0 is the first entry of the list and gets the highlighted look.
        if (position == 0) {
            holder.mViewTopLine.setVisibility(View.GONE);
            holder.mTvLogisMsg.setTextColor(ContextCompat.getColor(holder.mTvLogisMsg.getContext(), R.color.common_FA4B5B));
        }else {
            holder.mIvLogsitRed.setVisibility(View.GONE);
        }
        holder.mTvLogisTime.setText(dataBean.getTime());
        holder.mTvLogisMsg.setText(dataBean.getContext());
    }

    @Override
    public int getItemCount() {
        return logisticsList.size();
    }

    /**
     * Looks up the node's views once, when the holder is created.
     */
    class VH extends RecyclerView.ViewHolder {
        private RelativeLayout mRlMedicalWay;
        private View mViewTopLine;
        private View mViewBottomLine;
        private ImageView mIvLogsitGray;
        private ImageView mIvLogsitRed;
        private TextView mTvLogisMsg;
        private TextView mTvLogisTime;

        VH(View itemView) {
            super(itemView);
            mRlMedicalWay = (RelativeLayout) itemView.findViewById(R.id.rl_medical_way);
            mViewTopLine = (View) itemView.findViewById(R.id.view_top_line);
            mViewBottomLine = (View) itemView.findViewById(R.id.view_bottom_line);
            mIvLogsitGray = (ImageView) itemView.findViewById(R.id.iv_logsit_gray);
            mIvLogsitRed = (ImageView) itemView.findViewById(R.id.iv_logsit_red);
            mTvLogisMsg = (TextView) itemView.findViewById(R.id.tv_logis_msg);
            mTvLogisTime = (TextView) itemView.findViewById(R.id.tv_logis_time);
        }
    }
}
