/*
 * Shows the user's favorite goods as swipeable list rows and hands row actions back to the caller.
 * BaseSwipeAdapter asks generateView for a fresh row and asks fillValues to fill it for a
 * position. fillValues writes the thumbnail, name, price and listing state, then wires the
 * listeners. Nothing here removes entries: both the delete button and a long press only report the
 * position to the FarGoodsListener, which decides what happens to favoriteList.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.Favorite;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

public class MyFavoriteAdapter extends BaseSwipeAdapter {

    private Activity context;
    /**
     * Held as passed in, not copied, so changes the caller makes to this list show up once the
     * list is refreshed.
     */
    private List<Favorite.DataBean> favoriteList;
    private FarGoodsListener lis;

    public MyFavoriteAdapter(Activity context, List<Favorite.DataBean> favoriteList, FarGoodsListener lis) {
        this.context = context;
        this.favoriteList = favoriteList;
        this.lis=lis;
    }

    @Override
    public int getCount() {
        return favoriteList.size();
    }

    @Override
    public Favorite.DataBean getItem(int position) {
        return favoriteList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Id of the swipe container inside item_myfavorite that the swipe library drives; every
        // position uses the same id.
        return R.id.swite;
    }



    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = context.getLayoutInflater().inflate(R.layout.item_myfavorite, null, false);
        return v;
    }


    @Override
    public void fillValues(final int position, View convertView) {
        // A new holder, and so a fresh ButterKnife lookup, is built on every fill rather than
        // cached in the view's tag.
        final ViewHolder viewHolder = new ViewHolder(convertView);
        final Favorite.DataBean dataBean = getItem(position);
        AndroidUtils.setImageForError(context, viewHolder.thumbnail_iv, dataBean.getThumbnail());
        viewHolder.name_tv.setText(dataBean.getName());
        // Always two decimals in the default locale, e.g. a price of 12.5 shows as 12.50.
        viewHolder.price_tv.setText(String.format("%.2f", dataBean.getPrice()));
        int market_enable = dataBean.getMarket_enable();//0下架 1上架
        // Only 0 makes the label visible. Any other value hides it.
        if (market_enable == 0) {
            viewHolder.tvNoGoods.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNoGoods.setVisibility(View.GONE);
        }
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lis.delete(position);
            }
        });
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // The goods id travels through Application.put under the key goodsid, not as an
                // Intent extra, and is stored before the activity starts.
                Application.put("goodsid", dataBean.getGoods_id());
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        viewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the ordinary click handler does not
                // also run for the same touch.
                lis.delete(position);
                return true;
            }
        });

    }


    static class ViewHolder {

        @Bind(R.id.thumbnail_iv)
        ImageView thumbnail_iv;

        @Bind(R.id.name_tv)
        TextView name_tv;

        @Bind(R.id.price_tv)
        TextView price_tv;

        @Bind(R.id.delete_favgoods)
        ImageView delete;

        @Bind(R.id.item)
        LinearLayout item;
        @Bind(R.id.thumbnail_fl)
        FrameLayout thumbnailFl;
        @Bind(R.id.tv_no_goods)
        TextView tvNoGoods;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callback for removal requests; pos is the position this row was filled for.
     */
    public interface FarGoodsListener {
        void delete(int pos);
    }
}
