package com.lanmero.sweet.net_utils;

import android.content.Context;

import com.lanmero.sweet.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. All of them, and HttpUtil, share one OkHttp client whose cookie
 * jar keeps the server session, so a login is seen by every later call.
 */
public class NetServiceFactory {

    /**
     * When set, this system property replaces the server base URL (and its "youku/" path).
     */
    public static final String SERVER_PROPERTY = "sweet.server";

    private static NetServiceFactory instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new MemoryCookieJar())
            .build();

    private NetServiceFactory() {
    }

    public static synchronized NetServiceFactory getInstance() {
        if (instance == null) {
            instance = new NetServiceFactory();
        }
        return instance;
    }

    /**
     * A service on the shop server.
     */
    public <T> T createService(Class<T> service, Context context) {
        return retrofit(apiBaseUrl(context)).create(service);
    }

    /**
     * A service on the video-info server.
     */
    public <T> T youkuService(Class<T> service, Context context) {
        String server = System.getProperty(SERVER_PROPERTY);
        String baseUrl = server != null ? server + "youku/" : context.getString(R.string.youku_base_url);
        return retrofit(baseUrl).create(service);
    }

    OkHttpClient getClient() {
        return client;
    }

    static String apiBaseUrl(Context context) {
        String server = System.getProperty(SERVER_PROPERTY);
        return server != null ? server : context.getString(R.string.api_base_url);
    }

    private Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Keeps cookies in memory for the life of the process. A cookie replaces an earlier one with
     * the same name, domain and path; expired ones are dropped.
     */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie cookie : received) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
