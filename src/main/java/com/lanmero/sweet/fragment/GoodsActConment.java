/*
 * Shows a product's comments under five filter tabs: all, good, general, poor and with images.
 * When the view is set up, initDatas reads the goods id and connects two adapters to two shared
 * lists. It also adds refresh and load-more handlers to both refresh layouts, requests the per-tab
 * counts and loads page 1 of type 0. page and type are shared state: changeTab and pull-to-refresh
 * reset them, load-more advances page, and loadComment reads both to request one page and append
 * it. Text comments fill the list, while each gallery image becomes one grid cell. onDestroyView
 * nulls the views and lists, and the async callbacks check for those nulls before touching them.
 */
package com.lanmero.sweet.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.adapter.GoodsCommentAdapter;
import com.lanmero.sweet.adapter.ImageCommentAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.CommentCount;
import com.lanmero.sweet.model.HotComment;
import com.lanmero.sweet.model.ImageCommentModel;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品页评论模块
 */
public class GoodsActConment extends BaseFragment {
    /**
     * Host activity, cast in init and handed to GoodsCommentAdapter.
     */
    private GoodsActivity activity;
    @Bind(R.id.allCount_tv)
    TextView allCount_tv;
    @Bind(R.id.generalCount_tv)
    TextView generalCount_tv;
    @Bind(R.id.goodCount_tv)
    TextView goodsCount_tv;
    /**
     * Read from Application in initDatas and sent with every count and comment request.
     */
    private int goodsid;
    @Bind(R.id.images_coment_refresh)
    TwinklingRefreshLayout gridrefresh;
    @Bind(R.id.imageCount_tv)
    TextView imageCount_tv;
    @Bind(R.id.ImageCommentList) //图片评论的定位
    GridView imageGrid;
    @Bind(R.id.goods_comment_list)
    ListView listView;
    @Bind(R.id.noData_tv)
    TextView noData_tv;
    @Bind(R.id.poorCount_tv)
    TextView poorCount_tv;
    @Bind(R.id.goods_coment_refresh)
    TwinklingRefreshLayout refresh;
    @Bind({R.id.all_ll, R.id.good_ll, R.id.general_ll, R.id.poor_ll, R.id.image_ll}) //绑定多个
    List<LinearLayout> tabLayoutList;
    /**
     * Backing list of GoodsCommentAdapter; it is cleared on a tab switch or refresh and appended
     * to per page. It is set to null in onDestroyView, and loadComment's callback checks for that
     * null.
     */
    private List<HotComment.DataBean> commentList = new ArrayList<>();
    private GoodsCommentAdapter goodsCommentAdapter = null;
    /**
     * Backing list of ImageCommentAdapter with one entry per gallery image, so a comment with
     * three images adds three entries.
     */
    private ArrayList<ImageCommentModel> iamgeComentdata = new ArrayList<>();
    private ImageCommentAdapter imageCommentAdappter = null;
    /**
     * 1-based page of the next request; load-more increments it before loading, and a failed
     * request takes it back down, never below 1.
     */
    private int page = 1;
    /**
     * Filter sent to the server and set by changeTab: 0 all, 1 good, 2 general, 3 poor, 4 with
     * images; 4 also switches the display to the grid.
     */
    private int type = 0;

    @Override
    public void destory() {
    }

    @Override
    protected void initView() {
        // All setup runs from here through init; initData and initOper stay empty in this
        // fragment.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.goods_act_comment, null);
    }

