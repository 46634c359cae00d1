/*
 * Reports a score gain to score/addScore. When the server accepts it, the returned total is
 * stored, pushed to BaseApplication.SCORE, and the caller's callback runs.
 */
package com.pritania.model;

import android.content.Context;

import com.pritania.BaseApplication;
import com.pritania.cache.token.SpToken;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.silas.cache.score.SpScore;
import com.silas.http.ClassCallBack;

import java.util.HashMap;

import okhttp3.Call;

public class ScoreModel {

    public static final int ID_ADD_SCORE_INHERIT = 10;
    public static final int TYPE_SCORE_INHERIT = 3;

    /**
     * score is sent as text. On a network error, a rejection or a null body, nothing changes and
     * callBack never runs.
     */
    public void addScore(Context context, int id, String score, int type, Runnable callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SpToken.getToken());
        map.put("id", String.valueOf(id));
        map.put("score", score);
        map.put("type", String.valueOf(type));
        MyHttpUtil.post("score/addScore", map).execute(new ClassCallBack<Result<Double>>() {
            @Override
            public void onResponse(Result<Double> response, int id) {
                if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                    // Save before updateScore, because updateScore reads the cached value back
                    // from preferences.
                    SpScore.saveScore(response.getResultBody());
                    BaseApplication.updateScore();
                    callBack.run();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
