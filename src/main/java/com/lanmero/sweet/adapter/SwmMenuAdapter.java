/*
 * Drives a RecyclerView with one header row followed by one row per data bean, so positions are
 * shifted by one. getItemCount is data.size() + 1, and row i binds data.get(i - 1). The header's
 * search and cart taps and each row's tap go to listeners set by the owning screen. Those fields
 * are read when the tap happens, so a listener set after binding still takes effect. Row images
 * load through AndroidUtils with the fragment's context.
 */
package com.lanmero.sweet.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.SwmMenuData;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import java.util.List;

/**
 * Recipes and articles of one food type. Row 0 is a header with the search bar and the cart
 * button; row i (i >= 1) shows data.get(i - 1).
 */
public class SwmMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Stored as passed, not copied, so changes to this list show after a notify call.
     */
    private List<SwmMenuData.DataBean> data;
    private Fragment fragment;
    private OnItemClickListener mOnItemClickListener;
    private OnSearchListener mSearchListener;
    private ToCartListener mCartListener;

    public SwmMenuAdapter(List<SwmMenuData.DataBean> data, Fragment fragment) {
        this.data = data;
        this.fragment = fragment;
    }

    /**
     * Receives the tapped bean's id and its item_type string, the same value that picks the row's
     * tag label.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, String type);
    }

    public interface OnSearchListener {
        void toSearch();
    }

    public interface ToCartListener {
        void toCart();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSearchListener(OnSearchListener listener) {
        this.mSearchListener = listener;
    }

    public void setCartListener(ToCartListener listener) {
        this.mCartListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Since the count is never below one, the header shows even
        // when data is empty.
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each type has its own layout and holder class. onBindViewHolder tells them apart with
        // instanceof, which matches these two choices.
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.item_swm_menu_head, parent, false));
        }
        return new MenuHolder(inflater.inflate(R.layout.item_swm_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder head = (HeadHolder) holder;
            // Listeners are attached on every bind and call through only when one is set, so with
            // none set the tap does nothing.
            head.search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSearchListener != null) {
                        mSearchListener.toSearch();
                    }
                }
            });
            head.cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCartListener != null) {
                        mCartListener.toCart();
                    }
                }
            });
            // The header has no bean, so binding stops here, before the data.get(position - 1)
            // below.
            return;
        }
        // Position 1 maps to index 0; e.g. with three beans the positions are 0 to 3, and position
        // 3 reads data.get(2). The bean is final so the click listener captures the bean of this
        // bind.
        final SwmMenuData.DataBean dataBean = data.get(position - 1);
        MenuHolder menu = (MenuHolder) holder;
        // Same tag labels as the other recipe lists: "1" recipe, "2" article, others hidden.
        String itemType = dataBean.getItem_type();
        // Comparing from the literal keeps a null item_type on the hidden branch instead of
        // throwing. Each branch sets visibility because holders are recycled.
        if ("1".equals(itemType)) {
            menu.type.setVisibility(View.VISIBLE);
            menu.type.setText("私家美食");
            menu.type.setBackgroundColor(Color.parseColor("#FC4657"));
        } else if ("2".equals(itemType)) {
            menu.type.setVisibility(View.VISIBLE);
            menu.type.setText("健康文章");
            menu.type.setBackgroundColor(Color.parseColor("#348CF6"));
        } else {
            menu.type.setVisibility(View.GONE);
        }
        menu.name.setText(dataBean.getHeading());
        // create_time must be numeric text; Long.valueOf throws NumberFormatException on null or
        // other text.
        menu.date.setText(DateUtils.toString(Long.valueOf(dataBean.getCreate_time()), "yyyy-MM-dd"));
        // Read count and keyword share one line, separated by four spaces; e.g. 12 and "低糖" give
        // "12人看过    低糖".
        menu.readKey.setText(dataBean.getRead_count() + "人看过" + "    " + dataBean.getKey_word());
        AndroidUtils.setImageForError(fragment.getContext(), menu.img, dataBean.getHeading_img(), false);
        menu.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(dataBean.getId(), dataBean.getItem_type());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the header row.
        return data.size() + 1;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        private View search;
        private ImageView cart;

        HeadHolder(View itemView) {
            super(itemView);
            search = itemView.findViewById(R.id.ll_swm_search);
            cart = (ImageView) itemView.findViewById(R.id.iv_swm_cart);
        }
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView type;
        private TextView name;
        private TextView date;
        private TextView readKey;
        private RelativeLayout item;

        MenuHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv_menu_list);
            type = (TextView) itemView.findViewById(R.id.tv_menu_type);
            name = (TextView) itemView.findViewById(R.id.tv_menu_list_name);
            date = (TextView) itemView.findViewById(R.id.tv_menu_list_date);
            readKey = (TextView) itemView.findViewById(R.id.tv_menu_read_key);
            item = (RelativeLayout) itemView.findViewById(R.id.rl_item_menu);
        }
    }
}
