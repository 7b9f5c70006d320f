/*
 * Shows the shop's start page in a WebView inside a pull-to-refresh layout and turns page
 * navigation into native screens. The web view client reports load start, finish and error to the
 * loading dialog, and passes each intercepted URL to action, which picks a screen by substring
 * tests; unmatched URLs go to the system viewer. The page can also call the @JavascriptInterface
 * methods directly through the object exposed as "app". Scroll and tab changes are broadcast as
 * sticky EventBus events. initDatas must run before the page calls showBrand, showGoods or
 * showList, since they use the activity it stores.
 */
package com.lanmero.sweet.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.BounsActivity;
import com.lanmero.sweet.activity.CommentListActivity;
import com.lanmero.sweet.activity.FavoriteGoodsActivity;
import com.lanmero.sweet.activity.GoodsActivity;
import com.lanmero.sweet.activity.GoodsListActivity;
import com.lanmero.sweet.activity.HomeActivity;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.activity.MyFvaShoreActivity;
import com.lanmero.sweet.activity.MyOrderActivity;
import com.lanmero.sweet.activity.SreachStoreActivity;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseFragment;
import com.lanmero.sweet.event.IndexEvent;
import com.lanmero.sweet.event.TabEvent;
import com.lanmero.sweet.other_utils.AndroidUtils;
import com.lanmero.sweet.other_utils.JWebViewClient;
import com.lanmero.sweet.other_utils.RgexUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class HomeFragment extends BaseFragment {
    @Bind(R.id.home_frag_webview)
    WebView webView;
    @Bind(R.id.home_frag_refresh)
    TwinklingRefreshLayout refreshLayout;
    // Set in initDatas; the JavaScript callbacks post their work to the UI thread through it.
    private HomeActivity activity;
    private Dialog dialog;

    @Override
    public void destory() {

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

    // Runs the data setup before the web view setup, so activity is already set when the page
    // starts loading and calling back.
    public void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        activity = (HomeActivity) getActivity();
        dialog = AndroidUtils.createLoadingDialog(getActivity());
    }

    public void initViewOper() {
        initWebView();
        initRefreshLayout();
    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.home_frag, null);
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // Only pull-down is used; pull-up loading is turned off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(HomeFragment.this.refreshLayout);
                // new Handler() binds to the looper of the thread running onRefresh; after 1000 ms
                // the start page is reloaded and the spinner stops at once, without waiting for
                // the page to finish loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        webView.loadUrl("https://shop.example/app.html");
                        HomeFragment.this.refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

        });
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Mixed content mode exists only from API 21; compatibility mode lets the https page still
        // load some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            //支持https和http混合访问
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript is needed both by the page itself and for its calls into the "app" interface
        // added below.
        webView.getSettings().setJavaScriptEnabled(true);// 允许webview执行js

        webView.getSettings().setSupportZoom(false);//禁止手势放大缩小
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new JWebViewClient(new JWebViewClient.WebViewListener() {
            @Override
            public void error() {
                dismissJavaShopLoad();
            }

            @Override
            public void over() {
                dismissJavaShopLoad();
            }

            @Override
            public void start() {
                showJavaShopLoad();
            }

            @Override
            public void action(String url) {

                // The first substring found wins, tested in the order keyword, cat, my-collect,
                // goods, order-list, comment, my-bonus, store-list, so a favourites URL that
                // contains "goods" reaches the my-collect branch, not the product page.
                if (url.contains("keyword")) {
                    // Appending "javashop" gives the lazy group a fixed end, so it captures
                    // everything after "keyword=" to the end of the URL: "?keyword=tea" yields
                    // "tea", but "?keyword=tea&p=2" yields "tea&p=2".
                    String url_follow = url + "javashop";
                    String keywordreg = "keyword=(.*?)javashop";
                    String keywords = RgexUtils.getSubUtilSimple(url_follow, keywordreg);
                    // The search term reaches GoodsListActivity through the Application store
                    // under "find_data".
                    Application.put("find_data", keywords);
                    startActivity(GoodsListActivity.class);
                } else if (url.contains("cat")) {
                    String url_follow = url + "javashop";
                    String catreg = "cat=(.*?)javashop";
                    try {
                        // The captured text must parse as an int: "?cat=12" opens list 12, while
                        // "?cat=12&x=1" fails to parse, prints the trace and opens nothing.
                        int cat = Integer.valueOf(RgexUtils.getSubUtilSimple(url_follow, catreg));
                        showList(cat);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("my-collect")) {
                    // A null userMember counts as logged out, and the user gets a toast and the
                    // login screen instead.
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                    } else {
                        // Within favourites, a URL that also mentions "goods" opens favourite
                        // goods, and any other opens favourite stores.
                        if (url.contains("goods")) {
                            startActivity(FavoriteGoodsActivity.class);
                        } else {
                            startActivity(MyFvaShoreActivity.class);
                        }

                    }
                } else if (url.contains("goods")) {
                    // The dot before html is unescaped and matches any character; "goods-57.html"
                    // yields 57, and a non-numeric id is caught and ignored.
                    String goodreg = "goods-(.*?).html";
                    try {
                        int goodid = Integer.valueOf(RgexUtils.getSubUtilSimple(url, goodreg));
                        showGoods(goodid);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("order-list")) {
                    myorder();
                } else if (url.contains("comment")) {
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                    } else {
                        startActivity(CommentListActivity.class);
                    }
                } else if (url.contains("my-bonus")) {
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                    } else {
                        startActivity(BounsActivity.class);
                    }
                } else if (url.contains("order-list")) {
                    if (Application.userMember == null) {
                        toastL("请登录后操作");
                        startActivity(LoginActivity.class);
                    } else {
                        startActivity(MyOrderActivity.class);
                    }
                } else if (url.contains("store-list")) {
                    startActivity(SreachStoreActivity.class);
                } else {
                    // Anything unmatched goes to an ACTION_VIEW intent; if no installed app
                    // handles the URI, the exception is printed and the tap does nothing.
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    it.setData(content_url);
                    try {
                        startActivity(it);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        }));
        // Exposes this fragment to page scripts as window.app; on API 17 and above only the
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(this, "app");
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl("https://shop.example/app.html");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Scroll listeners on views exist only from API 23. Each scroll step posts a sticky
            // TabEvent with false and the new vertical offset, replacing the previous sticky one.
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    EventBus.getDefault().postSticky(new TabEvent(false, scrollY));
                }
            });
        }
    }

    @JavascriptInterface
    public void changeTab(int i) {
        // Page tabs 2, 3 and 4 become IndexEvent 1, 2 and 3; any other value posts nothing. Sticky
        // posting lets a subscriber that registers later still get the last one.
        switch (i) {
            case 2:
                EventBus.getDefault().postSticky(new IndexEvent(1));
                break;
            case 3:
                EventBus.getDefault().postSticky(new IndexEvent(2));
                break;
            case 4:
                EventBus.getDefault().postSticky(new IndexEvent(3));
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void myorder() {
        // Reached both from action for order-list URLs and from page script; a logged-out user is
        // sent to login instead.
        if (Application.userMember != null) {
            startActivity(MyOrderActivity.class);
        } else {
            toastL("请登录后操作");
            startActivity(LoginActivity.class);
        }
    }

    @JavascriptInterface
    public void showBrand(final int brand_id) {
        // Script calls arrive on a WebView background thread, so the work is posted to the UI
        // thread through the stored activity, which must already be set.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("brand", brand_id + "");
                startActivity(GoodsListActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showGoods(final int goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the brand id, which is stored as text, the goods id is stored as an int
                // under "goodsid".
                Application.put("goodsid", goodsId);
                startActivity(GoodsActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showList(final int cid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list screen receives a two-element array: the category id as text, then a
                // fixed label string.
                String[] args = {cid + "", "搜索到的商品"};
                Application.put("goodlist_data", args);
                startActivity(GoodsListActivity.class);
            }
        });
    }
}
