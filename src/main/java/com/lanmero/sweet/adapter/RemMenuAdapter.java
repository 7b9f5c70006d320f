/*
 * Binds a list of BodyTypeMenu.DataBean entries into RecyclerView rows inflated from
 * item_cookbook_list. Each bind picks a coloured type badge from the item type string, formats the
 * creation time as a dotted year.month.day date, joins the read count with the keyword, and loads
 * the heading image. A click on the row's RelativeLayout sends the item's id and type to the
 * listener given through setOnItemClickListener. Clicks are dropped while no listener is set.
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
import com.lanmero.sweet.model.BodyTypeMenu;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.DateUtils;

import java.util.List;

/**
 * 菜谱
 */

public class RemMenuAdapter extends RecyclerView.Adapter {

    /**
     * The click handler reads this field only when a click happens, so setting the listener later
     * still covers rows that are already bound.
     */
    private OnItemClickListener mOnItemClickListener=null;
    /**
     * The constructor keeps the caller's list as is, without copying it, so getItemCount and the
     * bindings follow later changes to that list; the caller must notify the adapter after it
     * changes the list.
     */
    List<BodyTypeMenu.DataBean> data;

    public RemMenuAdapter(List<BodyTypeMenu.DataBean> data){
        this.data=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // and leaves attaching the view to RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cookbook_list,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener made below captures the item bound at this position.
        final BodyTypeMenu.DataBean dataBean=data.get(position);
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        String type=dataBean.getItem_type();
        // The literal comes first in equals, so a null item type falls through to the else branch.
        // That branch has to hide the badge explicitly, because a recycled holder would otherwise
        // keep the badge from a "1" or "2" row.
        if("1".equals(type)) {
            myViewHolder.cookbookType.setVisibility(View.VISIBLE);
            myViewHolder.cookbookType.setText("私家美食");
            myViewHolder.cookbookType.setBackgroundColor(Color.parseColor("#FC4657"));
        }else if("2".equals(type)){
            myViewHolder.cookbookType.setVisibility(View.VISIBLE);
            myViewHolder.cookbookType.setText("健康文章");
            myViewHolder.cookbookType.setBackgroundColor(Color.parseColor("#348CF6"));
        }else {
            myViewHolder.cookbookType.setVisibility(View.GONE);
        }
        myViewHolder.cookbookName.setText(dataBean.getHeading());
        // The creation time goes through Long.valueOf and is formatted by DateUtils with the
        // pattern yyyy.MM.dd, giving a four-digit year, month and day separated by dots.
        myViewHolder.cookbookDate.setText(DateUtils.toString(Long.valueOf(dataBean.getCreate_time()), "yyyy.MM.dd"));
        // The count and keyword are joined with four spaces, so a count of 120 and keyword 低糖 show
        // as "120人看过    低糖".
        myViewHolder.cookbookReadKey.setText(dataBean.getRead_count()+"人看过    "+dataBean.getKey_word());
        AndroidUtils.setImageForError(Application.getContext(),myViewHolder.cookbookImg,dataBean.getHeading_img());
        // A new listener is set on every bind, replacing the recycled holder's old one, so a click
        // always reports the item now bound.
        myViewHolder.cookbookItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=dataBean.getId();
                String it=dataBean.getItem_type();
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(id,it);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView cookbookImg;
        private TextView cookbookType;
        private TextView cookbookName;
        private TextView cookbookDate;
        private TextView cookbookReadKey;
        private RelativeLayout cookbookItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            cookbookImg= (ImageView) itemView.findViewById(R.id.iv_menu_list);
            cookbookType= (TextView) itemView.findViewById(R.id.tv_menu_type);
            cookbookName= (TextView) itemView.findViewById(R.id.tv_menu_list_name);
            cookbookDate= (TextView) itemView.findViewById(R.id.tv_menu_list_date);
            cookbookReadKey= (TextView) itemView.findViewById(R.id.tv_menu_read_key);
            cookbookItem= (RelativeLayout) itemView.findViewById(R.id.rl_item_menu);
        }
    }

    //定义点击事件的接口
    public interface OnItemClickListener {
        /**
         * The receiver gets the item type as well as the id, so it can tell type "1" rows from
         * type "2" rows.
         */
        void onItemClick(int id,String item_type);
    }
      public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener=listener;
    }
}
