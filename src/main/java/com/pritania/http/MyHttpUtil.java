/*
 * Builds requests against HttpConfig.BASE_URL and sends them through one shared OkHttp client.
 * post form-encodes string pairs, postObject sends the map as a JSON body, and get issues a plain
 * GET. Each returns a RequestCall whose execute enqueues the call, so the reply arrives
 * asynchronously through a ClassCallBack.
 */
package com.pritania.http;

import com.google.gson.Gson;
import com.silas.http.ClassCallBack;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MyHttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static RequestCall post(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return new RequestCall(request(url).post(form.build()));
    }

    public static RequestCall postObject(String url, Map<String, Object> params) {
        return new RequestCall(request(url).post(RequestBody.create(JSON, new Gson().toJson(params))));
    }

    public static RequestCall get(String url) {
        return new RequestCall(request(url));
    }

    /**
     * BASE_URL is read each time a request is built, so a change affects only later requests.
     * Paths are relative: "skin/exchange" is appended to the current root.
     */
    private static Request.Builder request(String url) {
        return new Request.Builder().url(HttpConfig.BASE_URL + url);
    }

    public static class RequestCall {

        private final Request request;

        /**
         * The request is built once, here, so executing the same RequestCall again sends the same
         * request.
         */
        RequestCall(Request.Builder builder) {
            request = builder.build();
        }

        public void execute(ClassCallBack<?> callBack) {
            CLIENT.newCall(request).enqueue(callBack);
        }
    }
}
