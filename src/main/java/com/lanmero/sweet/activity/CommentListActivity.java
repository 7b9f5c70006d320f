/*
 * Shows a paged list of products waiting for a review. loadData fetches one page for the current
 * page number and appends every product of each returned entry to goodsList, which the adapter
 * also reads. Pull-to-refresh clears the list and restarts at page 1, load-more asks for the next
 * page, and a failed request rolls the page back. A PostCommentEvent removes the reviewed goods
 * from the list. onDestroy nulls goodsList, and the callbacks check for that.
 */
package com.lanmero.sweet.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MyCommentOrderAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.PostCommentEvent;
import com.lanmero.sweet.model.WaitComment;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待评价
 */

public class CommentListActivity extends BaseActivity {
    private MyCommentOrderAdapter adapter;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.CommentListView)
    ListView commentListView;
    @Bind(R.id.nodata_conmment)
    LinearLayout nodata_Comment;
    @Bind(R.id.Comment_resush)
    TwinklingRefreshLayout resush;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * The adapter is built on this same list object, so changes made here show after
     * notifyDataSetChanged rather than through a new list.
     */
    private List<WaitComment.DataBean.ProductListBean> goodsList=new ArrayList<>();
    /**
     * Nothing in this class changes it, so every request sends 0.
     */
    private int orderId=0;
    /**
     * One-based page number: refresh sets it to 1, load-more raises it, and an error lowers it
     * again.
     */
    private int page = 1;

    @Override
    protected int getLay() {
        return R.layout.comment_lay;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * Each call shows its own loading dialog, which only the matching Errors or Success callback
     * dismisses.
     */
    private void loadData(){
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.getCommentListData(page, orderId, new DataUtils.Get<WaitComment>() {
            @Override
            public void Errors(Throwable throwable) {
                dialog.dismiss();
                toastL(throwable.getMessage());
                // Undoes the load-more step so a retry asks for the same page; if page 3 fails,
                // page drops to 2 and the next load-more asks for 3 again. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(WaitComment response) {
                // onDestroy clears the list, and the dialog's window is gone with the screen.
                if (goodsList == null) {
                    return;
                }
                dialog.dismiss();
                // The response is a list of entries, each holding products, and they are flattened
                // into one list. Two entries with 2 and 3 products add 5 rows.
                for (int i = 0; i < response.getData().size(); i++) {
                    goodsList.addAll(response.getData().get(i).getProductList());
                }
                adapter.notifyDataSetChanged();

                // The empty-state view is shown only when nothing at all has loaded, counting
                // earlier pages too.
                if (goodsList.size()>0){
                    nodata_Comment.setVisibility(View.GONE);
                }else {
                    nodata_Comment.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    /**
     * 评论
     */
    public void comment(WaitComment.DataBean.ProductListBean goods) {
        // The goods go to CommentActivity through the Application store under the key "comment",
        // not as an Intent extra.
        Application.put("comment",goods);
        startActivity(CommentActivity.class);
    }


    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("评价中心");
        adapter=new MyCommentOrderAdapter(CommentListActivity.this, goodsList);
        commentListView.setAdapter(adapter);
        loadData();
        // Registration pairs with the unregister in onDestroy and lets onPostComment receive
        // events while this screen exists.
        EventBus.getDefault().register(this);
        //刷新功能设置
        resush.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The work runs 500 ms later on this thread's Handler, and finishRefreshing or
                // finishLoadmore then stops the spinner right after loadData starts, without
                // waiting for the request to finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (goodsList == null) {
                            return;
                        }
                        // The list is cleared before loading, so the first page is not appended to
                        // the old rows.
                        page=1;
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        resush.finishRefreshing();

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (goodsList == null) {
                            return;
                        }
                        page++;
                        loadData();
                        resush.finishLoadmore();

                    }
                }, 500);


            }
        });
    }

    public void initViewOper() {

    }


    @Override
    protected void onDestroy() {
        // Teardown nulls the list and adapter before unbinding, and any request still in flight
        // sees the null list and returns.
        unbindDrawables(commentListView);
        adapter = null;
        goodsList = null;

        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostComment(PostCommentEvent event){
        // Every row with the event's goods id is removed. i-- keeps the index on the element that
        // slid into the removed slot: with ids [5,5,7] and event id 5, i=0 removes one, steps
        // back, and removes the next at index 0 again.
        for (int i = 0; i<goodsList.size(); i++) {
            WaitComment.DataBean.ProductListBean goods=goodsList.get(i);
            if (goods.getGoods_id()==event.getGoods().getGoods_id()){
                goodsList.remove(goods);
                i--;
            }

        }
        adapter.notifyDataSetChanged();
        // Once the last row is removed, the empty-state view is shown again.
        if (goodsList.size()==0){
            nodata_Comment.setVisibility(View.VISIBLE);
        }else {
            nodata_Comment.setVisibility(View.GONE);
        }
    }

}
