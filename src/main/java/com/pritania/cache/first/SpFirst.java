/*
 * Stores whether the user has accepted the disclaimer; the flag reads false until saveKnow writes
 * it.
 */
package com.pritania.cache.first;

import com.silas.cache.SpUtil;

public class SpFirst {

    public static boolean isKnow() {
        return SpUtil.get().getBoolean("know", false);
    }

    public static void saveKnow() {
        SpUtil.put("know", true);
    }
}
