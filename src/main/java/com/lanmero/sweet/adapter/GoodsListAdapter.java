/*
 * Shows goods in a RecyclerView either as list rows or as grid cells, chosen by one type value for
 * the whole adapter: 0 means list and any other value means grid. onCreateViewHolder makes the
 * adapter itself the click and long-click listener of each item view. Each bind writes the item's
 * position into the view tag. The click handlers turn that tag into a string and pass it to the
 * registered callbacks. setType only stores the value and does not notify the RecyclerView.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.Goods;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter
        extends RecyclerView.Adapter<GoodsListAdapter.BaseViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * setData replaces this public list and addData grows it in place.
     */
    public List<Goods.DataBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * A tap delivers the item's position as a decimal string, such as "3" for the fourth item.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String tag);
    }

    /**
     * A long press delivers the position string in the same way, through a method also named
     * onItemClick.
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String tag);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
    /**
     * A value of 0 selects item_goods_list with LinearViewHolder, and any other value selects
     * item_goods_grid with GridViewHolder.
     */
    private int type = 0;


    public GoodsListAdapter(Context context, List<Goods.DataBean> data) {
        this.data = data;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Appends the new items into the list object already held, so a caller sharing that list sees
     * them too, and the list must support addAll.
     */
    public void addData(List<Goods.DataBean> data) {
        List<Goods.DataBean> tempData = this.data;
        this.data = null;
        notifyDataSetChanged();
        tempData.addAll(data);
        this.data = tempData;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then notifies the RecyclerView that
     * everything changed.
     */
    public void setData(List<Goods.DataBean> data) {
        this.data = null;
        notifyDataSetChanged();
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position returns the same value, and this value is the viewType that
        // onCreateViewHolder receives.
        return type;//return type 和onCreateViewHolder 中 type 一样
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //position 可以多定义几个类型

        switch (type) {
            // The cast works only if the holder was created while type had this same value.
            case 0:
                LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
                linearViewHolder.tvName.setText(data.get(position).getName());
                AndroidUtils.setImageForError(mContext, linearViewHolder.imageView, data.get(position).getThumbnail(), false);
                linearViewHolder.comment.setText(data.get(position).getBuy_count() + "人已购买");
                // The price is converted to a double and shown with two decimals, so a price of
                // 9.9 shows as ￥9.90.
                linearViewHolder.price.setText(String.format("￥%.2f", Double.valueOf(data.get(position).getPrice())));
                // Only the list row hides its type label, and the grid cell keeps that label as
                // the layout defines it.
                linearViewHolder.type.setVisibility(View.GONE);
                // The tag is rewritten on every bind, so a recycled view reports the position of
                // the item it shows now.
                linearViewHolder.itemView.setTag(position);
                break;
            default:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                gridViewHolder.tvName.setText(data.get(position).getName());
                AndroidUtils.setImageForError(mContext, gridViewHolder.imageView, data.get(position).getThumbnail(), false);
                gridViewHolder.price.setText(String.format("￥%.2f", Double.valueOf(data.get(position).getPrice())));
                gridViewHolder.comment.setText(data.get(position).getBuy_count() + "人已购买");
                gridViewHolder.itemView.setTag(position);
                break;
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, which is the current value of type.
        switch (viewType) {
            case 0://这里可以将布局写活 就可以展示多种布局了
                // Inflating against the parent keeps the layout's root size attributes. The click
                // and long-click listeners are attached once here, not on every bind.
                View v1 = inflater.inflate(R.layout.item_goods_list, parent, false);
                LinearViewHolder linearViewHolder = new LinearViewHolder(v1);
                v1.setOnClickListener(this);
                v1.setOnLongClickListener(this);
                return linearViewHolder;
            default:
                View v2 = inflater.inflate(R.layout.item_goods_grid, parent, false);
                GridViewHolder gridViewHolder = new GridViewHolder(v2);
                v2.setOnClickListener(this);
                v2.setOnLongClickListener(this);
                return gridViewHolder;
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing while no click listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (mOnItemLongClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemLongClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }

        // Returning true, even without a listener, consumes the long press, so no ordinary click
        // follows it.
        return true;
    }


    /**
     * 布局一
     */
    public static class LinearViewHolder extends BaseViewHolder {
        /**
         * These fields are private, but the enclosing adapter reads them in onBindViewHolder,
         * which Java allows between nested and outer classes.
         */
        private TextView tvName, price, comment, type;
        private ImageView imageView;

        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = ((TextView) itemView.findViewById(R.id.name_tv));
            price = ((TextView) itemView.findViewById(R.id.price_tv));
            comment = ((TextView) itemView.findViewById(R.id.comment_tv));
            type = ((TextView) itemView.findViewById(R.id.type_tv));
            imageView = ((ImageView) itemView.findViewById(R.id.thumbnail_iv));


        }
    }

    /**
     * 网格布局
     */
    public static class GridViewHolder extends BaseViewHolder {
        /**
         * Finds the same ids as LinearViewHolder, so the grid layout must declare name_tv,
         * price_tv, comment_tv, type_tv and thumbnail_iv as well.
         */
        private TextView tvName, price, comment, type;
        private ImageView imageView;

        public GridViewHolder(View itemView) {
            super(itemView);
            tvName = ((TextView) itemView.findViewById(R.id.name_tv));
            price = ((TextView) itemView.findViewById(R.id.price_tv));
            comment = ((TextView) itemView.findViewById(R.id.comment_tv));
            type = ((TextView) itemView.findViewById(R.id.type_tv));
            imageView = ((ImageView) itemView.findViewById(R.id.thumbnail_iv));
        }
    }

    /**
     * 基类(公共部分)
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both holder kinds extend this class, which lets the adapter be typed over a single
         * holder class for both layouts.
         */
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
