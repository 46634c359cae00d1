package com.silas.advertisement.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the channel and sub-channel from the manifest meta-data for this package.
 */
public class ChannelHelper {

    public static String getChannel(Context context) {
        return metaData(context).getString("CHANNEL");
    }

    public static String getSubChannel(Context context) {
        return metaData(context).getString("SUB_CHANNEL");
    }

    /**
     * Package-private so AppStoreHelper can share it. If the package lookup fails, it returns an
     * empty Bundle, so every key then reads as null or false.
     */
    static Bundle metaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
