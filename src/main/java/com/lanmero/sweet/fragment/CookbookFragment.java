/*
 * Shows a paged, endlessly scrolling list of cookbook entries for the category id passed in the
 * fragment arguments. initView builds the recycler and its adapter, wires scroll-to-end to load
 * the next page and pull-to-refresh to reload page 1, and both paths call initData. initData
 * fetches the current page through DataUtils; a page-1 result replaces the shared data list, later
 * pages append, and a failed later page steps the counter back. Clicking an item opens a recipe or
 * article screen depending on its type string.
 */
package com.lanmero.sweet.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ArticleActivity;
import com.lanmero.sweet.activity.MenuDetailsActivity;
import com.lanmero.sweet.adapter.CbookListAdapter;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.CookbookList;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.view.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 厨房精选
 */

public class CookbookFragment extends BaseFragment {


    /**
     * Category id read from the arguments and sent with every list request.
     */
    private int frgId;
    /**
     * Next page to request; starts at 1 and is moved by the scroll and refresh listeners.
     */
    private int page;
    private LinearLayoutManager linearLayoutManager;
    private CbookListAdapter cbookListAdapter;
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter notified
     * rather than the list being replaced.
     */
    private List<CookbookList.DataBean> data = new ArrayList<CookbookList.DataBean>();


    @Bind(R.id.cookbook_rey)
    RecyclerView cookbookRey;
    @Bind(R.id.main_refresh_layout)
    SwipeRefreshLayout mainRefreshLayout;



    @Override
    public View initLayout(LayoutInflater Inflater) {
        return Inflater.inflate(R.layout.fragment_cookbook,null);
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here; a missing frgId key yields 0.
        frgId = getArguments().getInt("frgId");

        page = 1;
        linearLayoutManager = new LinearLayoutManager(getContext());
        cookbookRey.setLayoutManager(linearLayoutManager);
        cbookListAdapter = new CbookListAdapter(data);
        cbookListAdapter.setOnItemClickListener(new CbookListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String it) {
                // Type "1" opens the recipe details screen and "2" the article screen, both with
                // the item id as the "id" extra; any other value does nothing.
                if ("1".equals(it)){
                    Intent intent = new Intent(getActivity(),MenuDetailsActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else if ("2".equals(it)){
                    Intent intent = new Intent(getActivity(),ArticleActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        });
        cookbookRey.setAdapter(cbookListAdapter);
        cookbookRey.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The counter moves forward before the request, and Errors moves it back.
                page++;
                initData();
            }
        });

        mainRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after a fixed 500 ms whether or not the request has
                // finished.
                mainRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainRefreshLayout.setRefreshing(false);
                    }
                }, 500);
                // Resetting to 1 makes the next successful response clear the list before adding.
                page = 1;

                initData();
            }
        });

    }

    @Override
    protected void initData() {
        // Capturing the page lets the callbacks tell which request they answer even if page
        // changes before the response arrives.
        final int requestedPage = page;
        DataUtils.getHealthList(frgId, requestedPage, new DataUtils.Get<CookbookList>() {
            @Override
            public void Success(CookbookList obj) {
                // the first page replaces the list instead of appending to it
                if (requestedPage == 1) {
                    data.clear();
                }
                data.addAll(obj.getData());
                cbookListAdapter.notifyDataSetChanged();
            }

            @Override
            public void Errors(Throwable throwable) {
                // Rolls back only for pages past the first and only when no later load or refresh
                // has moved page; e.g. loading page 3 fails while page is still 3, so page becomes
                // 2 and the next scroll requests page 3 again.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void initOper() {

    }


    @Override
    public void destory() {

    }
}
