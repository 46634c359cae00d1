/*
 * Robolectric tests of logging in through LoginViewModel inside a started MainActivity. The login
 * helper clears isLogin, calls the Kotlin login function and waits until a result or a new toast
 * appears; each test then checks the score, the toast text or the login state. The server field
 * and the await helper are inherited from AppTest.
 */
package com.pritania.core.login;

import androidx.lifecycle.ViewModelProvider;

import com.pritania.AppTest;
import com.pritania.core.main.MainActivity;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.silas.cache.score.SpScore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LoginViewModelTest extends AppTest {

    private final MainActivity host = Robolectric.setupActivity(MainActivity.class);
    private final LoginViewModel model = new ViewModelProvider(host).get(LoginViewModel.class);

    private void login(String id, LoginPlatform platform) throws InterruptedException {
        // A refused login may show only a toast and leave isLogin null, so the wait also ends on a
        // new toast. Counting toasts first stops an earlier toast from ending the wait.
        int toasts = ShadowToast.shownToastCount();
        model.isLogin().setValue(null);
        LoginViewModelLoginKt.login(model, new ThreePlatformUserInfoEntity(id, "name", "icon", platform), host);
        await(() -> model.isLogin().getValue() != null || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void touristScoreCarriesOverOnceThenServerScoreIsKept() throws Exception {
        login("device", LoginPlatform.Tourist);
        SpScore.saveScore(120.0);
        // The first Wechat login is expected to send the saved 120 tourist points to
        // score/addScore.
        login("wx", LoginPlatform.Wechat);
        await(() -> server.requests.contains("score/addScore"));
        SpScore.saveScore(5.0);
        // The repeat login must not add the points again, and the local 5 must be replaced by the
        // server's 120.
        login("wx", LoginPlatform.Wechat);
        assertEquals(120.0, SpScore.getScore(), 0);
    }

    @Test
    public void refusalShowsServerMessageAndNetworkErrorFails() throws Exception {
        // A null platform expects the server's missing-parameter refusal to be shown as a toast.
        login("device", null);
        assertEquals("缺少登录参数", ShadowToast.getTextOfLatestToast());
        // Port 1 on loopback refuses connections, so this login should fail with false and the
        // generic retry toast.
        HttpConfig.BASE_URL = "http://127.0.0.1:1/";
        login("device", LoginPlatform.QQ);
        assertEquals(false, model.isLogin().getValue());
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
