/*
 * Sends plain GET requests to the shop server through the shared OkHttp client and hands the text
 * to a callback on the main thread. getDate builds the URL from the configured base plus a path
 * and enqueues the call. It then posts either the body to parse or a fixed message to onError
 * through one main-looper Handler, so callbacks may touch views.
 */
package com.lanmero.sweet.net_utils;

import android.os.Handler;
import android.os.Looper;

import com.lanmero.sweet.application.Application;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests on the shop server, through the same client (and session cookie) as the
 * Retrofit services. Results are delivered on the main thread.
 */
public class HttpUtil {

    private static HttpUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtil() {
    }

    /**
     * Lazy singleton; the method is synchronized so two threads cannot each build one.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * GETs path (e.g. "/api/mobile/he/tag-list.do?...") and hands the body to respon.parse. A
     * failed request goes to respon.onError.
     */
    public <T> void getDate(String path, final HttpRespon<T> respon) {
        String base = NetServiceFactory.apiBaseUrl(Application.getContext());
        if (base.endsWith("/") && path.startsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        Request request = new Request.Builder().url(base + path).get().build();
        NetServiceFactory.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        respon.onError("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                // A failed body read is routed to onFailure, so the caller sees the same error
                // message, and the finally block closes the response on both paths. Any HTTP
                // status, including an error status, reaches parse with its body.
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        respon.parse(body);
                    }
                });
            }
        });
    }
}
