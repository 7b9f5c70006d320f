/*
 * Shows a list of cookbook entries, each row with an image, heading, optional type tag, creation
 * date and a line of read count plus keywords. onBindViewHolder fills a recycled MyViewHolder from
 * the entry at that position. It also attaches a click handler that passes the entry's id and
 * item_type to the listener given through setOnItemClickListener. The list is kept as passed in
 * and read on every bind and count, so it must not be null.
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
import com.lanmero.sweet.model.CookbookList;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import java.util.List;

public class CbookListAdapter extends RecyclerView.Adapter {

    List<CookbookList.DataBean> data;

    public CbookListAdapter( List<CookbookList.DataBean> data) {
        this.data = data;
    }

    /**
     * The listener is read when a row is clicked, not when it is bound, so one set after binding
     * still receives clicks; while it is null, clicks are ignored.
     */
    private CbookListAdapter.OnItemClickListener mOnItemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick(int menuId, String itemType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cookbook_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获取显示数据
        final CookbookList.DataBean dataBean = data.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        //根据类型显示标签
        String itemType = dataBean.getItem_type();
        // Only item types "1" and "2" get a tag, each with its own text and background color. Any
        // other value, including null, hides the tag, which also clears a tag left on a recycled
        // holder.
        if ("1".equals(itemType)) {
            myViewHolder.cookbookType.setVisibility(View.VISIBLE);
            myViewHolder.cookbookType.setText("私家美食");
            //设置背景颜色
            myViewHolder.cookbookType.setBackgroundColor(Color.parseColor("#FC4657"));

        } else if ("2".equals(itemType)) {
            myViewHolder.cookbookType.setVisibility(View.VISIBLE);
            myViewHolder.cookbookType.setText("健康文章");
            myViewHolder.cookbookType.setBackgroundColor(Color.parseColor("#348CF6"));
        } else {
            myViewHolder.cookbookType.setVisibility(View.GONE);
        }
        myViewHolder.cookbookName.setText(dataBean.getHeading());
        // create_time is parsed as a long, so a non-numeric value throws here; the number goes to
        // DateUtils with a year-month-day pattern.
        myViewHolder.cookbookDate.setText(DateUtils.toString(Long.valueOf(dataBean.getCreate_time()),"yyyy-MM-dd"));
        // Read count and keywords share one line, separated by four spaces after the read-count
        // suffix.
        myViewHolder.cookbookReadKey.setText(dataBean.getRead_count()+"人看过"+ "    " + dataBean.getKey_word());
        AndroidUtils.setImageForError(Application.getContext(), myViewHolder.cookbookImg, dataBean.getHeading_img());
        //设置点击事件
        myViewHolder.cookbookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and type come from the entry captured at bind time, so a click reports the
                // entry this row showed when it was last bound.
                int id = dataBean.getId();
                String type = dataBean.getItem_type();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(id, type);
                }
            }
        });


    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends  RecyclerView.ViewHolder{
        private ImageView cookbookImg;
        private TextView cookbookName;
        private TextView cookbookType;
        private TextView cookbookDate;
        private TextView cookbookReadKey;
        private RelativeLayout cookbookItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            cookbookImg = (ImageView) itemView.findViewById(R.id.iv_menu_list);
            cookbookType = (TextView) itemView.findViewById(R.id.tv_menu_type);
            cookbookName = (TextView) itemView.findViewById(R.id.tv_menu_list_name);
            cookbookDate = (TextView) itemView.findViewById(R.id.tv_menu_list_date);
            cookbookReadKey = (TextView) itemView.findViewById(R.id.tv_menu_read_key);
            cookbookItem = (RelativeLayout) itemView.findViewById(R.id.rl_item_menu);
        }
    }



}
