package com.silas.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts through the application context saved by init, so no activity is held in the
 * static field; init must run first.
 */
public class ToastUtil {

    private static Context app;

    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }
}
