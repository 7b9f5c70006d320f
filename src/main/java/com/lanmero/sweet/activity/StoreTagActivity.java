/*
 * Shows a store's goods for one tag in a two-column grid filled page by page. A single list is
 * shared with the adapter: pull-down clears it and restarts at page 1, and pull-up asks for the
 * next page. loadData appends each result, or steps the page back on failure. Each cell opens
 * GoodsActivity with its goods id put in Application.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.ReclyTagGoodsAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.StoreTagGoods;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's goods of one tag (new, recommend or hot), paged in a two-column grid. The store id
 * and tag arrive through Application under "storeid" and "tag".
 */
public class StoreTagActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.store_tag_refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.store_tag_recly)
    RecyclerView recyclerView;
    @Bind(R.id.noData)
    TextView noData;

    private int storeid;
    /**
     * Sent as-is to getStoreTagGoods; only the title looks at its value.
     */
    private String tag;
    /**
     * Next page to request, starting at 1. Load-more raises it before asking, and a failure lowers
     * it again.
     */
    private int page = 1;
    private List<StoreTagGoods.DataBean> data = new ArrayList<>();
    private ReclyTagGoodsAdapter<StoreTagGoods.DataBean> adapter;

    @Override
    protected int getLay() {
        return R.layout.activity_store_tag;
    }

    @Override
    protected void initView() {
        // Unboxing cast: "storeid" must be in Application before start, or this throws.
        storeid = (Integer) Application.get("storeid", true);
        tag = (String) Application.get("tag", true);
        back.setVisibility(View.VISIBLE);
        // "new".equals is null-safe, so a missing tag falls through to the 推荐 title like any other
        // unknown value.
        if ("new".equals(tag)) {
            title.setText("新品");
        } else if ("hot".equals(tag)) {
            title.setText("热销");
        } else {
            title.setText("推荐");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter holds data itself, so the list is changed in place and never reassigned.
        adapter = new ReclyTagGoodsAdapter<StoreTagGoods.DataBean>(this, R.layout.item_goods_grid, data) {
            @Override
            protected void convert(ViewHolder holder, final StoreTagGoods.DataBean dataBean, int position) {
                TextView type = holder.getView(R.id.type_tv);
                TextView name = holder.getView(R.id.name_tv);
                TextView price = holder.getView(R.id.price_tv);
                TextView comment = holder.getView(R.id.comment_tv);
                ImageView imageView = holder.getView(R.id.thumbnail_iv);
                // The type label in item_goods_grid is hidden for every cell here.
                type.setVisibility(View.GONE);
                name.setText(dataBean.getName());
                // Concatenating with "" turns the price into its string form.
                price.setText(dataBean.getPrice() + "");
                comment.setText(dataBean.getBuy_num() + "人已购买");
                AndroidUtils.setImageForError(mContext, imageView, dataBean.getThumbnail());
                // Set on every bind because holders are reused. The listener captures this bind's
                // dataBean, so a recycled cell opens its current goods.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Application.put("goodsid", dataBean.getGoods_id());
                        startActivity(GoodsActivity.class);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Runs on the main looper after 500 ms. The list is cleared and redrawn before
                // page 1 is requested, so a failed request leaves the grid empty with the error
                // toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        // The indicator closes right after the request is sent, not when it
                        // returns.
                        refresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        refresh.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initOper() {

    }

    /**
     * Appends page `page` of the tag's goods; the empty text follows the whole list.
     */
    private void loadData() {
        javashopLoadShow();
        DataUtils.getStoreTagGoods(storeid, page, tag, new DataUtils.Get<StoreTagGoods>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
                // Page 1 is kept, and a higher page is stepped back so the next load-more asks for
                // the same one. Example: page 2 fails, page goes back to 1, and the next pull-up
                // requests 2 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(StoreTagGoods goods) {
                javashopLoadDismiss();
                // Appends to what is shown, because a refresh has already cleared the list.
                data.addAll(goods.getData());
                adapter.notifyDataSetChanged();
                noData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }
}
