/*
 * Tests the exchange form against the local server: a complete form is stored under its order
 * number, and an incomplete one sends nothing.
 */
package com.pritania.activity;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.pritania.AppTest;
import com.pritania.R;
import com.pritania.core.login.LoginViewModel;
import com.pritania.core.login.LoginViewModelLoginKt;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SkinExchangeInfoActivityTest extends AppTest {

    /**
     * Built while the test is constructed, before startServer runs. This still works because
     * requests read BASE_URL only when submit builds them. Only the orderNum and goodsName extras
     * are set.
     */
    private final SkinExchangeInfoActivity activity = Robolectric.buildActivity(SkinExchangeInfoActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), SkinExchangeInfoActivity.class)
                    .putExtra("orderNum", "A1").putExtra("goodsName", "星元皮肤")).setup().get();

    private void fill() {
        activity.etAccount.setText("player1");
        activity.etContact.setText("13800000000");
    }

    @Test
    public void filledFormIsStoredForTheOrder() throws Exception {
        assertEquals("商品：星元皮肤", activity.tvGoodsName.getText().toString());
        LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
        // Signs in as a tourist and waits for isLogin to get a value before filling and submitting
        // the form.
        LoginViewModelLoginKt.login(model, new ThreePlatformUserInfoEntity("device", "name", "icon", LoginPlatform.Tourist), activity);
        await(() -> model.isLogin().getValue() != null);
        fill();
        activity.rbPhonePlatformIOS.setChecked(true);
        activity.cbAgree.setChecked(true);
        activity.tvConfirm.performClick();
        // finish is called only for resultCode 1, so isFinishing shows the server accepted the
        // exchange.
        await(activity::isFinishing);
        assertEquals("player1", server.exchanges.get("A1").get("account"));
        assertEquals("iOS", server.exchanges.get("A1").get("platform"));
    }

    @Test
    public void missingAccountOrAgreementSendsNothing() throws Exception {
        // Empty form: the account check fires first.
        activity.tvConfirm.performClick();
        assertEquals(activity.getString(R.string.hint_account), ShadowToast.getTextOfLatestToast());
        fill();
        shadowOf(getMainLooper()).idle();
        // With the account and contact filled but the agreement box unchecked, only the agreement
        // toast appears.
        activity.tvConfirm.performClick();
        assertEquals(activity.getString(R.string.toast_agree), ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to reach the server before asserting that none arrived.
        Thread.sleep(300);
        assertTrue(server.requests.isEmpty());
    }
}
