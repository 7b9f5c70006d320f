/*
 * Lists the menu entries for one tag, whose id comes from the "frgId" argument. initView wires the
 * list, its adapter and three navigation callbacks: item details, search and cart. Each onResume
 * calls loadData while the add-data placeholder is still visible. A success hides the placeholder
 * and replaces the list contents, and a failure retries after 600 ms for as long as the fragment
 * stays resumed.
 */
package com.lanmero.sweet.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.ArticleActivity;
import com.lanmero.sweet.activity.CartActivity;
import com.lanmero.sweet.activity.MenuDetailsActivity;
import com.lanmero.sweet.activity.SearchActivity;
import com.lanmero.sweet.adapter.SwmMenuAdapter;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.model.SwmMenuData;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.view.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class SwmMenuFragment extends BaseFragment {

    @Bind(R.id.progress_view)
    ProgressWheel progressView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_swm_add_data)
    LinearLayout llSwmAddData;
    @Bind(R.id.swm_menu)
    RecyclerView swmMenu;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is given this same list; Success refills it in place and then notifies the
     * adapter.
     */
    private List<SwmMenuData.DataBean> swmMenuList = new ArrayList<>();
    private SwmMenuAdapter adapter;
    private int frgId;
    /**
     * Set to 1 in initView and never changed here, so every request asks for the first page.
     */
    private int page;

    @Override
    protected void initView() {
        page = 1;
        linearLayoutManager = new LinearLayoutManager(getContext());
        swmMenu.setLayoutManager(linearLayoutManager);
        adapter = new SwmMenuAdapter(swmMenuList, this);
        // Arguments must be present, and a missing "frgId" key reads as 0.
        frgId = getArguments().getInt("frgId");
        swmMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(new SwmMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String type) {
                //跳转到详情
                if ("1".equals(type)) {
                    Intent intent = new Intent(getActivity(), MenuDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("2".equals(type)) {
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        adapter.setSearchListener(new SwmMenuAdapter.OnSearchListener() {
            @Override
            public void toSearch() {
                //跳转到搜索
                startActivity(new Intent(getActivity() , SearchActivity.class));
            }
        });
        adapter.setCartListener(new SwmMenuAdapter.ToCartListener() {
            @Override
            public void toCart() {
                //跳转到购物车
                startActivity(new Intent(getActivity() , CartActivity.class));
            }
        });
    }
    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent.
        return inflater.inflate(R.layout.fragment_swm_menu, null);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder stays visible until a load succeeds, so resumes after that do not
        // reload.
        if (llSwmAddData.getVisibility() != View.GONE) {
            loadData();
        }
    }

    @Override
    protected void initOper() {
    }


    private void loadData() {
        DataUtils.getFoodDetail(frgId, page, new DataUtils.Get<SwmMenuData>() {
            @Override
            public void Errors(Throwable throwable) {
                // retry after a short delay, while the page shows; onResume starts again
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The retry loop stops once the fragment is paused; the next onResume
                        // starts loading again.
                        if (isResumed()) {
                            loadData();
                        }
                    }
                }, 600);
            }

            @Override
            public void Success(SwmMenuData result) {
                // Views are unbound once the page's view is destroyed.
                if (llSwmAddData == null) {
                    return;
                }
                llSwmAddData.setVisibility(View.GONE);
                // Replaces the list, so a second load of the same page shows it once.
                swmMenuList.clear();
                swmMenuList.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void destory() {

    }


}
