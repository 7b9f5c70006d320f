package com.lanmero.sweet.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * RecyclerView adapter for a store's goods by tag: one item layout per entry, filled by the
 * caller's convert(). The list is held as given, so appending to it and notifying shows more rows.
 */
public abstract class ReclyTagGoodsAdapter<T> extends CommonAdapter<T> {

    public ReclyTagGoodsAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
