package com.silas.cache.active;

import com.silas.cache.SpUtil;

/**
 * Stores the activity count as an int; it reads 0 before anything is saved.
 */
public class SpActive {

    public static void saveActive(int active) {
        SpUtil.put("active", active);
    }

    public static int getActive() {
        return SpUtil.get().getInt("active", 0);
    }
}
