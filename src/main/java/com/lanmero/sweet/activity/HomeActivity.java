/*
 * Hosts the app's main screen: a five-page pager of fragments driven by a bottom tab bar, a
 * cart-count badge on the cart icon, and a title bar whose transparency follows scroll events.
 * Setup runs in three steps, and each later step reads what the earlier ones built. init creates
 * the badge and may open an ad screen, initDatas fills the fragment list and the parallel tab
 * arrays, and initViewOper fetches the cart count, attaches the pager and selects tab 0.
 * setFragIndex is the only code that changes the pager's page and recolours the tabs; tab taps,
 * the back key and IndexEvents all go through it. The cart count flows from a network call into a
 * sticky CartSumEvent that the badge subscriber consumes.
 */
package com.lanmero.sweet.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.adapter.MainFragAdapter;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.event.CartSumEvent;
import com.lanmero.sweet.event.IndexEvent;
import com.lanmero.sweet.event.LoginEvent;
import com.lanmero.sweet.event.TabEvent;
import com.lanmero.sweet.event.UpDataCartSumEvenet;
import com.lanmero.sweet.fragment.HomeVFragment;
import com.lanmero.sweet.fragment.PersonFragment;
import com.lanmero.sweet.fragment.SortsFragment;
import com.lanmero.sweet.fragment.SweetMFragment;
import com.lanmero.sweet.fragment.SweetSFragment;
import com.lanmero.sweet.model.AdModel;
import com.lanmero.sweet.model.ToCart;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.view.BadgeView;
import com.lanmero.sweet.view.MyViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    /**
     * Red-on-white counter attached to the cart tab icon. It is created in init, so it must exist
     * before any CartSumEvent reaches setCartCount.
     */
    private BadgeView badgeCart;
    @Bind(R.id.person_lay)
    LinearLayout personLinear;
    @Bind(R.id.sorts_lay)
    LinearLayout sortsLinear;
    @Bind(R.id.cart_lay)
    LinearLayout cartLinear;
    @Bind(R.id.radio_flag)
    ImageView radio_flag;
    @Bind(R.id.main_viewpager)
    public MyViewPager vp;
    @Bind(R.id.home_lay)
    LinearLayout homeLinear;
    @Bind(R.id.tab_item_home_btn)
    ImageView homeImage;
    @Bind(R.id.tab_item_category_btn)
    ImageView sortsImage;
    @Bind(R.id.tab_item_misi_btn)
    ImageView cartImage;
    @Bind(R.id.tab_item_personal_btn)
    ImageView personImage;
    @Bind(R.id.tab_item_mimi_btn)
    ImageView ivSweetM;
    @Bind(R.id.navigation_tab)
    LinearLayout navigationTab;
    private LinearLayout[] linears;
    @Bind(R.id.main_titlebar)
    LinearLayout titleBar;
    public int statuColor = -1;
    @Bind(R.id.home_main_tx)
    TextView homeMainTx;
    @Bind(R.id.home_cate_tx)
    TextView homeCateTx;
    @Bind(R.id.home_mimi_tx)
    TextView homeMimiTx;
    @Bind(R.id.home_misi_tx)
    TextView homeMisiTx;
    @Bind(R.id.home_mine_tx)
    TextView homeMineTx;
    @Bind(R.id.ll_sweet_m)
    LinearLayout llSweetM;
    private ImageView[] imageViews;
    private TextView[] textList;
    private ArrayList<Fragment> fragments;
    /**
     * Unselected tab icons, indexed by tab position 0–4 to match imageViews. noImages below holds
     * the selected icon for the same position.
     */
    private static final int[] offImages = new int[]{
            R.drawable.home_btn_1, R.drawable.home_btn_2, R.drawable.icon_3,
            R.drawable.icon_4, R.drawable.home_btn_4
    };
    private static final int[] noImages = new int[]{
            R.drawable.home_btn_1_active, R.drawable.home_btn_2_active, R.drawable.icon_3_active,
            R.drawable.icon_4_active, R.drawable.home_btn_4_active
    };
    private long outTime;
    private Boolean tabFlag = true;
    private long exitTime;
    private MainFragAdapter adapter;
    private int tabFrag2 = 0;
    private boolean vpFlag = true;
    private SharedPreferences sharedPreferences;
    public static boolean flag = false;
    private Class<?> mClss;

    @Override
    protected int getLay() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    /**
     * Passes the id through Application's shared store under "goodsid" rather than an Intent
     * extra, so the put has to come before the launch.
     */
    public void showGoods(int goodsid) {
        Application.put("goodsid", goodsid);
        startActivity(GoodsActivity.class);
    }

    /**
     * List order fixes each page's pager index: 0 home, 1 sorts, 2 SweetM, 3 SweetS, 4 person.
     * setFragIndex and the tab arrays assume the same order.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        HomeVFragment homeVFragcopy = new HomeVFragment();
        fragments.add(homeVFragcopy);
        SortsFragment sortsFragcopy = new SortsFragment();
        fragments.add(sortsFragcopy);
        SweetMFragment sweetMFragment = new SweetMFragment();
        SweetSFragment sweetSFragment = new SweetSFragment();
        fragments.add(sweetMFragment);
        fragments.add(sweetSFragment);
        PersonFragment perFrag = new PersonFragment();
        fragments.add(perFrag);
    }

    /**
     * Fills three arrays that run parallel by tab position (layout, icon, label) in the fragment
     * order. setLinearEvent and setFragIndex index into them, so all three must keep five entries.
     */
    private void initNavigationTab() {
        linears = new LinearLayout[5];
        linears[0] = homeLinear;
        linears[1] = sortsLinear;
        linears[2] = llSweetM;
        linears[3] = cartLinear;
        linears[4] = personLinear;
        imageViews = new ImageView[5];
        imageViews[0] = homeImage;
        imageViews[1] = sortsImage;
        imageViews[2] = ivSweetM;
        imageViews[3] = cartImage;
        imageViews[4] = personImage;
        textList = new TextView[5];
        textList[0] = homeMainTx;
        textList[1] = homeCateTx;
        textList[2] = homeMimiTx;
        textList[3] = homeMisiTx;
        textList[4] = homeMineTx;
    }

    private void initTitleBar() {
        // Alpha runs 0–255. On API 23 and later the bar starts fully transparent, and on older
        // versions it starts nearly opaque at 220; setTabStateEvent overrides this as scroll
        // events arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleBar.getBackground().setAlpha(0 * 1);
        } else {
            titleBar.getBackground().setAlpha(220);
        }
    }

    private void setLinearEvent() {
        for (int i = 0; i < linears.length; i++) {
            // Copying i into a final local gives each listener its own tab index, since the
            // anonymous class cannot capture the changing loop variable.
            final int j = i;
            linears[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setVp starts at a limit of 1, so only the pages next to the current one are
                    // built at launch. The first tab tap raises the limit to 5, and from then on
                    // the pager keeps all five pages alive instead of recreating them.
                    if (vp.getOffscreenPageLimit() == 1) {
                        vp.setOffscreenPageLimit(5);
                    }
                    setFragIndex(j);
                }
            });
        }
    }

    @Override
    public boolean isLogin() {
        SharedPreferences preferences = getSharedPreferences("username", Context.MODE_PRIVATE);
        // A missing key returns the "" default, and isEmpty treats that the same as a stored blank
        // name, so both count as logged out.
        String user = preferences.getString("username", "");
        if (TextUtils.isEmpty(user)) {
            return false;
        }
        return true;
    }

    private void setVp() {
        adapter = new MainFragAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Keeps only the current page and its neighbours until a tab is tapped (see
        // setLinearEvent).
        vp.setOffscreenPageLimit(1);
    }

    /**
     * BaseActivity.onCreate registers this screen after the init hooks, so sticky events already
     * posted reach the subscribers below once the badge, tabs and pager exist.
     */
    protected void init() {
        badgeCart = new BadgeView(this, cartImage);
        badgeCart.setTextColor(Color.RED);
        badgeCart.setBadgeBackgroundColor(Color.WHITE);
        badgeCart.setTextSize(15);
        badgeCart.setBadgeMargin(0, 0);
        initTitleBar();
        // When anything is stored under "Ad_Flag", it is cast to AdModel and republished under
        // "AdData" before AdShowActivity opens on top of this screen. A stored value of another
        // type throws ClassCastException here.
        if (Application.get("Ad_Flag", false) != null) {
            AndroidUtils.hide();
            Application.put("AdData", (AdModel) Application.get("Ad_Flag", true));
            startActivity(AdShowActivity.class);
        }

    }

    public void initDatas() {
        initFragment();
        initNavigationTab();
    }

    public void initViewOper() {
        // Order matters here. setVp needs the fragment list from initDatas, setLinearEvent needs
        // the arrays, and setFragIndex(0) needs both the adapter and the arrays. setCartSum
        // returns before its result arrives.
        setCartSum();
        setVp();
        setLinearEvent();
        setFragIndex(0);

    }

    public void launchActivity(Class<?> clz) {
        // Only the camera permission is checked. When it is missing, the target class is parked in
        // mClss and request code 1 is sent, and onRequestPermissionsResult completes the launch.
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            mClss = clz;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivity(clz);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Launches the parked class only for request code 1 with the first result granted. A
        // denial, or an empty result from an interrupted request, leaves the user on this screen
        // with nothing opened.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mClss != null) {
            startActivity(mClss);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginData(LoginEvent event) {
        setCartSum();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to tab 0 from any other tab; only on tab 0 does the double-press exit
        // apply.
        if (vp.getCurrentItem() != 0) {
            setFragIndex(0);
        } else {
            // exitTime starts at 0, so the first press always shows the toast. Example: a press at
            // 10 000 ms stores that time; a second press at 11 500 ms is within 2 000 ms and
            // starts the home screen, while one at 12 500 ms shows the toast again. The home
            // intent does not finish this activity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toastL("再按一次返回桌面");
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setCartCount(CartSumEvent event) {
        // Zero and negative counts hide the badge. Because the event is sticky, the last posted
        // count is delivered again when this screen registers.
        if (event.getCount() > 0) {
            badgeCart.setText(event.getCount() + "");
            badgeCart.show();
        } else {
            badgeCart.hide();
        }
    }

    public void setCartSum() {
        // The fetch is asynchronous. Success posts a sticky CartSumEvent instead of touching the
        // badge, so setCartCount updates it on the main thread. Errors are ignored, and the badge
        // keeps its last value.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart msg) {
                EventBus.getDefault().postSticky(new CartSumEvent(msg.getCount()));
            }

            @Override
            public void Errors(Throwable t) {

            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setFragEvent(IndexEvent event) {
        setFragIndex(event.getIndex());
    }

    /**
     * Indexes 0–3 hide the title bar and jump to that page without a scroll animation. Index 4
     * needs Application.userMember; without it LoginActivity opens and the method returns before
     * the tab loop, so the highlighted tab stays as it was. Any other index changes no page, and
     * the loop then shows every tab as unselected.
     */
    public void setFragIndex(int index) {
        switch (index) {
            case 0:
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(0, false);
                break;

            case 1:
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(1, false);
                break;

            case 2:
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(2, false);
                break;
            case 3:
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(3, false);
                break;
            case 4:
                if (Application.userMember == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                titleBar.setVisibility(View.GONE);
                vp.setCurrentItem(4, false);
                break;
        }
        // The bound of 4 matches the five-entry arrays. The chosen index gets its active icon and
        // a red label, and every other tab gets the plain icon and a black label.
        for (int i = 0; i <= 4; i++) {
            if (index == i) {
                imageViews[i].setImageDrawable(ContextCompat.getDrawable(this, HomeActivity.noImages[i]));
                textList[i].setTextColor(ContextCompat.getColor(this, R.color.red));
            } else {
                imageViews[i].setImageDrawable(ContextCompat.getDrawable(this, HomeActivity.offImages[i]));
                textList[i].setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    @OnClick(R.id.home_act_scan)
    void setScan() {
        // Goes through launchActivity, so ScanActivity opens only once the camera permission is
        // held.
        launchActivity(ScanActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setTabStateEvent(TabEvent event) {
        // Maps the scroll value sy onto the title bar's alpha: below 0 gives 0, values from 0 to
        // 180 are used as they are, and values above 180 jump to 236. Example: sy 90 gives alpha
        // 90, and sy 181 gives 236.
        if (event.getSy() < 0) {
            titleBar.getBackground().setAlpha(0);
        } else if (event.getSy() > 180) {
            titleBar.getBackground().setAlpha(236);
        } else {
            titleBar.getBackground().setAlpha(1 * (event.getSy()));
        }
    }

    @OnClick(R.id.home_act_sorch)
    void toSreach() {
        startActivity(SearchActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatacartsum(UpDataCartSumEvenet event){
        // Lets another screen request a recount; it reuses setCartSum, so the badge refreshes
        // through the same CartSumEvent path.
        setCartSum();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers through HomeActivity$$ViewBinder once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
