/*
 * Extension on LoginViewModel that sends a third-party or tourist login to the server and stores
 * what comes back. It builds a form map from the platform user entity, channel values and optional
 * device identifiers, shows a loading dialog, then posts the map to "app/appLogin". The callback
 * cancels the dialog. On success it saves user info and token, then either inherits the tourist
 * score or overwrites the local score and active values, and finally posts LoginStatusEvent. Every
 * path sets isLogin, to true only on success, and each failure path also shows a toast.
 */
package com.pritania.core.login

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.silas.advertisement.utils.ChannelHelper
import com.silas.advertisement.utils.MD5
import com.silas.advertisement.utils.UuidHelper
import com.silas.cache.active.SpActive
import com.silas.cache.score.SpScore
import com.silas.http.ClassCallBack
import com.silas.toast.ToastUtil
import com.silas.umeng.OaidHelper
import com.pritania.BaseApplication
import com.pritania.cache.token.SpToken
import com.pritania.cache.user.SpUser
import com.pritania.cache.user.UserInfoEntity
import com.pritania.config.ConfigManager
import com.pritania.dialog.LoadingDialog
import com.pritania.entity.LoginBean
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.http.MyHttpUtil
import com.pritania.http.Result
import com.pritania.model.ScoreModel
import com.pritania.plugs.login.LoginPlatform
import com.pritania.plugs.login.ThreePlatformUserInfoEntity

import kotlinx.coroutines.launch

import okhttp3.Call

import java.util.HashMap

fun LoginViewModel.login(entity: ThreePlatformUserInfoEntity, context: Context) {
    viewModelScope.launch {
        // The dialog is created outside the try so that the outer catch can still cancel it.
        val openIdInitLoadingDialog = LoadingDialog(context)
        //平台执行登录操作
        try {
            val params: MutableMap<String, String> = HashMap()
            params["appId"] = ConfigManager.getInstance().AD_ID
            params["wxId"] = entity.id
            params["name"] = entity.name
            params["imgUrl"] = entity.iconUrl
            // If loginPlatform matches none of the three branches, the "type" key is left out of
            // params entirely.
            if (entity.loginPlatform == LoginPlatform.QQ) {//'登录类型 1微信 2QQ 3游客',
                params["type"] = "2"
            } else if (entity.loginPlatform == LoginPlatform.Wechat) {
                params["type"] = "1"
            } else if (entity.loginPlatform == LoginPlatform.Tourist) {//'登录类型 1微信 2QQ 3游客',
                params["type"] = "3"
            }
            params["channel"] = ChannelHelper.getChannel(context)
            // childChannel is sent only when the sub channel is non-empty; getSubChannel is called
            // twice, once to test and once to store.
            if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context)))
                params["childChannel"] = ChannelHelper.getSubChannel(context)
            // The dialog is shown before the identifier lookups, so an exception escaping from
            // them reaches the outer catch, which cancels it.
            openIdInitLoadingDialog.show()
            //获取IMEI码
            try {
                val imei = UuidHelper.getIMIEStatus(context)
                if (!TextUtils.isEmpty(imei)) {
                    // The imei value goes through MD5.getMd5 before sending, while oaid and
                    // androidId below are sent unchanged.
                    params["imei"] = MD5.getMd5(imei)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val oaid: String = OaidHelper.getOaid(context)
                if (!TextUtils.isEmpty(oaid)) {
                    params["oaid"] = oaid
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val androidId = UuidHelper.getAndroidId(context)
                if (!androidId.isNullOrEmpty()) {
                    params["androidId"] = androidId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MyHttpUtil.post("app/appLogin", params)
                .execute(object : ClassCallBack<Result<LoginBean?>?>() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        openIdInitLoadingDialog.cancel()
                        ToastUtil.show("登录失败，请重试")
                        isLogin.value = false
                    }

                    override fun onResponse(response: Result<LoginBean?>?, id: Int) {
                        openIdInitLoadingDialog.cancel()
                        // This is read before saveUserInfo overwrites the stored platform; read
                        // afterwards, it would reflect the new login instead of the previous
                        // tourist state.
                        val wasTourist: Boolean =
                            SpUser.getUserInfo().loginPlatform == LoginPlatform.Tourist
                        // Success needs resultCode 1 and a non-null body; a null body with code 1
                        // falls through to the message or generic toast.
                        if (response != null && response.resultCode == 1 && response.resultBody != null) {//1成功
                            // 保存用户信息
                            SpUser.saveUserInfo(
                                UserInfoEntity(
                                    response.resultBody!!.uid,
                                    response.resultBody!!.regTime,
                                    response.resultBody!!.name,
                                    response.resultBody!!.telephone,
                                    entity.iconUrl, entity.loginPlatform
                                )
                            )
                            SpToken.saveToken(response.resultBody!!.token)
                            val integral = response.resultBody!!.integral
                            val score = SpScore.getScore()

                            //从游客切换到三方登录
                            if (wasTourist && integral == 0.0 && score != 0.0) {
                                ScoreModel().addScore(
                                    context,
                                    ScoreModel.ID_ADD_SCORE_INHERIT,
                                    score.toString(),
                                    ScoreModel.TYPE_SCORE_INHERIT
                                ) {
                                }
                            } else {
                                SpScore.saveScore(response.resultBody!!.integral)
                                BaseApplication.updateScore()
                                SpActive.saveActive(response.resultBody!!.activity)
                                BaseApplication.updateActive()
                            }

                            // Posted only after user, token and score are stored, so listeners
                            // read the new state.
                            EventBusHelper.post(LoginStatusEvent())

                            isLogin.value = true

                        } else if (response != null && !TextUtils.isEmpty(response.resultMsg)) {
                            ToastUtil.show(response.resultMsg)
                            isLogin.value = false
                        } else {
                            ToastUtil.show("登录失败，请重试")
                            isLogin.value = false
                        }
                    }

                })
        } catch (e: Exception) {
            // Covers exceptions thrown while building params, showing the dialog or issuing the
            // request.
            openIdInitLoadingDialog.cancel()
            isLogin.value = false
            ToastUtil.show("登录失败，请重试")
        }
    }
}
