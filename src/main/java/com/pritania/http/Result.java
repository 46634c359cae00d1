/*
 * Server reply envelope. Callers treat resultCode 1 as success, then read resultBody, or resultMsg
 * for the error text.
 */
package com.pritania.http;

public class Result<T> {

    private int resultCode;
    private String resultMsg;
    private T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultBody() {
        return resultBody;
    }
}
