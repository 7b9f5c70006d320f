/*
 * Shows a web page in a WebView, titled with the ad name read from the Application store under
 * "AdData". Links whose host matches START_URL's host stay in the WebView, and links to any other
 * host go to an external ACTION_VIEW intent. The base class calls initView, which runs initDatas
 * before initViewOper so that data exists before the title is set. Page scripts reach showBrand,
 * showGoods and showList through the "app" object. Each of these puts a value into Application and
 * then opens a goods screen. A WebChromeClient drives the progress bar.
 */
package com.lanmero.sweet.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.AdModel;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class AdShowActivity extends BaseActivity {

    // Only this URL's host counts as in-app; isStartHost parses it again on each check.
    private static final String START_URL = "https://m.shop.example//mobile/index.html";
    private AdModel data;
    private AdShowActivity activity;
    @Bind(R.id.index_webView)
    WebView webView;
    @Bind(R.id.index_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Override
    protected int getLay() {
        return R.layout.addata_act_lay;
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

    // The order matters: initViewOper reads data, which initDatas fills.
    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        activity = this;
        // data must be assigned here, because initViewOper dereferences it for the title.
        data = Application.get("AdData",true);
    }

    public void initViewOper() {
        title_tv.setText(data.getData().getAname());
        back_iv.setVisibility(View.VISIBLE);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // setMixedContentMode and its constants exist only from API 21, so older devices skip this
        // call.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.app.
        webView.addJavascriptInterface(this, "app");
        webView.loadUrl(START_URL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Subframe navigations load normally, with no host check and no progress bar.
                if (!request.isForMainFrame()) {
                    return false;
                }
                // A main-frame link to another host opens outside the app, and returning true
                // cancels it here. A same-host link shows the bar, and returning false lets
                // WebView load it itself.
                if (!isStartHost(request.getUrl())) {
                    openExternally(request.getUrl());
                    return true;
                }
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Shows the progress bar and loads a link on the start page's host in this same
            // WebView; other links open outside the app. Returning true marks the navigation as
            // handled here. On API 24 and above WebView calls the request overload above instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isStartHost(Uri.parse(url))) {
                    openExternally(Uri.parse(url));
                    return true;
                }
                progressBar.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Logs every progress step at error level under the tag "newProgress".
                Log.e("newProgress", "" + newProgress);
                progressBar.setProgress(newProgress);
                // Hides the bar at 100. It becomes visible again only in shouldOverrideUrlLoading.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    // Compares hosts by exact, case-sensitive string equality. A URI without a host, such as a
    // mailto: link, gets a null host, so equals returns false and the link opens externally.
    private static boolean isStartHost(Uri uri) {
        return Uri.parse(START_URL).getHost().equals(uri.getHost());
    }

    private void openExternally(Uri uri) {
        try {
            // If no installed app can handle the URI, ActivityNotFoundException is caught and
            // logged, and the navigation is dropped.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.e("AdShowActivity", "No app to open " + uri);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back steps back through its pages. Once the history is
        // empty, the key goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (!webView.canGoBack()) {
                popActivity();
            }
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // Page scripts call this on a WebView thread, not the UI thread, so the store and the
    // navigation are posted with runOnUiThread. A brand id is stored as a string, e.g. 7 becomes
    // "7"; a goods id stays an int, as GoodsActivity reads it.
    @JavascriptInterface
    public void showBrand(final int brandId) {
        // activity is the field assigned in initDatas.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("brand",brandId+"");
                startActivity(GoodsListActivity.class);
            }
        });

    }

    @JavascriptInterface
    public void showGoods(final int goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.put("goodsid",goodsId);
                startActivity(GoodsActivity.class);
            }
        });

    }

    @JavascriptInterface
    public void showList(final int goodsId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores a two-element array: the id as a string and a fixed label. For example,
                // 12 becomes {"12", label}.
                String[] strings = new String[]{goodsId + "", "搜索到的商品"};
                Application.put("goodlist_data", strings);
                startActivity(GoodsListActivity.class);
            }
        });

    }

}
