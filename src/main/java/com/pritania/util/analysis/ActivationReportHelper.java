/*
 * Reports the first install once. It posts the ad id, channel, stored device id and OAID to
 * app/activation and sets a flag only when the server answers with resultCode 1. Until then every
 * call sends the report again, so a failed or rejected report is retried on the next call. Once
 * the flag is set, calls return at once without a request.
 */
package com.pritania.util.analysis;

import android.content.Context;

import com.pritania.config.ConfigManager;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.util.DeviceUtils;
import com.silas.advertisement.utils.ChannelHelper;
import com.silas.cache.SpUtil;
import com.silas.http.ClassCallBack;
import com.silas.umeng.OaidHelper;

import java.util.HashMap;

import okhttp3.Call;

public class ActivationReportHelper {

    private static final String KEY = "activation_reported";

    public static void reportActivation(Context context) {
        if (SpUtil.get().getBoolean(KEY, false)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("channel", ChannelHelper.getChannel(context));
        map.put("deviceId", DeviceUtils.getDeviceId(context));
        map.put("oaid", OaidHelper.getOaid(context));
        MyHttpUtil.post("app/activation", map).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onResponse(Result<Object> response, int id) {
                if (response != null && response.getResultCode() == 1) {
                    SpUtil.put(KEY, true);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
