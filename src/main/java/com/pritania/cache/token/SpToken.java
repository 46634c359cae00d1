/*
 * Persists the session token; getToken returns an empty string until one is saved.
 */
package com.pritania.cache.token;

import com.silas.cache.SpUtil;

public class SpToken {

    public static void saveToken(String token) {
        SpUtil.put("token", token);
    }

    public static String getToken() {
        return SpUtil.get().getString("token", "");
    }
}
