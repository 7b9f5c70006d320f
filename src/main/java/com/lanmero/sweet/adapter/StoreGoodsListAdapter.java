/*
 * Shows a store's goods in a RecyclerView, either as list rows or as grid cells, chosen by a
 * single mode value that applies to every position. The mode set through setType is returned as
 * the view type. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder the same way, fills in the name, thumbnail, buy count and price, and hides the type
 * label. Each item view stores its position as a tag and sends taps and long presses back through
 * the adapter itself to optional listeners, which receive that position as a string. setData
 * replaces the list and addData appends to it.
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
import com.lanmero.sweet.model.StoreGoodsList;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class StoreGoodsListAdapter extends RecyclerView.Adapter<StoreGoodsListAdapter.BaseViewHolder> implements View.OnClickListener,View.OnLongClickListener {
    /**
     * Public and replaced by setData; getItemCount dereferences it, so it must be non-null
     * whenever the RecyclerView queries the adapter.
     */
    public List<StoreGoodsList.DataBean> data;
    private Context mContext;
    private LayoutInflater inflater;
    private GoodsListAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private GoodsListAdapter.OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
    /**
     * 0 selects the list layout and LinearViewHolder, and any other value selects the grid layout
     * and GridViewHolder; it is the view type for every position.
     */
    private int type = 0;

    public StoreGoodsListAdapter(Context context, List<StoreGoodsList.DataBean> data) {
        this.data = data;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Appends in place: the new items are added to the list object already held (the one given to
     * the constructor or setData), so any other holder of that list sees them too.
     */
    public void addData(List<StoreGoodsList.DataBean> data) {
        List<StoreGoodsList.DataBean> temp = this.data;
        this.data = null;
        notifyDataSetChanged();
        temp.addAll(data);
        this.data = temp;
        notifyDataSetChanged();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class LinearViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView tvName;
        private TextView price;
        private TextView type;
        private TextView comment;

        public LinearViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name_tv);
            price = (TextView) itemView.findViewById(R.id.price_tv);
            comment = (TextView) itemView.findViewById(R.id.comment_tv);
            type = (TextView) itemView.findViewById(R.id.type_tv);
            imageView = (ImageView) itemView.findViewById(R.id.thumbnail_iv);
        }
    }

    public static class GridViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView tvName;
        private TextView price;
        private TextView type;
        private TextView comment;

        public GridViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name_tv);
            price = (TextView) itemView.findViewById(R.id.price_tv);
            comment = (TextView) itemView.findViewById(R.id.comment_tv);
            type = (TextView) itemView.findViewById(R.id.type_tv);
            imageView = (ImageView) itemView.findViewById(R.id.thumbnail_iv);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so a setType call changes which kind of
        // holder is created from then on.
        return type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast follows the current type, so the holder must have been created while the same
        // type was in effect.
        if (type == 0) {
            ((LinearViewHolder) holder).tvName.setText(data.get(position).getName());
            // Only the list branch passes the thumbnail through AndroidUtils.TestImagePlun before
            // loading; the grid branch loads the thumbnail string as it is.
            AndroidUtils.setImageForError(mContext, ((LinearViewHolder) holder).imageView, AndroidUtils.TestImagePlun(data.get(position).getThumbnail()));
            ((LinearViewHolder) holder).comment.setText(data.get(position).getBuy_count()+ "人已购买");
            ((LinearViewHolder) holder).price.setText(data.get(position).getPrice()+"");
            ((LinearViewHolder) holder).type.setVisibility(View.GONE);
            // The position tag is what onClick and onLongClick later hand to the listeners, and it
            // is reset on every bind because recycled views move to new positions.
            holder.itemView.setTag(position);
        } else {
            ((GridViewHolder) holder).tvName.setText(data.get(position).getName());
            AndroidUtils.setImageForError(mContext, ((GridViewHolder) holder).imageView, data.get(position).getThumbnail());
            ((GridViewHolder) holder).price.setText(data.get(position).getPrice()+"");
            ((GridViewHolder) holder).type.setVisibility(View.GONE);
            ((GridViewHolder) holder).comment.setText(data.get(position).getBuy_count()+ "人已购买");
            holder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Example: a tap on the item bound at position 4 delivers the string "4"; with no listener
        // set, the tap does nothing.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, i.e. the type field, and each new item
        // view gets this adapter as its click and long-click listener.
        if (viewType == 0) {
            View v1 = inflater.inflate(R.layout.item_goods_list, parent, false);
            BaseViewHolder view = new LinearViewHolder(v1);
            v1.setOnClickListener(this);
            v1.setOnLongClickListener(this);
            return view;
        } else {
            View v2 = inflater.inflate(R.layout.item_goods_grid, parent, false);
            BaseViewHolder view = new GridViewHolder(v2);
            v2.setOnClickListener(this);
            v2.setOnLongClickListener(this);
            return view;
        }
    }


    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
        // Returning true consumes the long press even when no listener is set, so the view's click
        // does not also fire afterwards.
        return true;
    }

    /**
     * The caller's list is kept by reference, so later addData calls append into that same list
     * object.
     */
    public void setData(List<StoreGoodsList.DataBean> data) {
        this.data = null;
        notifyDataSetChanged();
        this.data = data;
        notifyDataSetChanged();
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String tag);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemClick(View view, String tag);
    }


    /**
     * Takes GoodsListAdapter's listener type; the callback's second argument is the position tag
     * as a string.
     */
    public void setOnItemClickListener(GoodsListAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(GoodsListAdapter.OnRecyclerViewItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Does not notify the adapter, so the new mode only affects holders created and bound
     * afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }


}
