/*
 * Shows a RecyclerView list of entries from SwmMenuData, each with a thumbnail, title, creation
 * date, read count, keyword and a colored type badge. onCreateViewHolder inflates item_swm_list
 * into a MyViewHolder. onBindViewHolder fills that holder from the entry at its position and
 * attaches a click handler that passes the entry's id and item type to the listener registered
 * through setOnItemClickListener. The list is kept by reference, and getItemCount treats a null
 * list as empty.
 */
package com.lanmero.sweet.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.SwmMenuData;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import java.util.List;

public class FoodStrategyAdapter extends RecyclerView.Adapter{

    List<SwmMenuData.DataBean> data = null;
    
    public FoodStrategyAdapter(List<SwmMenuData.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swm_list, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SwmMenuData.DataBean dataBean = data.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // 区分条目类型
        String item_type = dataBean.getItem_type();
        // Item type "1" gets a red badge reading "private gourmet food" and "2" gets a blue badge
        // reading "health article". Any other value, including null, hides the badge. Visibility
        // is set in every branch because a recycled holder may still show the previous entry's
        // badge.
        if ("1".equals(item_type)) {
            myViewHolder.swmMenuType.setVisibility(View.VISIBLE);
            myViewHolder.swmMenuType.setText("私家美食");
            myViewHolder.swmMenuType.setBackgroundColor(Color.parseColor("#FC4657"));
        } else if ("2".equals(item_type)){
            myViewHolder.swmMenuType.setVisibility(View.VISIBLE);
            myViewHolder.swmMenuType.setText("健康文章");
            myViewHolder.swmMenuType.setBackgroundColor(Color.parseColor("#348CF6"));
        } else {
            myViewHolder.swmMenuType.setVisibility(View.GONE);
        }

        myViewHolder.swmMenuName.setText(dataBean.getHeading());
        // The creation time is converted to a Long and formatted by DateUtils.toString as
        // year-month-day.
        String time = DateUtils.toString(Long.valueOf(dataBean.getCreate_time()), "yyyy-MM-dd");
        myViewHolder.swmMenuDate.setText(time);
        // Read count and keyword share one text view, joined by a suffix meaning "people have
        // viewed" and four spaces.
        myViewHolder.swmMenuReadKey.setText(dataBean.getRead_count() + "人看过" + "    " + dataBean.getKey_word());
        AndroidUtils.setImageForError(com.lanmero.sweet.application.Application.getContext(), myViewHolder.swmMenuImg, dataBean.getHeading_img());

        // 点击头条item
        myViewHolder.swmMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is attached on every bind and reads the captured entry, so a
                // recycled row reports the entry it currently shows.
                int articleId = dataBean.getId();
                String article_type = dataBean.getItem_type();

                if (mOnItemClickListener != null) {
                    // 添加接口监听
                    mOnItemClickListener.onItemClick(articleId, article_type);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (data != null) {
            count = data.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so every row uses the single layout that onCreateViewHolder
        // builds.
        return super.getItemViewType(position);
    }

    // 向外暴露接口
    public interface OnItemClickListener {
        public void onItemClick(int articleId, String item_type);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and setting null turns click
     * reporting off.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView swmMenuImg;
        private TextView swmMenuType;
        private TextView swmMenuName;
        private TextView swmMenuDate;
        private TextView swmMenuReadKey;
        private RelativeLayout swmMenuItem;

        /**
         * Views are looked up once per holder here, and bind only writes to them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            swmMenuImg = (ImageView) itemView.findViewById(R.id.iv_menu_list);
            swmMenuType = (TextView) itemView.findViewById(R.id.tv_menu_type);
            swmMenuName = (TextView) itemView.findViewById(R.id.tv_menu_list_name);
            swmMenuDate = (TextView) itemView.findViewById(R.id.tv_menu_list_date);
            swmMenuReadKey = (TextView) itemView.findViewById(R.id.tv_menu_read_key);
            swmMenuItem = (RelativeLayout) itemView.findViewById(R.id.rl_item_menu);

        }

    }
}