    /**
     * Requests the count for each rating and writes every nonzero count into its tab label; a zero
     * count leaves the label's layout text as it is.
     */
    private void initCommentCount() {
        DataUtils.getCommentCount(goodsid, new DataUtils.Get<CommentCount>() {
            public void Success(final CommentCount cc) {
                // A null label means ButterKnife.unbind ran in onDestroyView, so a response
                // arriving after the view is gone is dropped.
                if (allCount_tv == null) return;
                if (cc.getData().getAll() != 0) {
                    allCount_tv.setText(cc.getData().getAll() + "");
                }
                if (cc.getData().getGeneral() != 0) {
                    generalCount_tv.setText(cc.getData().getGeneral() + "");
                }
                if (cc.getData().getGood() != 0) {
                    goodsCount_tv.setText(cc.getData().getGood() + "");
                }
                if (cc.getData().getImage() != 0) {
                    imageCount_tv.setText(cc.getData().getImage() + "");
                }
                if (cc.getData().getPoor() != 0) {
                    poorCount_tv.setText(cc.getData().getPoor() + "");
                }
            }

            // Count failures are ignored, so the labels keep their layout text.
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * Shows a loading dialog, fetches page `page` of filter `type` and appends the result to both
     * lists. For example, a page of 2 comments where one has 3 gallery images adds 2 rows to
     * commentList and 3 cells to iamgeComentdata.
     */
    private void loadComment(boolean isTxt) {
        final MyDialog dialog = AndroidUtils.createLoadingDialog(getActivity());
        dialog.show();
        DataUtils.getComment(goodsid, type, page, new DataUtils.Get<HotComment>() {
            public void Success(HotComment hc) {
                // Dismissed before the null check, so the dialog closes even if the fragment was
                // destroyed while the request ran.
                dialog.dismiss();
                // commentList is null only after onDestroyView; return before touching adapters or
                // views.
                if (commentList == null) return;
                if(hc.getData().size()!=0){
                    for (HotComment.DataBean data : hc.getData()) {
                        if (data.getGallery().size() != 0) {
                            for (HotComment.DataBean.GalleryBean g : data.getGallery()) {
                                ImageCommentModel icm = new ImageCommentModel(
                                        g.getOriginal(),
                                        data.getGrade(),
                                        data.getContent(),
                                        data.getDateline(),
                                        data.getFace(),
                                        data.getUname());
                                iamgeComentdata.add(icm);
                            }
                        }
                    }
                    commentList.addAll(hc.getData());
                    // Both adapters are notified because one response feeds both lists.
                    goodsCommentAdapter.notifyDataSetChanged();
                    imageCommentAdappter.notifyDataSetChanged();
                }
                // Visibility is recomputed only for a nonempty page or for page 1. For example, an
                // empty page 3 from load-more keeps the current display, while an empty page 1
                // shows noData_tv.
                if (hc.getData().size() != 0 || page == 1) {
                    //未选择晒图
                    if (type != 4) {
                        //集合的大小为0
                        if (commentList.size() == 0) {
                            // Types 0 to 3 show the list, or only noData_tv when commentList is
                            // still empty after the append.
                            noData_tv.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            imageGrid.setVisibility(View.GONE);
                        } else {//集合不为空
                            noData_tv.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            imageGrid.setVisibility(View.GONE);
                        }
                    }
                    // 选择图片模块
                    else {
                        // For type 4 the test is the image count, not the comment count, so
                        // comments without a gallery never make the grid visible.
                        if (iamgeComentdata.size() != 0) {
                            noData_tv.setVisibility(View.GONE);
                            imageGrid.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            imageGrid.setVisibility(View.GONE);
                            noData_tv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            public void Errors(Throwable e) {
                dialog.dismiss();
                // Undoes the increment from load-more, so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (page > 1) page--;
            }
        });
    }

    @OnClick({R.id.all_ll, R.id.good_ll, R.id.general_ll, R.id.poor_ll, R.id.image_ll})
    void changeTab(View view) {
        // Deselect every tab, then select the clicked one, so exactly one tab stays marked.
        for (LinearLayout ll : tabLayoutList)
            ll.setSelected(false);//全部消除勾选
        view.setSelected(true);
        // Every tab restarts at page 1 with both lists cleared, so the new filter starts from
        // empty.
        page = 1;
        switch (view.getId()) { //判定选择的ID进行操作
            case R.id.all_ll:
                type = 0;
                // Text tabs show the list's refresh layout and hide the grid's; the image tab
                // below does the reverse.
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                iamgeComentdata.clear();
                // Notifies the grid right away so it drops its cleared cells before the new page
                // arrives.
                imageCommentAdappter.notifyDataSetChanged();
                loadComment(true);
                break;
            case R.id.good_ll:
                type = 1;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                iamgeComentdata.clear();
                imageCommentAdappter.notifyDataSetChanged();
                loadComment(true);
                break;
            case R.id.general_ll:
                type = 2;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                iamgeComentdata.clear();
                imageCommentAdappter.notifyDataSetChanged();
                loadComment(true);
                break;
            case R.id.poor_ll:
                type = 3;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                commentList.clear();
                iamgeComentdata.clear();
                imageCommentAdappter.notifyDataSetChanged();
                loadComment(true);
                break;
            case R.id.image_ll:
                type = 4;
                refresh.setVisibility(View.GONE);
                gridrefresh.setVisibility(View.VISIBLE);
                commentList.clear();
                iamgeComentdata.clear();
                goodsCommentAdapter.notifyDataSetChanged();
                loadComment(false);
                break;
            default:break;
        }
        // Runs after every case, so the list adapter sees the cleared list before loadComment's
        // response comes back.
        goodsCommentAdapter.notifyDataSetChanged();
    }

    public void init() {
        activity = (GoodsActivity) getActivity();
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        // The goods id must already be stored under "goodsid", because the value is cast to int
        // here.
        goodsid = (int) Application.get("goodsid", false);
        // Index 0 is the all tab, which matches the type 0 load at the end of this method.
        tabLayoutList.get(0).setSelected(true);//全部评论标记
        goodsCommentAdapter = new GoodsCommentAdapter(activity, commentList);
        imageCommentAdappter = new ImageCommentAdapter(iamgeComentdata, getActivity());//图片评论适配
        listView.setAdapter(goodsCommentAdapter);
        imageGrid.setAdapter(imageCommentAdappter);
        // Each handler waits 500 ms through a Handler and then checks refresh again, since the
        // view may have been destroyed in the meantime.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh == null) return;
                        // Load-more advances the page and appends to the lists. finishLoadmore is
                        // called right away, without waiting for the request, while the loading
                        // dialog shows progress.
                        page++;
                        loadComment(true);
                        refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh == null) return;
                        // Pull-to-refresh goes back to page 1 and clears both lists before
                        // reloading the current type.
                        page = 1;
                        commentList.clear();
                        iamgeComentdata.clear();
                        loadComment(true);
                        refresh.finishRefreshing();
                    }
                }, 500);
            }
        });

        // Same handlers for the image grid's layout; type keeps whatever value changeTab last set.
        gridrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gridrefresh == null) return;
                        page = 1;
                        commentList.clear();
                        iamgeComentdata.clear();
                        loadComment(false);
                        gridrefresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gridrefresh == null) return;
                        page++;
                        loadComment(false);
                        gridrefresh.finishLoadmore();
                    }
                }, 500);
            }
        });
        // The counts and the first page are requested one after the other without waiting, so
        // their responses may arrive in either order.
        initCommentCount();//评论数量 标签
        loadComment(true);
    }

    public void initViewOper() {

    }



    /**
     * Nulls the views, lists and adapters so pending callbacks find nulls and return. It then
     * unregisters from EventBus if registered and unbinds ButterKnife before handing over to the
     * superclass.
     */
    public void onDestroyView() {
        tabLayoutList = null;
        unbindDrawables(listView);
        refresh = null;
        gridrefresh = null;
        unbindDrawables(imageGrid);
        activity = null;
        imageCommentAdappter = null;
        iamgeComentdata = null;
        commentList = null;
        goodsCommentAdapter = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        System.gc();
        destory();
        super.onDestroyView();
    }
}
