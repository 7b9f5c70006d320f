/*
 * Drives the left-hand category list, showing one name per entry from Sorts.getData(). The row
 * whose position equals currentIndex gets the focus background and red text, and all other rows
 * get the normal background and dark text. setSelection moves that index and redraws the list, so
 * only one row looks selected.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.Sorts;

import java.util.List;

public class SortsLeftAdapter extends BaseAdapter {

    private List<Sorts.DataBean> list;
    private Context context;
    private LayoutInflater inflater;


    public SortsLeftAdapter(Sorts sorts,Context context) {
        // The list is taken from the Sorts object once, at construction.
        this.list = sorts.getData();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder vh=null;
        if(view==null){
            vh=new ViewHolder();
            view=inflater.inflate(R.layout.sorts_frag_left_item,null);
            vh.tv=(TextView) view.findViewById(R.id.sorts_left_item_tv);
            view.setTag(vh);
        }else {
            vh= (ViewHolder) view.getTag();
        }
        vh.tv.setText(list.get(i).getName());
        // Both branches set the background and the text colour, because a recycled row still has
        // the styling of the row it showed before.
        if (i == currentIndex){
            view.setBackgroundResource(R.drawable.category_left_bg_focus);
            Resources resource = view.getResources();
            vh.tv.setTextColor(resource.getColor(R.color.category_left_red_font));
        } else {
             view.setBackgroundResource(R.drawable.category_left_bg_normal);
             Resources resource = view.getResources();
             vh.tv.setTextColor(resource.getColor(R.color.category_left_dark_font));
        }
        return view;
    }
    /**
     * Starts at 0, so the first row shows as selected before setSelection is called.
     */
    private  int currentIndex=0;//用来标记要显示那个选中的背景
    public void setSelection(int position){
        this.currentIndex=position;
        // Redrawing every row lets the previously selected row fall back to the normal style.
        notifyDataSetChanged();
    }
    class ViewHolder{
        TextView tv;
    }
}
