/*
 * Lists the products of one order for a CancelMoneyParentAcrivity screen, one row per
 * CartModel.ProductListBean showing image, name and quantity. getView recycles rows through a
 * ViewHolder stored in the row's tag, fills the views, and wires each row's button to the
 * activity's returned method. The order's OperateAllowable picks which branch sets the button and
 * status view. The activity serves as both the inflater source and the image-loading context.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CancelMoneyParentAcrivity;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.Order;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class CancelMonetOrderAdapater extends BaseAdapter {
    /**
     * This field is public, and getCount and getItem read it on each call, so replacing it changes
     * the rows after the next redraw.
     */
    public List<CartModel.ProductListBean> itemList;
    public Order.DataBean order;
    private CancelMoneyParentAcrivity context;

    public CancelMonetOrderAdapater(CancelMoneyParentAcrivity context, List<CartModel.ProductListBean> itemList, Order.DataBean order) {
        this.context = context;
        this.itemList = itemList;
        this.order = order;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The inflater comes from the owning activity, and the row is inflated without a
            // parent.
            convertView = context.getLayoutInflater().inflate(R.layout.item_returned_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CartModel.ProductListBean item = getItem(position);
        // Image loading is handed to AndroidUtils with the activity as context.
        AndroidUtils.setImageForError(context, holder.thumbnail_iv, item.getGoods_image());
        holder.name_tv.setText(item.getName());
        holder.number_tv.setText("数量：" + item.getNum());
        // A fresh listener is set on every bind, so a recycled row never keeps an old one. Every
        // row triggers the same context.returned() whatever its position.
        holder.returned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.returned();
            }
        });
        // getOperateAllowable() must not return null here. Both branches hide the button and
        // status view, and only the not-allowed branch also sets the status text to "处理中".
        if (!order.getOperateAllowable().isAllowApplyService()) {
            holder.returned_btn.setVisibility(View.GONE);
            holder.status_tv.setVisibility(View.GONE);
            holder.status_tv.setText("处理中");
        } else {
            holder.returned_btn.setVisibility(View.GONE);
            holder.status_tv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public CartModel.ProductListBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    static class ViewHolder {
        @Bind(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @Bind(R.id.name_tv)
        TextView name_tv;
        @Bind(R.id.number_tv)
        TextView number_tv;
        @Bind(R.id.status_tv)
        TextView status_tv;
        @Bind(R.id.returned_btn)
        Button returned_btn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
