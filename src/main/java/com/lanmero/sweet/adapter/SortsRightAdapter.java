/*
 * Builds the right-hand category panel. Each row shows one ChildrenBean2 section title with a
 * GridView of its children, backed by a new SortsRightGridAdapter. Tapping a grid cell logs the
 * child's name and posts a sticky GoodListEvent with the child's cat_id and name on the default
 * EventBus. Being sticky, the event also reaches subscribers that register after it is posted.
 * setData replaces the contents of the same list in place.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.event.GoodListEvent;
import com.lanmero.sweet.model.Sorts;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortsRightAdapter extends BaseAdapter {

    /**
     * setData clears and refills this list object, so the list given to the constructor must be
     * mutable and is itself emptied. Passing that same list to setData clears it before addAll
     * copies it, so the adapter ends up empty.
     */
    public List<Sorts.DataBean.ChildrenBean2> data;
    private LayoutInflater inflater;
    private Context context;


    public SortsRightAdapter(List<Sorts.DataBean.ChildrenBean2> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.sorts_frag_right_item1, null);
            vh.textView = (TextView) view.findViewById(R.id.sorts_right_item1_title_tv);
            vh.gridView = (GridView) view.findViewById(R.id.sorts_right_item1_gridview);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.textView.setText(data.get(i).getName());
        // A section with no children gets a null adapter, so a recycled GridView does not keep
        // showing the previous section's cells.
        if (data.get(i).getChildren().size() > 0) {
            // A new grid adapter and click listener are made on every bind, tied to the section at
            // position i.
            vh.gridView.setAdapter(new SortsRightGridAdapter(data.get(i), context));
            vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The child is looked up when the click happens, through the captured row
                    // index and the grid position.
                    AndroidUtils.Log(data.get(i).getChildren().get(position).getName(), 1);
                    EventBus.getDefault().postSticky(new GoodListEvent(
                            data.get(i).getChildren().get(position).getCat_id(),
                            data.get(i).getChildren().get(position).getName()));
                }
            });
        } else {
            vh.gridView.setAdapter(null);
        }
        return view;
    }

    public void setData(List<Sorts.DataBean.ChildrenBean2> data) {
        // The list is cleared and the adapter notified before the new entries are added, and then
        // notified again.
        this.data.clear();
        notifyDataSetChanged();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    class ViewHolder {
        TextView textView;
        GridView gridView;
    }
}
