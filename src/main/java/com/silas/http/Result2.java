package com.silas.http;

/**
 * Alternative reply envelope holding a code and typed data, both filled by Gson.
 */
public class Result2<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
