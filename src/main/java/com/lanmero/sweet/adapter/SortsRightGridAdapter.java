/*
 * Shows one category's children as grid cells, each with a name and an image loaded through Glide.
 * Images are fitted to centre, cached on disk for both source and result, and show loading and
 * error drawables. If a load fails, the image view gets a click listener that calls setImage
 * again. A successful load removes that listener and makes the view unclickable.
 */
package com.lanmero.sweet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmero.sweet.R;
import com.lanmero.sweet.model.Sorts;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortsRightGridAdapter extends BaseAdapter {

    /**
     * The count and items are read from this bean's children list on every call, so they follow
     * changes to that list.
     */
    private Sorts.DataBean.ChildrenBean2 childrenBean;
    private Context context;
    private LayoutInflater inflater;


    public SortsRightGridAdapter(Sorts.DataBean.ChildrenBean2 childrenBean, Context context) {
        this.childrenBean = childrenBean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return childrenBean.getChildren().size();
    }

    @Override
    public Object getItem(int i) {
        return childrenBean.getChildren().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.sorts_frag_right_item2, null);
            vh.imageView = (ImageView) view.findViewById(R.id.sorts_right_item2_imageview);
            vh.textView = (TextView) view.findViewById(R.id.sorts_right_item2_tv);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.textView.setText(childrenBean.getChildren().get(i).getName());
        // The position is passed along only so a retry can call setImage with the same arguments.
        setImage(vh.imageView, childrenBean.getChildren().get(i).getImage(), i);

        return view;
    }

    private void setImage(final ImageView view, final String imageUrl, final int position) {
        Glide.with(context).load(imageUrl).listener(new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                // tap the image to retry loading after a failure
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setImage(view, imageUrl, position);
                    }
                });
                // Returning false leaves Glide to handle the failure itself, so the error drawable
                // is still shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                // Setting any click listener, even null, marks an Android view clickable, so
                // clickable is cleared afterwards to drop a retry handler left by an earlier
                // failure.
                view.setOnClickListener(null);
                view.setClickable(false);
                // Returning false lets Glide place the loaded image into the view as usual.
                return false;
            }

        }).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(view);
    }

    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
