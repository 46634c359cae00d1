/*
 * Records the local calendar day of registration as yyyy-MM-dd text and answers whether that day
 * is today or yesterday. Days are compared as strings, so the stored text must use the same format
 * day() produces.
 */
package com.silas.advertisement.cache;

import android.content.Context;
import android.text.TextUtils;

import com.silas.cache.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SpRetained {

    private static final String KEY = "register_time";

    public static String getRegisterTime(Context context) {
        return SpUtil.get().getString(KEY, "");
    }

    public static boolean isSaveRegisterTime(Context context) {
        return !TextUtils.isEmpty(getRegisterTime(context));
    }

    public static void saveRegisterTime(Context context) {
        SpUtil.put(KEY, day(0));
    }

    public static boolean isRegisterFirstDay(Context context) {
        return day(0).equals(getRegisterTime(context));
    }

    public static boolean isRegisterSecondDay(Context context) {
        return day(-1).equals(getRegisterTime(context));
    }

    /**
     * day(0) is today and day(-1) is yesterday in the device's time zone, and Calendar.add rolls
     * correctly across month and year ends. After saving, isRegisterFirstDay holds that day and
     * isRegisterSecondDay holds the next day. The fixed locale keeps the digits ASCII.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
