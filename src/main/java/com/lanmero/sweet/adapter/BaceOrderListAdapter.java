/*
 * Lists returned-order records. Each row shows the order number, the formatted application time
 * and the refund status text. Its detail button reports the record's id and sn to a BackInterface
 * supplied by the caller. Rows are recycled, with a ButterKnife-bound ViewHolder kept in each
 * view's tag.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.BackOrderModel;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class BaceOrderListAdapter extends BaseAdapter {

    private List<BackOrderModel.DataBean> orderList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Handler for detail taps. It is called without a null check, so the caller must supply one.
     */
    private BackInterface backInterface;

    public BaceOrderListAdapter(List<BackOrderModel.DataBean> orderList, Context context, BackInterface backInterface) {
        this.orderList = orderList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.backInterface = backInterface;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public BackOrderModel.DataBean getItem(int i) {
        return orderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_my_returned_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Clears child views left over from a previously bound order before the row is reused. The
        // container is then hidden below.
        holder.items_ll.removeAllViews();

        BackOrderModel.DataBean dataBean = getItem(i);

        holder.sn_tv.setText(dataBean.getSn());
        // create_time goes through Long.valueOf and is formatted with the pattern yyyy-MM-dd
        // HH:mm:ss behind the "申请时间：" label.
        holder.time_tv.setText("申请时间：" + AndroidUtils.toString(Long.valueOf(dataBean.getCreate_time()), "yyyy-MM-dd HH:mm:ss"));

        holder.status_tv.setText(dataBean.getRefund_status_text());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 20);

        holder.items_ll.setVisibility(View.GONE);
        // The listener is set again on every bind and reads the item at the captured position i,
        // so a recycled row always reports the order it currently shows.
        holder.detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backInterface.toDetail(getItem(i).getId(), getItem(i).getSn());
            }
        });

        return view;
    }

    /**
     * Its fields are filled by ButterKnife.bind, which goes through
     * BaceOrderListAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {

        @Bind(R.id.sn_tv)
        TextView sn_tv;
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.status_tv)
        TextView status_tv;
        @Bind(R.id.items_ll)
        LinearLayout items_ll;
        @Bind(R.id.detail_btn)
        Button detail_btn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the id and sn of the order whose detail button was tapped.
     */
    public interface BackInterface {
        void toDetail(int id, String sn);
    }
}
