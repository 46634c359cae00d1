/*
 * Runs the splash screen end to end against the local server. It covers the disclaimer on first
 * start, then tourist sign-in, the activation report, ad config, preloading and the move to the
 * main screen. It also covers falling back to the backup host when the network fails, and opening
 * the main screen only once when every reply is empty.
 */
package com.pritania.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pritania.AppTest;
import com.pritania.BaseApplication;
import com.pritania.R;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.user.SpUser;
import com.pritania.core.main.MainActivity;
import com.pritania.http.HttpConfig;
import com.pritania.util.analysis.ActivationReportHelper;
import com.silas.advertisement.AdManage;
import com.silas.advertisement.cache.SpRetained;
import com.silas.advertisement.config.AdConfig;
import com.silas.cache.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /**
     * Marks the disclaimer as accepted and the permission prompt as just shown, so neither dialog
     * appears.
     */
    private SplashActivity start() {
        SpFirst.saveKnow();
        SpPermission.saveShowPermissionTime();
        return Robolectric.setupActivity(SplashActivity.class);
    }

    @Test
    public void disclaimerAtFirstStartThenPermissionsOnlyWhenDue() throws Exception {
        // Preferences start empty here, so the disclaimer shows, and its positive button means
        // agree.
        Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After agreeing, a permission time has been recorded, so the prompt is not due.
        assertFalse(SpPermission.isShowPermission());
        FrameLayout container = Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.splashContainer);
        // A second launch opens no new dialog, because the latest dialog is still the disclaimer.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        await(() -> container.getChildCount() == 1);
    }

    @Test
    public void startSignsInTouristShowsAdThenMain() throws Exception {
        // Starts the SDK before launch, as BaseApplication does when the disclaimer flag is
        // already set at startup.
        BaseApplication.initSDK();
        SplashActivity splash = start();
        FrameLayout container = splash.findViewById(R.id.splashContainer);
        // Waits for the ad view in the container, a stored user, exactly one activation and a
        // request for the preload config.
        await(() -> container.getChildCount() == 1 && SpUser.checkLogin() && server.activations.size() == 1
                && server.requests.contains("config/get_preload_config"));
        assertTrue(AdConfig.OPEN_AD && AdConfig.KEEP_ALIVE);
        // The ecpm value is read with getInt, matching how SpTouFang stores it.
        assertEquals(30, SpUtil.get().getInt("toufang_ecpm", 0));
        assertTrue(SpRetained.isRegisterFirstDay(splash));
        // The main screen must not start while the splash is still showing.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Advancing 3 s of looper time is what starts MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(new int[]{2, 1, 2, 30}, AdManage.getInstance().preloaded);
        // The main screen shows the name stored by the tourist sign-in.
        TextView name = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.tv_name);
        assertEquals(SpUser.getUserInfo().getName(), name.getText().toString());
    }

    @Test
    public void networkErrorTriesBackupHostThenAdErrorsOpenMain() throws Exception {
        // Port 1 on loopback refuses connections, so every request fails.
        HttpConfig.BASE_URL = "http://127.0.0.1:1/";
        SplashActivity splash = start();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The test expects BASE_URL to switch to the backup host and ads to stay on.
        assertTrue(HttpConfig.BASE_URL.contains("backup-host") && AdConfig.OPEN_AD);
    }

    @Test
    public void emptyAnswersOpenMainOnlyOnce() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A length of -1 sends a 200 status with no body, which ClassCallBack turns into null
        // replies.
        empty.createContext("/", exchange -> exchange.sendResponseHeaders(200, -1));
        empty.start();
        HttpConfig.BASE_URL = "http://127.0.0.1:" + empty.getAddress().getPort() + "/";
        SplashActivity splash = start();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        // Another 4 s of looper time must not start a second activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        empty.stop(0);
    }

    @Test
    public void activationIsReportedOnce() throws Exception {
        ActivationReportHelper.reportActivation(RuntimeEnvironment.getApplication());
        await(() -> server.activations.size() == 1);
        // The flag is set now, so this call returns without a request.
        ActivationReportHelper.reportActivation(RuntimeEnvironment.getApplication());
        Thread.sleep(300);
        // The server counts only the first report.
        assertEquals(1, server.requests.size());
    }
}
