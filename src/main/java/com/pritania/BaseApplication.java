/*
 * Process-wide setup. It opens preferences and toasts, then publishes the cached score and
 * activity count as LiveData for screens to observe. The ad SDK starts only if the disclaimer has
 * already been accepted. Code that changes the cached score or activity count calls updateScore or
 * updateActive to push the new value.
 */
package com.pritania;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritania.cache.first.SpFirst;
import com.silas.advertisement.AdManage;
import com.silas.cache.SpUtil;
import com.silas.cache.active.SpActive;
import com.silas.cache.score.SpScore;
import com.silas.toast.ToastUtil;

public class BaseApplication extends Application {

    public static final MutableLiveData<Double> SCORE = new MutableLiveData<>();
    public static final MutableLiveData<Integer> ACTIVE = new MutableLiveData<>();

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because initSDK is static and reads this field.
        instance = this;
        // Must run before updateScore, updateActive and SpFirst.isKnow, which all read
        // preferences.
        SpUtil.init(this);
        ToastUtil.init(this);
        updateScore();
        updateActive();
        if (SpFirst.isKnow()) {
            initSDK();
        }
    }

    public static void initSDK() {
        AdManage.getInstance().init(instance);
    }

    /**
     * Uses LiveData.setValue, so it has to be called on the main thread.
     */
    public static void updateScore() {
        SCORE.setValue(SpScore.getScore());
    }

    public static void updateActive() {
        ACTIVE.setValue(SpActive.getActive());
    }
}
