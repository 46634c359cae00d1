/*
 * Keeps the signed-in user as JSON under "user"; a user counts as logged in exactly when that key
 * exists.
 */
package com.pritania.cache.user;

import com.google.gson.Gson;
import com.silas.cache.SpUtil;

public class SpUser {

    public static boolean checkLogin() {
        return SpUtil.get().contains("user");
    }

    public static void saveUserInfo(UserInfoEntity user) {
        SpUtil.put("user", new Gson().toJson(user));
    }

    public static UserInfoEntity getUserInfo() {
        // With nothing stored, "{}" parses to an entity whose fields are all null, not to null, so
        // callers such as MainActivity can call getName safely.
        return new Gson().fromJson(SpUtil.get().getString("user", "{}"), UserInfoEntity.class);
    }
}
