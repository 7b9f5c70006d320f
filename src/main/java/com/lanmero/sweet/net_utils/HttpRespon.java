/*
 * Turns a raw HTTP response body into one of two subclass callbacks. parse reads the body as JSON
 * and checks its integer "result" field. When it is 1, parse passes onSuccess either the raw body
 * or an object JsonUtil builds from tClass; otherwise it passes onError the body's "message".
 * Subclasses choose the target class in the constructor and implement both callbacks.
 */
package com.lanmero.sweet.net_utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRespon<T> {
    /**
     * Target type of success payloads; String.class makes parse hand over the unparsed body text.
     */
    Class<T> tClass;

    public HttpRespon(Class<T> tClass) {
        this.tClass = tClass;
    }


    /**
     * Example: {"result":0,"message":"x"} calls onError("x"); a non-JSON body or one without
     * "result" throws JSONException, which ends in onError with the parse-failure text.
     */
    public void parse(String body) {
        Log.e("http_resp", String.valueOf(body));
        try {
            if (TextUtils.isEmpty(body)) {
                this.onError("网络失败返回空");
                return;
            }
            // 获得返回码，判断是否操作正确
            JSONObject jsonObject = new JSONObject(body);
            int flag = jsonObject.getInt("result");
            if (flag == 1) {//成功时执行onSuccess
                // Compares Class objects by identity, so only exactly String.class takes the
                // raw-body path.
                if (tClass == String.class) {
                    onSuccess((T) body);
                    return;
                }
                Object bean = null;
                try {
                    bean = JsonUtil.parseJson(jsonObject.toString(), tClass);
                } catch (Exception e) {
                    this.onError("json解析失败");
                    return;
                }
                // A null result from JsonUtil is reported the same way as a thrown parse
                // exception.
                if (bean != null) {
                    onSuccess((T) bean);
                } else {
                    this.onError("json解析失败");
                }
            } else {//失败时提取返回json中的错误信息，执行onError
                this.onError(jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            this.onError("json解析失败");
        }
    }


    public abstract void onSuccess(T res);


    public abstract void onError(String e);
}
