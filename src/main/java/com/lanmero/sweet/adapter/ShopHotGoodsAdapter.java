/*
 * Lists stores from a search, each row showing a logo, name, follower count, a join button and up
 * to five recommended goods slots. Row views are found once and kept in a ViewHolder stored as the
 * view's tag, so recycled rows skip the lookups. Tapping the join button puts the store id under
 * "storeid" in Application and opens ShopActivity. Tapping a goods slot puts that goods id under
 * "goodsid" and opens GoodsActivity. Both start from the given activity with a left-push
 * transition.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.activity.SreachStoreActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.image_utils.GildeRoundTransform;
import com.lanmero.sweet.model.SearchShop;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.List;

/**
 * 热门搜索--店铺及其推荐商品
 */

public class ShopHotGoodsAdapter extends BaseAdapter {

    /**
     * Used to start the target screens and run their transitions; the separate context is used for
     * inflating and loading images.
     */
    private SreachStoreActivity activity;

    private List<SearchShop.DataBean> data;
    private Context context;
    private LayoutInflater inflater;


    private void initImage(String path, ImageView imageView) {
        Glide.with(context).load(path).fitCenter()
                .transform(new GildeRoundTransform(context, 1))
                .crossFade().placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error).into(imageView);
    }

    public ShopHotGoodsAdapter(List<SearchShop.DataBean> data, Context context ,SreachStoreActivity activity) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SearchShop.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is built only when no view is passed in; otherwise the one saved by setTag on
        // an earlier call is reused.
        ShopHotGoodsAdapter.ViewHolder hold = null;
        if (view == null) {
            hold = new ShopHotGoodsAdapter.ViewHolder();
            view = inflater.inflate(R.layout.search_shop_item, null);
            hold.logo = (ImageView) view.findViewById(R.id.store_logo);
            hold.store_name = (TextView) view.findViewById(R.id.store_name);
            hold.store_join = (Button) view.findViewById(R.id.store_join);
            hold.store_love = (TextView) view.findViewById(R.id.store_love);
            // Array slots 0 to 4 map in order to the layout's store_goods_1 to store_goods_5
            // views; the price and container arrays below follow the same order.
            hold.goods_images[0] = (ImageView) view.findViewById(R.id.store_goods_1);
            hold.goods_images[1] = (ImageView) view.findViewById(R.id.store_goods_2);
            hold.goods_images[2] = (ImageView) view.findViewById(R.id.store_goods_3);
            hold.goods_images[3] = (ImageView) view.findViewById(R.id.store_goods_4);
            hold.goods_images[4] = (ImageView) view.findViewById(R.id.store_goods_5);
            hold.goods_price[0] = (TextView) view.findViewById(R.id.store_goods_price_1);
            hold.goods_price[1] = (TextView) view.findViewById(R.id.store_goods_price_2);
            hold.goods_price[2] = (TextView) view.findViewById(R.id.store_goods_price_3);
            hold.goods_price[3] = (TextView) view.findViewById(R.id.store_goods_price_4);
            hold.goods_price[4] = (TextView) view.findViewById(R.id.store_goods_price_5);
            hold.goodsll[0] = (LinearLayout) view.findViewById(R.id.goodsll_1);
            hold.goodsll[1] = (LinearLayout) view.findViewById(R.id.goodsll_2);
            hold.goodsll[2] = (LinearLayout) view.findViewById(R.id.goodsll_3);
            hold.goodsll[3] = (LinearLayout) view.findViewById(R.id.goodsll_4);
            hold.goodsll[4] = (LinearLayout) view.findViewById(R.id.goodsll_5);
            view.setTag(hold);
        } else {
            hold = (ShopHotGoodsAdapter.ViewHolder) view.getTag();
        }

        final SearchShop.DataBean dataBean = this.getItem(i);
        AndroidUtils.setImageForError(context, hold.logo, AndroidUtils.TestImagePlun(dataBean.getStore_logo()));
        hold.store_name.setText(dataBean.getStore_name());
        // A follower count of zero shows the no-followers message; any other count is shown with
        // the suffix, so 12 shows as "12人关注！".
        if (dataBean.getStore_collect() == 0) {
            hold.store_love.setText("该店铺暂无人关注！");
        } else {
            hold.store_love.setText(dataBean.getStore_collect() + "人关注！");
        }
        // The listener is set again on every bind, so a recycled button opens the store now bound
        // rather than the store it showed before.
        hold.store_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store id is passed through Application rather than the Intent, so it is
                // stored before startActivity.
                Application.put("storeid", dataBean.getStore_id());
                Intent intent = new Intent(activity, ShopActivity.class);
                // The Intent also gets FLAG_ACTIVITY_NEW_TASK before it is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Hides the trailing slots the store has no goods for. With 3 goods, j runs from 1 to 2
        // and hides goodsll[4] and then goodsll[3]. This matters for recycled rows that earlier
        // showed more goods.
        if (dataBean.getGoodsList().size() < 5) {
            for (int j = 1; j <= 5 - dataBean.getGoodsList().size(); j++) {
                hold.goodsll[5 - j].setVisibility(View.GONE);
            }
        }

        // Fills slots from 0 in list order and makes each one visible again, since a recycled row
        // may have hidden it.
        for (int y = 0; y < dataBean.getGoodsList().size(); y++) {
            hold.goodsll[y].setVisibility(View.VISIBLE);
            AndroidUtils.setImageForError(context, hold.goods_images[y], dataBean.getGoodsList().get(y).getThumbnail());
            hold.goods_price[y].setText("￥" + dataBean.getGoodsList().get(y).getPrice());
            // The loop variable is copied into a final local so each slot's click handler keeps
            // its own index.
            final int index = y;
            hold.goodsll[y].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The goods entry is looked up when the click happens, through the captured
                    // row item and index.
                    Application.put("goodsid", dataBean.getGoodsList().get(index).getGoods_id());
                    Intent intent = new Intent(activity, GoodsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }
        return view;
    }

    class ViewHolder {
        ImageView logo;
        TextView store_name;
        Button store_join;
        TextView store_love;
        /**
         * Fixed at five entries, the number of goods slots in the row layout.
         */
        ImageView[] goods_images = new ImageView[5];
        TextView[] goods_price = new TextView[5];
        LinearLayout[] goodsll = new LinearLayout[5];
    }
}
