/*
 * Binds a list of goods entries into RecyclerView rows, using either a linear row layout or a grid
 * cell layout chosen for the whole list by the type field rather than per item. onCreateViewHolder
 * inflates the layout for that type and registers the adapter itself as click and long-click
 * listener on every item view. onBindViewHolder fills in the name, thumbnail, price and purchase
 * count, and stores the row position as the view's tag. The click handlers read that tag back and
 * hand it as a string to whichever listener has been set, while setData and addData change the
 * list and refresh the whole view.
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

public class GoodsOtherListAdapter extends RecyclerView.Adapter<GoodsOtherListAdapter.BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Stored by reference by the constructor and setData, not copied; a null list makes
     * getItemCount throw.
     */
    public List<Goods.DataBean> data = new ArrayList<>();//数据源

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;//点击事件

    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;//长按事件

    /**
     * 0 selects the item_goods_list layout and LinearViewHolder; any other value selects
     * item_goods_grid and GridViewHolder.
     */
    private int type = 0;//显示类型

    /**
     * 自定义的Item的点击事件
     * 事件回调接口的方法
     */
    public interface OnRecyclerViewItemClickListener {

        //item短按
        void onItemClick(View view, String tag);

    }

    /**
     * 自定义的Item的长按事件
     * 事件回调接口的方法
     */
    public interface OnRecyclerViewItemLongClickListener {

        //item长按
        void onItemClick(View view, String tag);

    }


    /**
     * 添加数据，重新刷新view
     */
    public void addData(List<Goods.DataBean> dataBeans) {
        // The new entries are appended in place to the current list object, so the list the caller
        // passed in grows too; a null argument makes addAll throw.
        List<Goods.DataBean> mList = this.data;
        data = null;
        notifyDataSetChanged();
        mList.addAll(dataBeans);
        this.data = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 返回显示类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one layout, and this value
        // arrives as viewType in onCreateViewHolder.
        return type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The cast below relies on the holder having been created for the same type value, since
        // onCreateViewHolder picks the holder class from it.
        if (type == 0) {
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
            linearViewHolder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, linearViewHolder.imageView, data.get(position).getThumbnail(), false);
            // The purchase count is followed by the "people have bought" suffix, e.g. 8 gives
            // "8人已购买".
            linearViewHolder.comment.setText(data.get(position).getBuy_count() + "人已购买");
            // Formats to two decimals in the default locale, e.g. a price of 12.5 shows as
            // "￥12.50".
            linearViewHolder.price.setText(String.format("￥%.2f", Double.valueOf(data.get(position).getPrice())));
            // The linear row hides its type label; the grid cell leaves that label as its layout
            // defines it.
            linearViewHolder.type.setVisibility(View.GONE);
            // The position stored here is what onClick and onLongClick later pass on to the
            // listeners as a string.
            linearViewHolder.itemView.setTag(position);
        } else {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            gridViewHolder.tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, gridViewHolder.imageView, data.get(position).getThumbnail(), false);
            gridViewHolder.price.setText(String.format("￥%.2f", Double.valueOf(data.get(position).getPrice())));
            gridViewHolder.comment.setText(data.get(position).getBuy_count() + "人已购买");
            gridViewHolder.itemView.setTag(position);

        }

    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // With no listener set the tap is ignored; a row at position 3 arrives as the tag string
        // "3".
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder;

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_goods_list, parent, false);
            holder = new LinearViewHolder(view);
            // The row is identified later by the tag set in onBindViewHolder, not by the holder,
            // so one listener object serves all rows.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        } else {
            View view = inflater.inflate(R.layout.item_goods_grid, parent, false);
            holder = new GridViewHolder(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }
        return holder;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 线性显示
     */
    public static class LinearViewHolder extends BaseViewHolder {

        private ImageView imageView;

        private TextView tvName;

        private TextView price;

        private TextView type;

        private TextView comment;


        public LinearViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.name_tv);
            price = (TextView) view.findViewById(R.id.price_tv);
            comment = (TextView) view.findViewById(R.id.comment_tv);
            type = (TextView) view.findViewById(R.id.type_tv);
            imageView = (ImageView) view.findViewById(R.id.thumbnail_iv);

        }
    }


    /**
     * 栅格显示
     */
    public static class GridViewHolder extends BaseViewHolder {

        private ImageView imageView;

        private TextView tvName;

        private TextView price;

        private TextView type;

        private TextView comment;

        public GridViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.name_tv);
            price = (TextView) view.findViewById(R.id.price_tv);
            comment = (TextView) view.findViewById(R.id.comment_tv);
            type = (TextView) view.findViewById(R.id.type_tv);
            imageView = (ImageView) view.findViewById(R.id.thumbnail_iv);
        }
    }

    /**
     * 初始化Adapter
     */
    public GoodsOtherListAdapter(Context context, List<Goods.DataBean> list) {
        data = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * 刷新数据
     */
    public void setData(List<Goods.DataBean> data) {
        // Replaces the list reference without copying it, so later changes to the caller's list
        // show only after another refresh.
        this.data = null;
        notifyDataSetChanged();
        this.data = data;
        notifyDataSetChanged();
    }
    
    /**
     * 设置显示类型
     */
    public void setType(int type) {
        // Only stores the value and triggers no refresh; it takes effect through getItemViewType
        // the next time rows are created and bound.
        this.type = type;
    }


    /**
     * 长按事件
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemLongClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
        // Always consumes the long press, even when no listener is set, so the item view does not
        // also fire its click.
        return true;
    }

    /**
     * 设置短按监听接口
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 设置长按监听接口
     */
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }
}
