/*
 * Feeds an AdapterView with tagged store goods, inflating the list row layout when the flag is 1
 * and the grid cell layout otherwise, and reusing recycled views through holders bound with
 * ButterKnife. Each item shows its name, buy count, price and a thumbnail loaded by Glide; if the
 * image fails to load, tapping it retries the load. Tapping an item stores its goods id in
 * Application under "goodsid" and starts GoodsActivity with a slide transition that casts the
 * context to ShopActivity. A second getView overload builds a fresh grid cell on each call, with
 * no convertView to reuse.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.StoreTagGoods;

import java.util.List;

public class StoreHotAdapter extends BaseAdapter {
    private List<StoreTagGoods.DataBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * 1 selects item_goods_list with ViewHolderList, and any other value selects item_goods_grid
     * with ViewHolderGrid; it is fixed at construction.
     */
    private int Flag;

    public StoreHotAdapter(List<StoreTagGoods.DataBean> data, Context context, int flag) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        Flag = flag;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public StoreTagGoods.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Loads url into imageView with fit-center scaling, caches both source and transformed images
     * on disk, and falls back to R.drawable.image_error. On failure the listener installs a click
     * handler that calls setImage again with the same url. On success it removes that handler and
     * clears clickable, because setOnClickListener had made the view clickable.
     */
    private void setImage(final ImageView imageView, final String url) {
        Glide
                .with(context)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                              @Override
                              public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                  // tapping the image retries the load
                                  imageView.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          setImage(imageView, url);
                                      }
                                  });
                                  // Returning false lets Glide still show the error drawable.
                                  return false;
                              }

                              @Override
                              public boolean onResourceReady(GlideDrawable resource, String url, Target<GlideDrawable> target,
                                                             boolean isFromMemoryCache, boolean isFirstResource) {
                                  imageView.setOnClickListener(null);
                                  imageView.setClickable(false);
                                  // Returning false lets Glide put the loaded drawable into the
                                  // view itself.
                                  return false;
                              }
                          }
                )
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.image_error)
                .into(imageView);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView's tag is cast to the holder type of the current Flag, so recycled
        // views must come from the same branch.
        if (Flag == 1) {
            View view;
            ViewHolderList v;
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_goods_list, parent, false);
                v = new ViewHolderList(view);
                // The holder rides on the view's tag, so a recycled convertView skips inflation
                // and the id lookups.
                view.setTag(v);
            } else {
                view = convertView;
                v = (ViewHolderList) view.getTag();
            }
            v.name.setText(data.get(position).getName());
            setImage(v.image, data.get(position).getThumbnail());
            v.coomet.setText(data.get(position).getBuy_num() + "人已购买");
            v.price.setText(data.get(position).getPrice() + "");
            v.type.setVisibility(View.GONE);
            // Reassigned so that the shared click setup below applies to whichever view this call
            // returns.
            convertView = view;
        } else {
            View view;
            ViewHolderGrid v;
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_goods_grid, null);
                v = new ViewHolderGrid(view);
                view.setTag(v);
            } else {
                view = convertView;
                v = (ViewHolderGrid) view.getTag();
            }
            v.name.setText(data.get(position).getName());
            setImage(v.image, data.get(position).getThumbnail());
            v.coomet.setText(data.get(position).getBuy_num() + "人已购买");
            v.price.setText(data.get(position).getPrice() + "");
            v.type.setVisibility(View.GONE);
            convertView = view;
        }
        // A new listener capturing this position is set on every call, so a recycled view always
        // opens the goods it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id travels through Application.put under "goodsid", not as an Intent
                // extra.
                Application.put("goodsid", data.get(position).getGoods_id());
                Intent intent = new Intent(context, GoodsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((ShopActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // setOnClickListener above marks the view clickable; when the context's class name does
        // not contain "ShopActivity", the view is made non-clickable again, which leaves the tap
        // to the parent list.
        if (!context.getClass().getName().contains("ShopActivity")) {
            convertView.setClickable(false);
        }
        return convertView;
    }

    /**
     * Inflates and fills a new grid cell on every call, with the same content and click behaviour
     * as the grid branch above but without the class-name check; the view is still tagged with its
     * holder.
     */
    public View getView(final int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_goods_grid, parent, false);
        ViewHolderGrid v = new ViewHolderGrid(view);
        view.setTag(v);
        v.name.setText(data.get(position).getName());
        v.coomet.setText(data.get(position).getBuy_num() + "人已购买");
        v.price.setText(data.get(position).getPrice() + "");
        v.type.setVisibility(View.GONE);
        setImage(v.image, data.get(position).getThumbnail());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.put("goodsid", data.get(position).getGoods_id());
                Intent intent = new Intent(context, GoodsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((ShopActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        return view;
    }

    /**
     * The fields are package-private so StoreHotAdapter$ViewHolderList$$ViewBinder can assign them
     * when the constructor calls ButterKnife.bind.
     */
    static class ViewHolderList {
        @Bind(R.id.comment_tv)
        TextView coomet;
        @Bind(R.id.thumbnail_iv)
        ImageView image;
        @Bind(R.id.name_tv)
        TextView name;
        @Bind(R.id.price_tv)
        TextView price;
        @Bind(R.id.type_tv)
        TextView type;

        public ViewHolderList(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields and binding as ViewHolderList, assigned through
     * StoreHotAdapter$ViewHolderGrid$$ViewBinder.
     */
    static class ViewHolderGrid {
        @Bind(R.id.comment_tv)
        TextView coomet;
        @Bind(R.id.thumbnail_iv)
        ImageView image;
        @Bind(R.id.name_tv)
        TextView name;
        @Bind(R.id.price_tv)
        TextView price;
        @Bind(R.id.type_tv)
        TextView type;

        public ViewHolderGrid(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
