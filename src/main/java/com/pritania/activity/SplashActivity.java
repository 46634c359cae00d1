/*
 * Runs the launch sequence before MainActivity: a first-run disclaimer, an optional runtime
 * permission request, then a server call for ad settings that decides whether a splash ad is
 * shown. Control passes from initLayout to checkPermission or preInit, then request, init, and
 * showSplashAd with getPreloadConfig, and the routes end in toMainLayout, which starts
 * MainActivity and finishes this one. preInit also arms a 4-second fallback that opens the main
 * screen unless a splash ad has begun showing. Both preInit and init send a tourist login when no
 * user is logged in. Results pass between steps through the static AdConfig flags and the fields
 * below.
 */
package com.pritania.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.silas.advertisement.AdManage;
import com.silas.advertisement.cache.SpRetained;
import com.silas.advertisement.cache.SpTouFang;
import com.silas.advertisement.callback.impl.SplashAdCallBackImpls;
import com.silas.advertisement.config.AdConfig;
import com.silas.advertisement.utils.AppStoreHelper;
import com.silas.advertisement.utils.ChannelHelper;
import com.silas.advertisement.utils.MD5;
import com.silas.advertisement.utils.UuidHelper;
import com.silas.cache.active.SpActive;
import com.silas.cache.score.SpScore;
import com.silas.http.ClassCallBack;
import com.silas.http.Result2;
import com.silas.umeng.OaidHelper;
import com.pritania.BaseActivity;
import com.pritania.BaseApplication;
import com.pritania.R;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.cache.user.UserInfoEntity;
import com.pritania.config.ConfigManager;
import com.pritania.core.main.MainActivity;
import com.pritania.entity.LoginBean;
import com.pritania.entity.OpenAdBean;
import com.pritania.entity.PreloadConfigBean;
import com.pritania.http.HttpConfig;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.analysis.ActivationReportHelper;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splashContainer)
    FrameLayout mFlContainer;

    //所需的全部权限
    private static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Set on the first splash ad error, so showSplashAd retries exactly once before giving up to
     * the main screen.
     */
    private boolean splashLoadErrored = false;
    /**
     * Set when the splash ad appears; the delayed fallback in preInit reads it so that a visible
     * ad is not cut short.
     */
    private boolean splashAdShow = false;

    /**
     * Marks that the ad config request was already retried against the backup host; a failure
     * after that proceeds with ads enabled.
     */
    private boolean errorTry = false;

    /**
     * Filled asynchronously by getPreloadConfig. If that reply has not arrived by the time
     * toMainLayout runs, it stays null and no ads are preloaded.
     */
    private PreloadConfigBean mPreloadConfigBean;

    /**
     * Left empty so Back cannot leave the splash screen before the flow reaches the main screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLayout() {
        // On first run the disclaimer is shown, and SDK init and the permission check wait for its
        // callback. Later runs go to checkPermission or straight to preInit, depending on
        // SpPermission.
        if (!SpFirst.isKnow()) {
            DialogUtil.showDisclaimerDialog(getSupportFragmentManager(), () -> {
                // runOnUiThread runs initSDK on the main thread, immediately if the dialog
                // callback is already running there.
                runOnUiThread(() -> BaseApplication.initSDK());
                checkPermission();
            });
        } else {
            if (SpPermission.isShowPermission()) {
                checkPermission();
            } else {
                preInit();
            }
        }
    }

    private void preInit() {
        // The returned value is not used here; login calls getOaid again when it builds its
        // request.
        OaidHelper.getOaid(this);
        request();
        ActivationReportHelper.reportActivation(this);
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);
        if (!SpUser.checkLogin()) {
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(), "http://www.app-host.example/static/head/head.png", LoginPlatform.Tourist));
        }
        try {
            if (mFlContainer != null) {
                // Fallback after 4000 ms: if no splash ad has started and the activity is not
                // already finishing, the main screen opens anyway. The isFinishing check stops
                // toMainLayout from running a second time after another route has already called
                // it.
                mFlContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!splashAdShow && !isFinishing()) {
                            toMainLayout();
                        }
                    }
                }, 4000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermission() {
        // The system prompt is skipped when the permissions are already held, when AppStoreHelper
        // reports an app-store build, or for one specific channel name. Otherwise preInit runs
        // after the user answers, whether the permissions were granted or denied.
        if (AndPermission.hasPermissions(this, permissions) ||
                AppStoreHelper.isAppStore(this) || TextUtils.equals("bytedance", ChannelHelper.getChannel(this))) {
            preInit();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions -> {
                        preInit();
                    })
                    .onDenied(permissions -> {
                        preInit();
                    })
                    .start();
            // The show time is saved only when the prompt is actually requested, not on the skip
            // path above.
            SpPermission.saveShowPermissionTime();
        }
    }

    private void request() {
        // Request body: channel, sub-channel (only when non-empty), the ad app id, the version
        // code as a string, and a fixed version value of 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", ChannelPlug.getChannel(this));
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            map.put("childChannel", ChannelHelper.getSubChannel(this));
        }
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("version_code", String.valueOf(AppUtils.getVersionCode(this)));
        map.put("version", 2);

        MyHttpUtil.postObject("config/show_ad_new", map).execute(new ClassCallBack<Result2<OpenAdBean>>() {
            @Override
            public void onResponse(Result2<OpenAdBean> response, int id) {
                // The server config is applied only for code 1 with a non-null data object; any
                // other reply falls back to OPEN_AD = true. init runs in every branch.
                if (response != null && response.getCode() == 1) {
                    OpenAdBean bean = response.getData();
                    if (bean != null) {
                        AdConfig.OPEN_AD = bean.isOpen();

                        // sync decides when the SpTouFang values are overwritten. A value of 1
                        // always overwrites. A value of 3 overwrites when none are stored, no
                        // register time exists, or the user is on the first or second register
                        // day. Any other value writes only when nothing is stored yet, so sync 2
                        // with a stored config keeps the old values.
                        if (bean.getSync() == 1) {
                            saveTouFangConfig(bean);
                        } else if (bean.getSync() == 3) {
                            String time = SpRetained.getRegisterTime(SplashActivity.this);
                            if (!SpTouFang.haveConfig(SplashActivity.this) || TextUtils.isEmpty(time) ||
                                    SpRetained.isRegisterFirstDay(SplashActivity.this) ||
                                    SpRetained.isRegisterSecondDay(SplashActivity.this)) {
                                saveTouFangConfig(bean);
                            }
                        } else {
                            if (!SpTouFang.haveConfig(SplashActivity.this)) {
                                saveTouFangConfig(bean);
                            }
                        }
                        // Marks a config as stored after any successful reply, even when nothing
                        // was written above.
                        SpTouFang.saveHaveConfig(SplashActivity.this);

                        // Keep-alive follows the server value except in app-store builds, where it
                        // is forced off.
                        if (!AppStoreHelper.isAppStore(SplashActivity.this)) {
                            //审核版本不允许此事
                            AdConfig.KEEP_ALIVE = bean.isKeepAlive();
                        } else {
                            AdConfig.KEEP_ALIVE = false;
                        }
                    } else {
                        AdConfig.OPEN_AD = true;
                    }
                } else {
                    AdConfig.OPEN_AD = true;
                }
                init();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The first failure switches HttpConfig to the backup base URL and host and sends
                // the request again. A failure once errorTry is set enables ads and continues to
                // init.
                if (errorTry) {
                    AdConfig.OPEN_AD = true;
                    init();
                } else {
                    HttpConfig.BASE_URL = "http://miniapp.backup-host.example/miniapp/";
                    HttpConfig.HOST_PROMISUS = HttpConfig.HOST_EMERGENT_PROMISUS;
                    request();
                    errorTry = true;
                }
            }
        });
    }

    private void saveTouFangConfig(OpenAdBean bean) {
        SpTouFang.saveEcpm(this, bean.getCpm());
        SpTouFang.saveRandomCount(this, bean.getRandomCount());
        // The video count is stored only when it is 2 or more, so a value of 0 or 1 keeps the
        // previously saved count.
        if (bean.getVideoCount() >= 2) {
            SpTouFang.saveVideoCount(this, bean.getVideoCount());
        }
    }

    private void init() {
        // The register time is saved once, on the first run that reaches init; the first-day and
        // second-day checks in request measure from it.
        if (!SpRetained.isSaveRegisterTime(this)) {
            SpRetained.saveRegisterTime(this);
        }
        // Non-store builds always set OPEN_AD to true here, overriding the server value. So the
        // OPEN_AD check below can only skip the ad in app-store builds.
        if (!AppStoreHelper.isAppStore(this)) {
            //审核版本不允许此事
            AdConfig.OPEN_AD = true;
        }
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);
        if (!SpUser.checkLogin()) {
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(), "http://www.app-host.example/static/head/head_mini.png", LoginPlatform.Tourist));
        }

        if (!AdConfig.OPEN_AD) {
            toMainLayout();
            return;
        }
        // The preload config is fetched alongside the splash ad, and its result is used only if it
        // arrives before toMainLayout runs.
        getPreloadConfig();
        showSplashAd();
    }

    private void showSplashAd() {
        if (AdConfig.OPEN_AD && mFlContainer != null) {
            AdManage.getInstance().showSplashAd(this, mFlContainer, new SplashAdCallBackImpls() {
                @Override
                public void onError(String e) {
                    // The first error retries the ad once by calling showSplashAd again; a second
                    // error goes to the main screen.
                    if (splashLoadErrored) {
                        toMainLayout();
                    } else {
                        splashLoadErrored = true;
                        showSplashAd();
                    }
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    splashAdShow = true;
                }

                @Override
                public void onAdDismissed() {
                    toMainLayout();
                }
            });
        } else {
            toMainLayout();
        }
    }

    private void toMainLayout() {
        // MainActivity is started before finish, and preloadAds is then called with this finishing
        // activity as the context.
        startActivity(new Intent(this, MainActivity.class));
        if (mFlContainer != null) {
            mFlContainer.removeAllViews();
        }
        finish();
        if (mPreloadConfigBean != null) {
            AdManage.getInstance().preloadAds(this, mPreloadConfigBean.getReward(), mPreloadConfigBean.getFlow(),
                    mPreloadConfigBean.getParallelNum(), mPreloadConfigBean.getInterval());
        }
    }

    private void login(ThreePlatformUserInfoEntity loginEntity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("wxId", loginEntity.getId());
        map.put("name", loginEntity.getName());
        map.put("imgUrl", loginEntity.getIconUrl());
        // Type codes are 2, 1 and 3 for the three platforms; any other platform sends no type.
        if (loginEntity.getLoginPlatform() == LoginPlatform.QQ) {
            map.put("type", "2");
        } else if (loginEntity.getLoginPlatform() == LoginPlatform.Wechat) {
            map.put("type", "1");
        } else if (loginEntity.getLoginPlatform() == LoginPlatform.Tourist) {
            map.put("type", "3");
        }

        map.put("channel", ChannelHelper.getChannel(this));
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            map.put("childChannel", ChannelHelper.getSubChannel(this));
        }

        try {
            // Each device identifier is added only when it is readable and non-empty. Exceptions
            // are caught separately, so one unavailable identifier does not stop the login. The
            // IMEI is sent as an MD5 hash, while oaid and androidId are sent as they are.
            String imei = UuidHelper.getIMIEStatus(this);
            if (!TextUtils.isEmpty(imei)) {
                map.put("imei", MD5.getMd5(imei));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String oaid = OaidHelper.getOaid(this);
            if (!TextUtils.isEmpty(oaid)) {
                map.put("oaid", oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String androidId = UuidHelper.getAndroidId(this);
            if (!TextUtils.isEmpty(androidId)) {
                map.put("androidId", androidId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyHttpUtil.post("app/appLogin", map).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                // On result code 1 with a body, this saves the profile, token, score and activity,
                // and tells the application to refresh score and activity. The icon URL and
                // platform come from the request entity, not from the reply.
                if (response != null && response.getResultCode() == 1) {
                    if (response.getResultBody() != null) {
                        SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUid(),
                                response.getResultBody().getRegTime(), response.getResultBody().getName(),
                                response.getResultBody().getTelephone(), loginEntity.getIconUrl(),
                                loginEntity.getLoginPlatform()));
                        SpToken.saveToken(response.getResultBody().getToken());
                        SpScore.saveScore(response.getResultBody().getIntegral());
                        BaseApplication.updateScore();
                        SpActive.saveActive(response.getResultBody().getActivity());
                        BaseApplication.updateActive();
                    }
                }
            }

            // Errors are ignored, so the user stays logged out until the next launch repeats the
            // check.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void getPreloadConfig() {
        String url = "config/get_preload_config?pkg=" + getPackageName() + "&channel=" + ChannelHelper.getChannel(this);
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            url += "&childChannel=" + ChannelHelper.getSubChannel(this);
        }
        MyHttpUtil.get(url).execute(new ClassCallBack<Result2<PreloadConfigBean>>() {
            @Override
            public void onResponse(Result2<PreloadConfigBean> response, int id) {
                // Only code 1 with data replaces mPreloadConfigBean; on an error it stays null,
                // and toMainLayout skips preloading.
                if (response != null && response.getCode() == 1) {
                    if (response.getData() != null) {
                        mPreloadConfigBean = response.getData();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
