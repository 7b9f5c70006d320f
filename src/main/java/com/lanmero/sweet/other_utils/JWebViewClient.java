package com.lanmero.sweet.other_utils;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that reports page start, finish and errors to a listener and hands it every link
 * the page opens. Without a listener, links load in the same WebView.
 */
public class JWebViewClient extends WebViewClient {

    public interface WebViewListener {
        void start();

        void over();

        void error();

        /** A link the user opened; the WebView does not load it. */
        void action(String url);
    }

    private final WebViewListener listener;

    public JWebViewClient() {
        this(null);
    }

    public JWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null) {
            listener.action(url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.start();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.over();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.error();
        }
    }
}
