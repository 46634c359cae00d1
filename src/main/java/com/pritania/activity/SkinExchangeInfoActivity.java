/*
 * Order form for a skin exchange. It shows the order details from intent extras and checks the
 * account, the contact and the agreement box. It then posts the form, the session token and the
 * order number to skin/exchange. A reply with resultCode 1 shows a success toast and closes the
 * screen; any other outcome shows a message and leaves the form open for another try.
 */
package com.pritania.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.token.SpToken;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.silas.http.ClassCallBack;
import com.silas.toast.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;

/** The host opens it with the order in the String extras game, goodsName, amount, orderNum and olderPrice. */
public class SkinExchangeInfoActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView mTvTitleName;
    TextView tvExchangeInfoGame;
    RelativeLayout rlInfoPhonePlatform;
    TextView tvGoodsName;
    ImageView ivIcon;
    TextView tvAmount;
    TextView tvOrderNum;
    CheckBox cbAgree;
    TextView tvConfirm;
    RadioGroup rgPhonePlatform;
    RadioButton rbPhonePlatformIOS;
    RadioButton rbPhonePlatformAndroid;
    RadioGroup rgPhoneLoginType;
    RadioButton rbPhoneLoginTypeQQ;
    RadioButton rbPhoneLoginTypeWeixin;
    EditText etAccount;
    EditText etContact;
    TextView tvExchangeInfoUserAreaTitle;
    EditText etArea;
    EditText etRemark;
    TextView tvOlderPrice;
    FrameLayout mFlAd;

    @Override
    protected int getLayout() {
        return R.layout.activity_skin_exchange_info;
    }

    /**
     * Each label is a string resource formatted with its matching extra; the orderNum shown here
     * is the same extra that submit sends.
     */
    @Override
    protected void initLayout() {
        Intent intent = getIntent();
        mTvTitleName.setText(R.string.skin_exchange_title);
        tvExchangeInfoGame.setText(getString(R.string.exchange_game, intent.getStringExtra("game")));
        tvGoodsName.setText(getString(R.string.exchange_goods, intent.getStringExtra("goodsName")));
        tvAmount.setText(getString(R.string.exchange_amount, intent.getStringExtra("amount")));
        tvOrderNum.setText(getString(R.string.exchange_order, intent.getStringExtra("orderNum")));
        tvOlderPrice.setText(getString(R.string.exchange_price, intent.getStringExtra("olderPrice")));
    }

    /**
     * Dispatches by view id: the rule link opens an information dialog, confirm runs submit, and
     * any other id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_exchange_rule) {
            new AlertDialog.Builder(this).setTitle(R.string.exchange_rule_link).setMessage(R.string.exchange_rule)
                    .setPositiveButton(android.R.string.ok, null).show();
        } else if (view.getId() == R.id.tv_exchange_info_confirm) {
            submit();
        }
    }

    /**
     * Checks run in a fixed order: account, then contact, then agreement. The first failure shows
     * its hint and returns before any request is built. An empty form therefore reports only the
     * account hint, and a filled form without the agreement box reports only the agreement hint.
     */
    private void submit() {
        String account = etAccount.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(getString(R.string.hint_account));
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show(getString(R.string.hint_contact));
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.show(getString(R.string.toast_agree));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SpToken.getToken());
        map.put("orderNum", getIntent().getStringExtra("orderNum"));
        map.put("account", account);
        map.put("contact", contact);
        // Area and remark are optional and are sent as empty strings when left blank.
        map.put("area", etArea.getText().toString().trim());
        map.put("remark", etRemark.getText().toString().trim());
        // Platform is "iOS" only when that button is checked; any other state, including none
        // checked, sends "Android". In the same way, loginType is "WeChat" only when the WeChat
        // button is checked and "QQ" otherwise.
        map.put("platform", rbPhonePlatformIOS.isChecked() ? "iOS" : "Android");
        map.put("loginType", rbPhoneLoginTypeWeixin.isChecked() ? "WeChat" : "QQ");
        MyHttpUtil.post("skin/exchange", map).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onResponse(Result<Object> response, int id) {
                // ClassCallBack delivers this on the main thread, so toasts and finish run there.
                // A null response, which an empty reply body produces, falls through to the
                // generic failure toast.
                if (response != null && response.getResultCode() == 1) {
                    ToastUtil.show(getString(R.string.exchange_success));
                    finish();
                } else if (response != null && !TextUtils.isEmpty(response.getResultMsg())) {
                    // Shows the server's own message when it sent one.
                    ToastUtil.show(response.getResultMsg());
                } else {
                    ToastUtil.show(getString(R.string.exchange_failed));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures, non-2xx status codes and parse errors all end up here.
                ToastUtil.show(getString(R.string.exchange_failed));
            }
        });
    }
}
