package com.silas.umeng;

import android.content.Context;

/** Stand-in for the OAID SDK: this device has no OAID provider, so the id is empty. */
public class OaidHelper {

    public static String getOaid(Context context) {
        return "";
    }
}
