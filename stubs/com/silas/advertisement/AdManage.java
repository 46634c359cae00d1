package com.silas.advertisement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.silas.advertisement.callback.impl.SplashAdCallBackImpls;

/**
 * Stand-in for the ad SDK, which is not available here. A splash ad is a plain placeholder that
 * shows for three seconds; before init, for this app, every ad fails. Preload settings are kept.
 */
public class AdManage {

    private static final AdManage INSTANCE = new AdManage();

    private Context app;
    public int[] preloaded;

    public static AdManage getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        app = context.getApplicationContext();
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashAdCallBackImpls callBack) {
        if (app != activity.getApplicationContext()) {
            callBack.onError("ad sdk not initialized");
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("广告 3s");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3949AB);
        container.addView(ad);
        callBack.onAdShow();
        container.postDelayed(callBack::onAdDismissed, 3000);
    }

    public void preloadAds(Context context, int reward, int flow, int parallelNum, int interval) {
        preloaded = new int[]{reward, flow, parallelNum, interval};
    }
}
