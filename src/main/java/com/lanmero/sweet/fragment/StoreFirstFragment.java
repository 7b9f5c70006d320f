/*
 * Shows the first page of a store inside ShopActivity: a header with name, logo and follower
 * count, a horizontal row of store bonuses, and hot, new and recommended goods lists. init, called
 * from initView, reads the store id from the host activity, registers for EventBus events and
 * starts three independent requests whose callbacks fill the views. Follow and unfollow clicks,
 * sticky StoreLoveEvent posts and LoginEvent posts later update the same header views.
 * onDestroyView nulls the bound views and the bonus list, and the callbacks return early when they
 * find those nulls, because responses may arrive after the view is gone.
 */
package com.lanmero.sweet.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.linearlistview.LinearListView;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.ShopActivity;
import com.lanmero.sweet.adapter.StoreBuonsAdapter;
import com.lanmero.sweet.adapter.StoreHotAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.LikeEvent;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.event.StoreLoveEvent;
import com.lanmero.sweet.model.StoreBonus;
import com.lanmero.sweet.model.StoreDetil;
import com.lanmero.sweet.model.StoreIndexGoods;
import com.lanmero.sweet.model.StoreTagGoods;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.LinearGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFirstFragment extends BaseFragment {
    @Bind(R.id.bonus_list)
    RecyclerView bonusList;
    @Bind(R.id.hot_list)
    LinearListView hot;
    @Bind(R.id.new_list)
    LinearGridView newlist;
    @Bind(R.id.recoment_list)
    LinearListView recoment;
    @Bind(R.id.love)
    RelativeLayout love;
    @Bind(R.id.lovesum)
    TextView lovesum;
    @Bind(R.id.love_flag_flase)
    LinearLayout lovefalse;
    @Bind(R.id.love_flag_true)
    LinearLayout lovetrue;
    @Bind(R.id.newTitle)
    LinearLayout newTitle;
    @Bind(R.id.hotTitle)
    LinearLayout hotTitle;
    @Bind(R.id.tuiTItle)
    LinearLayout TuiTitle;
    @Bind(R.id.store_name)
    TextView store_name;
    @Bind(R.id.store_icon)
    ImageView store_icon;
    @Bind(R.id.sss)
    NestedScrollView sv;
    @Bind(R.id.store_bg)
    ImageView store_bg;
    @Bind(R.id.reclyLin)
    LinearLayout reclyLin;
    /**
     * Host activity, cast in init. The bonus and follow requests read activity.storeid directly
     * rather than the cached storeid field.
     */
    ShopActivity activity;
    private StoreBuonsAdapter adapter;
    /**
     * Backing list shared with the bonus adapter. It is cleared and refilled in place so the
     * adapter sees the new items. onDestroyView sets it to null, which signals that late bonus
     * responses must be dropped.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();
    private int storeid;
    private int scr = -1;

    @Override
    public void destory() {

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

    @Override
    public View initLayout(LayoutInflater inflater) {

        // Passing null as the root returns the layout unattached, so the root element's layout_
        // attributes have no parent to resolve against.
        return inflater.inflate(R.layout.store_frag_first, null);
    }

    /**
     * Sets up the bonus row and then loads it. A fresh adapter wrapping the existing bounsdata
     * list is built on every call, including reloads after login. Tapping a bonus's buy action
     * requests that bonus type for this store and toasts the server message on both success and
     * failure.
     */
    private void initBonusList() {
        bonusList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new StoreBuonsAdapter(bounsdata, getActivity(), new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean bean, View v) {
                DataUtils.buyStoreBonus(activity.storeid, bean.getType_id(), new DataUtils.Get<ToCart>() {

                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(ToCart object) {
                        toastL(object.getMessage());

                    }
                });
            }
        });
        bonusList.setAdapter(adapter);
        // Both the row and its container reclyLin are hidden on failure or on an empty result, so
        // an empty bonus section takes no space.
        DataUtils.getStoreBonus(activity.storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                bonusList.setVisibility(View.GONE);
                reclyLin.setVisibility(View.GONE);
            }

            @Override
            public void Success(StoreBonus object) {
                // This is null only after onDestroyView, meaning the view is gone and the response
                // is discarded.
                if (bounsdata == null) {
                    return;
                }
                bounsdata.clear();
                bounsdata.addAll(object.getData());
                adapter.notifyDataSetChanged();
                if (object.getData().size() == 0) {
                    bonusList.setVisibility(View.GONE);
                    reclyLin.setVisibility(View.GONE);
                } else {
                    bonusList.setVisibility(View.VISIBLE);
                    reclyLin.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Loads hot, new and recommended goods in one request. Each section's title keeps the
     * visibility the layout declares and is only ever made visible here, when that section's list
     * has items.
     */
    private void initIndexGoods() {
        DataUtils.getStoreIndexGoodsData(storeid, new DataUtils.Get<StoreIndexGoods>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(final StoreIndexGoods object) {
                // ButterKnife.unbind nulls hotTitle, so null here means the view was destroyed
                // before the response came back.
                if (hotTitle == null) {
                    return;
                }
                if (object.getData().getHot().size() != 0) {
                    hotTitle.setVisibility(View.VISIBLE);
                }
                if (object.getData().getNewX().size() != 0) {
                    newTitle.setVisibility(View.VISIBLE);
                }
                if (object.getData().getRecommend().size() > 0) {
                    TuiTitle.setVisibility(View.VISIBLE);
                }


                // Hot and recommended goods go through LinearListView adapters built with third
                // argument 1. Their click handlers index into the same response list by position,
                // so the adapter must keep the list order.
                hot.setAdapter(new StoreHotAdapter(object.getData().getHot(), getActivity(), 1));
                hot.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        // Stores the tapped goods id under "goodsid" in Application before
                        // launching GoodsActivity.
                        Application.put("goodsid",
                                ((StoreTagGoods.DataBean) object.getData().getHot().get(position)).getGoods_id());
                        startActivity(GoodsActivity.class);
                    }
                });


                // New goods are laid out by hand rather than through an adapter view. Each item
                // view is built against a throwaway RelativeLayout parent and appended to the grid
                // with addChild, so these items get no click listener here. This local adapter
                // shadows the bonus adapter field.
                StoreHotAdapter adapter = new StoreHotAdapter(object.getData().getNewX(), getActivity(), 0);
                for (int i = 0; i < adapter.getCount(); i++) {
                    View itm = adapter.getView(i, new RelativeLayout(getContext())); //创建列表项
                    newlist.addChild(itm);  //把列表项加到GridLayout
                }


                recoment.setAdapter(new StoreHotAdapter(object.getData().getRecommend(), getActivity(), 1));
                recoment.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        Application.put("goodsid",
                                ((StoreTagGoods.DataBean) object.getData().getRecommend().get(position)).getGoods_id());
                        startActivity(GoodsActivity.class);
                    }
                });
            }
        });


    }

    /**
     * Fills the store header and wires the follow toggle. It runs again after login so the
     * favorited state matches the current user.
     */
    private void initShopDetil() {
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(StoreDetil object) {
                if (store_name == null) {
                    return;
                }
                store_name.setText(object.getData().getStore_name());

                // The store logo feeds both the icon and the background image.
                AndroidUtils.setImageForError(getContext(), store_icon, object.getData().getStore_logo());
                AndroidUtils.setImageForError(getContext(), store_bg, object.getData().getStore_logo());
                lovesum.setText(object.getData().getStore_collect() + "");
                // lovetrue and lovefalse are mutually exclusive, and their visibility is the
                // follow state that the click handler reads. favorited == 1 shows lovefalse; any
                // other value shows lovetrue.
                if (object.getData().getFavorited() != 1) {
                    lovetrue.setVisibility(View.VISIBLE);
                    lovefalse.setVisibility(View.GONE);
                } else {
                    lovetrue.setVisibility(View.GONE);
                    lovefalse.setVisibility(View.VISIBLE);
                }
                love.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a logged-in member, the tap only shows a prompt and opens
                        // LoginActivity. The LoginEvent that follows reloads this header.
                        if (Application.userMember == null) {
                            toastL("请登录后操作！");
                            startActivity(LoginActivity.class);
                        } else {
                            // lovetrue being GONE means the store is currently followed, so this
                            // branch unfollows. The count is adjusted from the displayed text
                            // rather than refetched, so "12" becomes "11". Both branches post a
                            // sticky LikeEvent(1).
                            if (lovetrue.getVisibility() == View.GONE) {
                                DataUtils.unCollectStore(activity.storeid, new DataUtils.Get<ToCart>() {
                                    @Override
                                    public void Errors(Throwable e) {
                                        toastL(e.getMessage());
                                    }

                                    @Override
                                    public void Success(ToCart object) {
                                        EventBus.getDefault().postSticky(new LikeEvent(1));
                                        int a = Integer.valueOf(lovesum.getText().toString().trim());
                                        lovesum.setText("" + (a - 1));
                                        toastL("已取消关注");
                                        lovetrue.setVisibility(View.VISIBLE);
                                        lovefalse.setVisibility(View.GONE);

                                    }
                                });
                            } else {
                                DataUtils.collectStore(activity.storeid, new DataUtils.Get<ToCart>() {
                                    @Override
                                    public void Errors(Throwable e) {
                                        toastL(e.getMessage());
                                    }

                                    @Override
                                    public void Success(ToCart object) {
                                        // For example, a displayed "12" becomes "13", and the pair
                                        // flips to lovefalse visible, matching the favorited == 1
                                        // layout.
                                        int a = Integer.valueOf(lovesum.getText().toString().trim());
                                        lovesum.setText("" + (a + 1));
                                        EventBus.getDefault().postSticky(new LikeEvent(1));
                                        toastL("关注成功");
                                        lovetrue.setVisibility(View.GONE);
                                        lovefalse.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * activity and storeid must be set before initDatas, because all three requests read the store
     * id. Registering first means that sticky events already posted are delivered during register.
     */
    public void init() {
        activity = ((ShopActivity) getActivity());
        storeid = activity.storeid;
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
    }

    /**
     * The three requests are independent, and their callbacks may complete in any order.
     */
    public void initDatas() {
        initIndexGoods();
        initShopDetil();
        initBonusList();
    }


    public void initViewOper() {

    }


    /**
     * Order matters here. unbindDrawables runs while the bound fields still hold views, before
     * ButterKnife.unbind nulls them. bounsdata is nulled so late bonus responses hit their null
     * guard. EventBus is unregistered so that updataLove, which reads lovesum without a check,
     * receives no events after the views are nulled.
     */
    @Override
    public void onDestroyView() {
        unbindDrawables(bonusList);
        unbindDrawables(hot);
        unbindDrawables(newlist);
        unbindDrawables(recoment);
        adapter = null;
        bounsdata = null;
        System.gc();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }

    /**
     * Because the subscription is sticky, the last StoreLoveEvent is also delivered at
     * registration. A true flag marks the store as followed and adds one to the shown count. A
     * false flag unfollows and subtracts one, so "7" becomes "6".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataLove(StoreLoveEvent event) {
        int a = Integer.valueOf(lovesum.getText().toString().trim());
        if (event.isFlag()) {
            lovetrue.setVisibility(View.GONE);
            lovefalse.setVisibility(View.VISIBLE);
            lovesum.setText("" + (a + 1));
        } else {
            lovetrue.setVisibility(View.VISIBLE);
            lovefalse.setVisibility(View.GONE);
            lovesum.setText("" + (a - 1));
        }
    }

    /**
     * After login, reloads the header and the bonus row, both of which depend on the user. The
     * goods lists are left as they are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataStore(LoginEvent event) {
        initShopDetil();
        initBonusList();
    }

}
