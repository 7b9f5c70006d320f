/*
 * Lists the user's favorite recipe entries in a RecyclerView. Each row shows a heading image, the
 * title, the creation date and a line joining the read count with the keywords. Tapping a row
 * passes the tapped view and its position to an optional listener set through
 * setOnItemClickListener; without a listener, taps do nothing.
 */
package com.lanmero.sweet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.MenuFavorite;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import java.util.List;

/**
 * 数据收藏界面  RecyclerView适配器
 */

public class MenuFavoriteAdapter extends RecyclerView.Adapter {


    /**
     * Held by reference; its size is the item count.
     */
    private List<MenuFavorite.DataBean.ResultBean> menuData;

    public MenuFavoriteAdapter(List<MenuFavorite.DataBean.ResultBean> menuData) {
        this.menuData = menuData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);

        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The entry for this position; the holder is cast to MyViewHolder because
        // onCreateViewHolder only ever creates that type.
        final MenuFavorite.DataBean.ResultBean menu = menuData.get(position);

        MyViewHolder myHolder = (MyViewHolder) holder;

        // Loads the image with the application context rather than an activity.
        AndroidUtils.setImageForError(Application.getContext(), myHolder.cookbookImg, menu.getHeading_img());
        myHolder.cookbookName.setText(menu.getHeading());
        // Creation time converted to Long and shown as year-month-day only.
        myHolder.cookbookDate.setText(DateUtils.toString(Long.valueOf(menu.getCreate_time()), "yyyy-MM-dd"));
        // For example, a read count of 12 and keyword "x" give "12人看过    x", with four spaces
        // between the parts.
        myHolder.cookbookReadKey.setText(menu.getRead_count() + "人看过" + "    " + menu.getKey_word());

        myHolder.cookbookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断点击事件不为空
                if (mOnItemClickListener != null) {
                    // The position is the one captured at bind time; it is not re-read when the
                    // click happens.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return menuData.size();
    }

    /**
     * Finds the row's views once per holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView cookbookName,cookbookDate,cookbookReadKey;
        private RelativeLayout cookbookItem;
        private ImageView cookbookImg;


        public MyViewHolder(View inflate) {
            super(inflate);

            cookbookImg = (ImageView) inflate.findViewById(R.id.iv_menu_list);
            cookbookName = (TextView) inflate.findViewById(R.id.tv_menu_list_name);
            cookbookDate = (TextView) inflate.findViewById(R.id.tv_menu_list_date);
            cookbookReadKey = (TextView) inflate.findViewById(R.id.tv_menu_read_key);
            cookbookItem = (RelativeLayout) inflate.findViewById(R.id.rl_item_menu);


        }
    }

    /**
     * Replaces any earlier listener; null disables tap forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Receives the clicked view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
