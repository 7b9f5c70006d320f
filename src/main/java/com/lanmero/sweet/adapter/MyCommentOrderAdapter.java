/*
 * Lists products waiting for a review in a ListView, reusing rows through a ViewHolder kept in
 * each view's tag. ButterKnife fills the holder's four annotated fields when the holder is
 * created. Each bind shows the product image, name and seller name, and a tap on the comment area
 * hands the product back to the owning CommentListActivity through its comment method.
 */
package com.lanmero.sweet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.CommentListActivity;
import com.lanmero.sweet.model.WaitComment;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

/**
 * Description: 我的评价：商品列表适配器
 */
public class MyCommentOrderAdapter extends BaseAdapter {
    private List<WaitComment.DataBean.ProductListBean> goodsList;
    /**
     * Typed as the concrete activity so rows can use its inflater and call its comment method
     * directly.
     */
    private CommentListActivity context;

    public MyCommentOrderAdapter(CommentListActivity commentListActivity, List<WaitComment.DataBean.ProductListBean> goodsList) {
        this.context = commentListActivity;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public WaitComment.DataBean.ProductListBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when there is nothing to recycle; otherwise its
        // holder comes from the tag.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_comment_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener captures this row's product; the listener is reset on every
        // bind, so recycled rows never keep an old product.
        final WaitComment.DataBean.ProductListBean product = getItem(position);
        AndroidUtils.setImageForError(context, holder.thumbnail_iv, product.getGoods_image());
        holder.name_tv.setText(product.getName());
        holder.shop.setText(product.getSeller_name());
        holder.comment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity decides what reviewing this product means.
                context.comment(product);

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @Bind(R.id.name_tv)
        TextView name_tv;
        @Bind(R.id.comment_ll)
        LinearLayout comment_ll;
        @Bind(R.id.ssshop)
        TextView shop;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
