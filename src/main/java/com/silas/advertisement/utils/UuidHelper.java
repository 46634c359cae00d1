package com.silas.advertisement.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads device identifiers: the telephony device id and the Android ID from secure settings.
 * Either can come back null.
 */
public class UuidHelper {

    public static String getIMIEStatus(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
