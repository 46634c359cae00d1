package com.silas.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns OkHttp callbacks into typed callbacks on the main thread. The body is parsed with Gson
 * into the subclass's type argument, and every outcome is posted to the main looper, where the id
 * argument is always 0.
 */
public abstract class ClassCallBack<T> implements Callback {

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);

    @Override
    public void onFailure(Call call, IOException e) {
        post(() -> onError(call, e, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            // Non-2xx statuses are turned into an exception so they reach onError, not onResponse.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The target type comes from the generic superclass, so callers must subclass with a
            // concrete type, as in new ClassCallBack<Result<Double>>() {}.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // An empty body makes Gson return null, so onResponse then receives null; callers
            // check for this.
            T result = new Gson().fromJson(body.string(), type);
            post(() -> onResponse(result, 0));
        } catch (Exception e) {
            post(() -> onError(call, e, 0));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
