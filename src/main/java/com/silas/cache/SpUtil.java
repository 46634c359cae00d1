package com.silas.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private preferences file named "app"; init must run before get or put.
 */
public final class SpUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static SharedPreferences get() {
        return sp;
    }

    /**
     * Boolean, Integer and Long keep their types. Anything else, Double included, is stored as
     * String.valueOf text, so 12.5 becomes "12.5" and must be read back with getString. apply
     * updates memory at once and writes to disk later.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
