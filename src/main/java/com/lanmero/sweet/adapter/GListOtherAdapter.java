/*
 * Shows goods in a RecyclerView as either rows or grid cells, chosen by the type field. Type 0
 * uses item_goods_list with LinearViewHolder, and any other value uses item_goods_grid with
 * GridViewHolder. Each item view is tagged with its position at bind time. The adapter itself is
 * the click and long-click listener of every item view and passes that tag as a string to the
 * registered listeners. setData replaces the list and addData appends to it, and both call
 * notifyDataSetChanged.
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
import com.lanmero.sweet.model.HomeVMenu;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class GListOtherAdapter extends RecyclerView.Adapter<GListOtherAdapter.BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public List<HomeVMenu.DataBean.GoodsListBean> data = new ArrayList<>();
    private LayoutInflater inflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
    /**
     * Returned as the view type for every position and also checked in onBindViewHolder to choose
     * which holder class to cast to, so both decisions follow the same value.
     */
    private int type = 0;
    private Context mContext;

    public GListOtherAdapter(Context context, List<HomeVMenu.DataBean.GoodsListBean> data) {
        this.data = data;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends into the current list object itself, so a list handed in through the constructor or
     * setData grows too. notifyDataSetChanged then redraws every row. A null goodsList throws in
     * addAll.
     */
    public void addData(List<HomeVMenu.DataBean.GoodsListBean> goodsList) {
        List<HomeVMenu.DataBean.GoodsListBean> data = this.data;
        this.data = null;
        notifyDataSetChanged();
        data.addAll(goodsList);
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads data directly, so data must not be null when RecyclerView asks for the count.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int i) {
        // Linear rows hide the type label. Grid cells leave it as the layout defines it.
        if (type == 0) {
            LinearViewHolder holder = (LinearViewHolder) baseHolder;
            holder.tvName.setText(data.get(i).getGoods_name());
            AndroidUtils.setImageForError(mContext, holder.imageView, data.get(i).getThumbnail(), false);
            holder.comment.setText(data.get(i).getBuy_count() + "人已购买");
            holder.price.setText(data.get(i).getPrice());
            holder.type.setVisibility(View.GONE);
            // This tag is what onClick and onLongClick send to listeners; for example, the third
            // item sends "2".
            holder.itemView.setTag(i);
        } else {
            GridViewHolder holder = (GridViewHolder) baseHolder;
            holder.tvName.setText(data.get(i).getGoods_name());
            AndroidUtils.setImageForError(mContext, holder.imageView, data.get(i).getThumbnail(), false);
            holder.price.setText(data.get(i).getPrice());
            holder.comment.setText(data.get(i).getBuy_count() + "人已购买");
            holder.itemView.setTag(i);
        }
    }

    @Override
    public void onClick(View view) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // String.valueOf turns the bound position into text, or into "null" for a view that
            // was never bound.
            mOnItemClickListener.onItemClick(view, String.valueOf(view.getTag()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 0) {
            View contentView = inflater.inflate(R.layout.item_goods_list, parent, false);
            holder = new LinearViewHolder(contentView);
            // Listeners are attached once per created view, not on each bind, because the position
            // is read from the tag at click time.
            contentView.setOnClickListener(this);
            contentView.setOnLongClickListener(this);
        } else {
            View gridView = inflater.inflate(R.layout.item_goods_grid, parent, false);
            holder = new GridViewHolder(gridView);
            gridView.setOnClickListener(this);
            gridView.setOnLongClickListener(this);
        }
        return holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemClick(view, String.valueOf(view.getTag()));
        }
        // Returns true even with no listener set, so the long press is always consumed.
        return true;
    }

    /**
     * Takes the caller's list by reference, so later addData calls append into that same list.
     */
    public void setData(List<HomeVMenu.DataBean.GoodsListBean> goodsList) {
        data = null;
        notifyDataSetChanged();
        data = goodsList;
        notifyDataSetChanged();
    }

    /**
     * 监听器, 需要的监听
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    /**
     * Has the same callback shape as the click interface but is registered separately through
     * setOnItemLongClickListener.
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String data);
    }

    /**
     * 监听器set
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    /**
     * Only stores the type. Redrawing with the new layout is left to the caller.
     */
    public void setType(int type) {
        this.type = type;
    }

    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView comment;
        private TextView price;
        private TextView type;
        private ImageView imageView;

        public LinearViewHolder(View view) {
            super(view);

            this.tvName = (TextView) view.findViewById(R.id.name_tv);
            this.price = (TextView) view.findViewById(R.id.price_tv);
            this.comment = (TextView) view.findViewById(R.id.comment_tv);
            this.type = (TextView) view.findViewById(R.id.type_tv);
            this.imageView = (ImageView) view.findViewById(R.id.thumbnail_iv);
        }


    }

    public static class GridViewHolder extends BaseViewHolder {
        private TextView tvName;
        private TextView comment;
        private TextView price;
        private TextView type;
        private ImageView imageView;

        public GridViewHolder(View view) {
            super(view);

            this.tvName = (TextView) view.findViewById(R.id.name_tv);
            this.price = (TextView) view.findViewById(R.id.price_tv);
            this.comment = (TextView) view.findViewById(R.id.comment_tv);
            this.type = (TextView) view.findViewById(R.id.type_tv);
            this.imageView = (ImageView) view.findViewById(R.id.thumbnail_iv);
        }


    }

    /**
     * A shared parent lets onCreateViewHolder return either holder and lets onBindViewHolder cast
     * it by type.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
