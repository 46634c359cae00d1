/*
 * Throttles the permission prompt: it becomes due once more than 48 hours have passed since
 * saveShowPermissionTime was last called.
 */
package com.pritania.cache.permission;

import com.silas.cache.SpUtil;

public class SpPermission {

    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms. With no stored time, the default of 0 makes the prompt
     * due at once.
     */
    private static final long INTERVAL = 48 * 60 * 60 * 1000L;

    public static boolean isShowPermission() {
        return System.currentTimeMillis() - SpUtil.get().getLong("permission_time", 0) > INTERVAL;
    }

    public static void saveShowPermissionTime() {
        SpUtil.put("permission_time", System.currentTimeMillis());
    }
}
