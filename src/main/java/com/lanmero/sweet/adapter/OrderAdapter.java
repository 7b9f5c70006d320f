/*
 * Fills the rows of the order list from MyOrder objects, using MyOrderActivity both as the
 * inflater source and as the handler of every action. getView reuses row views through a
 * ButterKnife-bound ViewHolder and sets the order number, status and amount. It shows or hides
 * each action button from the order's allowed operations and passes clicks back to activity
 * methods with the order and its row position. The static isComment flag is shared by every
 * adapter instance and hides the action buttons when true. The products area is rebuilt on each
 * call, either as one image-and-name row or as a strip of thumbnails that fits the screen width.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.OrderDatailActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.model.MyOrder;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
    /**
     * Public and held by reference, so callers can change it directly. The list view shows such
     * changes only after notifyDataSetChanged.
     */
    public ArrayList<MyOrder> orderList;
    private MyOrderActivity context;
    /**
     * Static, so setting it changes every OrderAdapter at once. It is read again on each getView
     * call.
     */
    public static boolean isComment = false;

    public OrderAdapter(MyOrderActivity context, ArrayList<MyOrder> orderList) {
        this.context = context;

        this.orderList = orderList;
    }

    @Override
    public int getCount() {

        return orderList.size();
    }

    @Override
    public MyOrder getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so an order's id changes when orders are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder is stored in the tag. Otherwise the holder saved earlier is read back from the
        // tag.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_myorder, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyOrder order = getItem(position);
        ImageView signIv = holder.sign_iv;

        // Only the exact status string COMPLETE shows the sign image. Both branches set visibility
        // because a reused row keeps the visibility left by its previous order.
        if (!order.getOrder_status().equals("COMPLETE")) {
            signIv.setVisibility(View.GONE);
        } else {
            signIv.setVisibility(View.VISIBLE);
        }
        holder.sn_tv.setText(order.getSn());
        holder.status_tv.setText(order.getOrder_status_text());
        // Formats the amount with two decimals after the label; for example, an amount of 12.5
        // shows as 12.50.
        holder.amount_tv.setText(String.format("实付款：￥%.2f", order.getOrder_amount().doubleValue()));
        if (order.getOperateAllowable().isAllowApplyService() && !isComment) {
            holder.returned_btn.setVisibility(View.GONE);
        } else {
            holder.returned_btn.setVisibility(View.GONE);
        }
        // Listeners are set on every call, not only when the row is created. Without this, a
        // reused row would still act on the order it showed before.
        holder.returned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.returned(order, position);
            }
        });
        holder.viewReturned_btn.setVisibility(View.GONE);
        holder.viewReturned_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.showBack(-1, order.getOrder_id());
            }
        });
        // Each action button is visible only when the order allows that operation and isComment is
        // false. Otherwise it is set to GONE, so a reused row does not keep an earlier order's
        // button.
        if (order.getOperateAllowable().isAllowRog() && !isComment) {
            holder.rog_btn.setVisibility(View.VISIBLE);
        } else {
            holder.rog_btn.setVisibility(View.GONE);
        }
        if (order.getOperateAllowable().isAllowShip() && !isComment) {
            holder.express_btn.setVisibility(View.VISIBLE);
        } else {
            holder.express_btn.setVisibility(View.GONE);
        }
        holder.rog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.confrimGoods(order, position);
            }
        });
        holder.express_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.showExpress(order.getSn());
            }
        });
        if (order.getOperateAllowable().isAllowPay() && !isComment) {
            holder.payment_btn.setVisibility(View.VISIBLE);
        } else {
            holder.payment_btn.setVisibility(View.GONE);
        }
        holder.payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.payment(order);
            }
        });
        if (order.getOperateAllowable().isAllowCancel() && !isComment) {
            holder.cancel_btn.setVisibility(View.VISIBLE);
        } else {
            holder.cancel_btn.setVisibility(View.GONE);
        }
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.cancelOrder(order, position);
            }
        });

        // Removes the product views left by the order this reused row showed before; without this,
        // products would pile up.
        holder.items_ll.removeAllViews();

        // With at most one product, the first product is shown in the single-item layout, with its
        // image and name.
        if (order.getProductList().size() <= 1) {
            CartModel.ProductListBean orderItem = order.getProductList().get(0);
            LinearLayout itemView = (LinearLayout) context.getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);

            ImageView thumbnail_iv = (ImageView) itemView.findViewById(R.id.thumbnail_iv);
            TextView name_tv = (TextView) itemView.findViewById(R.id.name_tv);

            // A product with an image URL loads it with loading and error placeholders. Without
            // one, a fixed empty image is shown.
            if (!AndroidUtils.isEmpty(orderItem.getGoods_image())) {
                Glide.with(context).load(orderItem.getGoods_image())
                        .crossFade()
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error)
                        .into(thumbnail_iv);
            } else {
                Glide.with(context).load(R.drawable.image_empty)
                        .crossFade()
                        .into(thumbnail_iv);
            }
            name_tv.setText(orderItem.getName());
            holder.items_ll.addView(itemView);
        } else {
            // number of 70dp-wide thumbnails that fit across the screen
            int max = AndroidUtils.px2dp(context, Application.getInstance().SCREEN_WIDTH) / 70;
            // Caps the count at the number of products. On a 360dp-wide screen max starts at 5: an
            // order of 3 products shows 3 thumbnails, and an order of 8 shows only the first 5.
            if (max > order.getProductList().size())
                max = order.getProductList().size();

            // Each thumbnail is 60dp wide with a 10dp left margin, 70dp in all, which matches the
            // divisor used to compute max.
            int thumbnailWidth = AndroidUtils.dp2px(context, 60);
            int thumbnailMarginLeft = AndroidUtils.dp2px(context, 10);
            // This single LayoutParams object is shared by every thumbnail in the strip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(thumbnailWidth, thumbnailWidth);
            layoutParams.setMargins(thumbnailMarginLeft, 0, 0, 0);

            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < max; i++) {
                CartModel.ProductListBean orderItem = order.getProductList().get(i);
                ImageView thumbnail_iv = (ImageView) context.getLayoutInflater().inflate(R.layout.item_myorder_multi_item, null);
                if (!AndroidUtils.isEmpty(orderItem.getGoods_image())) {
                    Glide.with(context).load(orderItem.getGoods_image())
                            .crossFade()
                            .placeholder(R.drawable.image_loading)
                            .error(R.drawable.image_error)
                            .into(thumbnail_iv);
                } else {
                    Glide.with(context).load(R.drawable.image_empty)
                            .crossFade()
                            .into(thumbnail_iv);
                }

                itemView.addView(thumbnail_iv, layoutParams);
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the strip spans the row's width and
            // takes the thumbnails' height.
            holder.items_ll.addView(itemView, new LinearLayout.LayoutParams(-1, -2));
        }

        // Clicking the row stores the order number and row position through Application.put, then
        // opens OrderDatailActivity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isComment) {
                    Application.put("orderSn", order.getSn());
                    Application.put("position",position);
                    context.startActivity(OrderDatailActivity.class);
                } else {
                    Application.put("orderSn", order.getSn());
                    Application.put("position",position);
                    context.startActivity(OrderDatailActivity.class);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.sn_tv)
        TextView sn_tv;
        @Bind(R.id.status_tv)
        TextView status_tv;
        @Bind(R.id.amount_tv)
        TextView amount_tv;
        @Bind(R.id.returned_btn)
        Button returned_btn;
        @Bind(R.id.viewReturned_btn)
        Button viewReturned_btn;
        @Bind(R.id.express_btn)
        Button express_btn;
        @Bind(R.id.payment_btn)
        Button payment_btn;
        @Bind(R.id.rog_btn)
        Button rog_btn;
        @Bind(R.id.cancel_btn)
        Button cancel_btn;
        @Bind(R.id.items_ll)
        LinearLayout items_ll;
        @Bind(R.id.sign_iv)
        ImageView sign_iv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
