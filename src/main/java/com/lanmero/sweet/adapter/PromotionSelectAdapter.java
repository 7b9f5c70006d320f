/*
 * Lists the promotion groups of one seller's product for selection, one row per group. The seller
 * name passed to the constructor appears in every row. The title, the promotion-type label and the
 * time range come from each group. Rows reuse a ButterKnife-bound holder kept in the view's tag.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.CartModel;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class PromotionSelectAdapter extends BaseAdapter {
    private List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> data;
    private LayoutInflater inflater;
    private String sellerName;
    public PromotionSelectAdapter(String sellerName,List<CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX> data, Context context) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.sellerName = sellerName;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PromotionItemHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.pro_item, null);
            viewHolder = new PromotionItemHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PromotionItemHolder) view.getTag();
        }

        final CartModel.PromotionListBean.ProductListBeanX.GroupListBeanX item = getItem(i);
        viewHolder.pro_storename.setText(sellerName);
        viewHolder.pro_content.setText(item.getTitle());
        // Only the type minus gets the single-item discount label. Every other type, including
        // unknown ones, is labelled as second item at half price.
        if(item.getPromotion_type().equals("minus")){
            viewHolder.pro_type.setText("单品立减");
        }else{
            viewHolder.pro_type.setText("第二件半价");
        }
        // The start and end times are parsed from strings with Long.valueOf, which throws
        // NumberFormatException on a non-numeric value. Each is then formatted by
        // AndroidUtils.toString, and the two are joined with a dash.
        viewHolder.pro_time.setText(AndroidUtils.toString(Long.valueOf(item.getStart_time()),null)+" - "+AndroidUtils.toString(Long.valueOf(item.getEnd_time()),null));

        return view;
    }

    static class PromotionItemHolder {
        @Bind(R.id.pro_type)
        TextView pro_type;
        @Bind(R.id.pro_content)
        TextView pro_content;
        @Bind(R.id.pro_storename)
        TextView pro_storename;
        @Bind(R.id.pro_time)
        TextView pro_time;
        public PromotionItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
