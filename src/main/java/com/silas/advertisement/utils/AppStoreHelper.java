package com.silas.advertisement.utils;

import android.content.Context;

public class AppStoreHelper {

    /**
     * True only when the APP_STORE meta-data is true; a missing key reads as false.
     */
    public static boolean isAppStore(Context context) {
        return ChannelHelper.metaData(context).getBoolean("APP_STORE");
    }
}
