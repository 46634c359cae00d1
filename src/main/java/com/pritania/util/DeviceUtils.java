/*
 * Generates a random id on the first call and stores it. Later calls return that same id until the
 * app's data is cleared.
 */
package com.pritania.util;

import android.content.Context;

import com.silas.cache.SpUtil;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = SpUtil.get().getString("device_id", null);
        if (id == null) {
            id = CommonUtil.genUid();
            SpUtil.put("device_id", id);
        }
        return id;
    }
}
