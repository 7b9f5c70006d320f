/*
 * Shows one store's details. The store id comes from the Application key-value store, and a
 * network call fills in the logo, name, follower count, goods counts and HTML description. Click
 * handlers open store listings or toggle following. Listing clicks pass the store id and a
 * category or tag to the next activity through the same Application store before starting it. The
 * follow toggle reads its state from which of the two love_flag layouts is visible, updates the
 * displayed count in place, and posts a sticky StoreLoveEvent.
 */
package com.lanmero.sweet.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.StoreLoveEvent;
import com.lanmero.sweet.model.StoreDetil;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

public class StoredetailActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.love_flag_true)
    LinearLayout loveFlagTrue;
    @Bind(R.id.love_flag_flase)
    LinearLayout loveFlagFlase;
    @Bind(R.id.lovesum)
    TextView lovesum;
    @Bind(R.id.love)
    RelativeLayout love;
    @Bind(R.id.all_tv)
    TextView all_tv;
    @Bind(R.id.all)
    LinearLayout all;
    @Bind(R.id.new_tv)
    TextView new_tv;
    @Bind(R.id.new_)
    LinearLayout newll;
    @Bind(R.id.hot_tv)
    TextView hot_tv;
    @Bind(R.id.hot)
    LinearLayout hotll;
    @Bind(R.id.tuijian_tv)
    TextView tujian_tv;
    @Bind(R.id.tuijian)
    LinearLayout tuijian;
    @Bind(R.id.store_icon)
    ImageView storeIcon;
    @Bind(R.id.store_name)
    TextView storeName;
    private int storeid;
    @Bind(R.id.Store_conment)
    TextView conent;

    @Override
    protected int getLay() {
        return R.layout.store_detail_act_lay;
    }

    /**
     * Of the BaseActivity hooks overridden here, only this one does work; initData and initOper
     * are empty.
     */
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
     * Listeners installed by initViewOper read storeid when clicked, and initDatas assigns it
     * before they are set up.
     */
    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back.setVisibility(View.VISIBLE);
        title.setText("店铺详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // The value stored under key storeid must be an Integer; the cast unboxes it into the int
        // field.
        storeid = (Integer) Application.get("storeid", true);
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Errors(Throwable t) {
                toastL(t.getMessage());
            }

            @Override
            public void Success(StoreDetil result) {
                AndroidUtils.setImageForError(getBaseContext(), storeIcon, AndroidUtils.TestImagePlun(result.getData().getStore_logo()));
                storeName.setText(result.getData().getStore_name());
                // Any favorited value other than 1 shows loveFlagTrue, so a visible loveFlagTrue
                // means the store is not followed. The click handler below relies on this pairing.
                if (result.getData().getFavorited() != 1) {
                    loveFlagTrue.setVisibility(View.VISIBLE);
                    loveFlagFlase.setVisibility(View.GONE);
                } else {
                    loveFlagTrue.setVisibility(View.GONE);
                    loveFlagFlase.setVisibility(View.VISIBLE);
                }
                // Counts are numbers, appended to an empty string to turn them into text. lovesum
                // must hold a plain integer because the follow toggle parses it back.
                lovesum.setText(result.getData().getStore_collect() + "");
                all_tv.setText(result.getData().getGoods_num() + "");
                new_tv.setText(result.getData().getNew_num() + "");
                tujian_tv.setText(result.getData().getRecommend_num() + "");
                hot_tv.setText(result.getData().getHot_num() + "");
                // fromHtml turns the description's markup into styled text instead of showing the
                // tags.
                conent.setText(Html.fromHtml(result.getData().getDescription()));
            }
        });
    }

    public void initViewOper() {
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listing click stores storeid again before starting the next activity. Here
                // it is paired with catid -1 and catname; below, with a tag string for
                // StoreTagActivity.
                Application.put("storeid", storeid);
                Application.put("catid", -1);
                Application.put("catname", "全部");
                startActivity(StoreGoodsActivity.class);
            }
        });
        newll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.put("storeid", storeid);
                Application.put("tag", "new");
                startActivity(StoreTagActivity.class);
            }
        });
        tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.put("storeid", storeid);
                Application.put("tag", "recommend");
                startActivity(StoreTagActivity.class);
            }
        });
        hotll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.put("storeid", storeid);
                Application.put("tag", "hot");
                startActivity(StoreTagActivity.class);
            }
        });
        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in member nothing is sent; the user is prompted and taken to
                // LoginActivity.
                if (Application.userMember == null) {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                } else {
                    // A hidden loveFlagTrue means the store is currently followed, so this branch
                    // unfollows; the else branch follows.
                    if (loveFlagTrue.getVisibility() != View.VISIBLE) {
                        DataUtils.unCollectStore(storeid, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable t) {
                                toastL(t.getMessage());
                            }

                            @Override
                            public void Success(ToCart result) {
                                // Adjusts the displayed count locally instead of reloading it,
                                // e.g. a shown 12 becomes 11 on unfollow, or 13 on follow below.
                                int value = Integer.valueOf(lovesum.getText().toString().trim());
                                lovesum.setText((value - 1) + "");
                                toastL("已取消关注");
                                // Sticky posting keeps the latest StoreLoveEvent in EventBus, so a
                                // subscriber registered later still receives whether the store is
                                // followed.
                                EventBus.getDefault().postSticky(new StoreLoveEvent(false));
                                // Swapping the two layouts flips the state that the next click
                                // reads.
                                loveFlagTrue.setVisibility(View.VISIBLE);
                                loveFlagFlase.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        DataUtils.collectStore(storeid, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable t) {
                                toastL(t.getMessage());
                            }

                            @Override
                            public void Success(ToCart result) {
                                int value = Integer.valueOf(lovesum.getText().toString().trim());
                                lovesum.setText((value + 1) + "");
                                toastL("关注成功");
                                EventBus.getDefault().postSticky(new StoreLoveEvent(true));
                                loveFlagTrue.setVisibility(View.GONE);
                                loveFlagFlase.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }


            }
        });
    }


}
