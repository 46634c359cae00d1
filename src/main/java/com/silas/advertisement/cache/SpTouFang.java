package com.silas.advertisement.cache;

import android.content.Context;

import com.silas.cache.SpUtil;

/**
 * Stores the ad delivery config: a flag that config has been received, plus the ecpm, random and
 * video counts. Each count is stored as an int because SpUtil.put writes Integer values with
 * putInt.
 */
public class SpTouFang {

    public static boolean haveConfig(Context context) {
        return SpUtil.get().getBoolean("toufang_config", false);
    }

    public static void saveHaveConfig(Context context) {
        SpUtil.put("toufang_config", true);
    }

    public static void saveEcpm(Context context, int ecpm) {
        SpUtil.put("toufang_ecpm", ecpm);
    }

    public static void saveRandomCount(Context context, int count) {
        SpUtil.put("toufang_random_count", count);
    }

    public static void saveVideoCount(Context context, int count) {
        SpUtil.put("toufang_video_count", count);
    }
}
