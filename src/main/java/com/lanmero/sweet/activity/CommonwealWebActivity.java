/*
 * Opens a page in a WebView with JavaScript on. initView reads the title extra, wires the back
 * button and sets both clients, and initData then loads the url extra. The progress bar follows
 * the load and hides at 100, and the back key walks the WebView history before it closes the
 * screen.
 */
package com.lanmero.sweet.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;

/**
 * Shows the page given in the "url" extra (a bundled asset page or a web page) with the "title"
 * extra in the title bar; without a title, the page's own title is shown.
 */
public class CommonwealWebActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.commonweal_webView)
    WebView webView;

    /**
     * Kept so onReceivedTitle can tell whether the caller gave a title; a null or empty one lets
     * the page title replace it.
     */
    private String title;

    @Override
    protected int getLay() {
        return R.layout.activity_commonweal_web;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        title_tv.setText(title);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // For example, 40 shows the bar at 40; 100 hides it until a later load reports
                // less than 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    title_tv.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initOper() {

    }

    @Override
    public void onBackPressed() {
        // Unlike back_iv, which closes at once, the back key first goes to the previous page and
        // closes only when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            popActivity();
        }
    }
}
