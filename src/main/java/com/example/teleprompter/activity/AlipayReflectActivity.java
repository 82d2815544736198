/*
 * Collects an Alipay account, a real name and a phone number for a withdrawal of the amount passed
 * in the "money" extra. viewClick checks the three fields in turn and stops at the first empty
 * one. commit then posts them as JSON to AppUrl.ReduceTotal, together with the stored nickName,
 * accountId and token. On a code-200 reply, it returns the same amount to the caller under result
 * code 200 and closes the screen.
 */
package com.example.teleprompter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.LoginBean;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class AlipayReflectActivity extends BaseActivity {


    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The amount to withdraw, filled from the intent in initData; it is -1 if the caller passed no
     * "money" extra.
     */
    double money = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_alipay_reflect;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    protected void initData() {
        money = getIntent().getDoubleExtra("money", -1);
        title.setText("支付宝提现");
        Log.e("fhxx", money + "");
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_back, R.id.tv_commit})
    public void viewClick(View view) {
        // The back button and the submit button share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.include_back:
                FinishActivity();
                break;
            case R.id.tv_commit:
                // Only an exactly empty string is rejected, so input made only of spaces passes.
                // Because each check returns, only one prompt appears per tap, in the order
                // account, name, phone.
                String account = etAccount.getText().toString();
                if (account.equals("")) {
                    ToastShort("请输入支付宝账号");
                    return;
                }
                String name = etName.getText().toString();
                if (name.equals("")) {
                    ToastShort("请输入姓名");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (phone.equals("")) {
                    ToastShort("请输入手机号");
                    return;
                }
                commit(account, name, phone);
                break;
        }
    }

    private void commit(String account, String name, String phone) {

        // The map mixes stored profile values with the form input. "amt" carries the double amount
        // as is, and "type" is always 1 for this Alipay path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickName", mmkv.decodeString("nickName"));
        params.put("accountId", mmkv.decodeString("accountId"));
        params.put("amt", money);
        params.put("type", 1);
        params.put("phone", phone);
        params.put("zfbId", account);
        params.put("realName", name);
        // The map is wrapped in an org.json JSONObject only to serialise it; upJson sends that
        // string as the request body.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest postRequest = EasyHttp.post(AppUrl.ReduceTotal);
        postRequest.headers("Authorization", mmkv.decodeString("token"));
        postRequest.upJson(jsonObject.toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("提交失败");
            }

            @Override
            public void onSuccess(String s) {
                // The reply is parsed with LoginBean because only its code and msg are read here.
                LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                if (loginBean.getCode() == 200) {
                    ToastShort("提交成功，请耐心等待审核。");
                    Intent intent = new Intent();
                    intent.putExtra("money", money);
                    // Result code 200 and the amount under the same "money" key are returned to
                    // whichever activity started this one for a result. finish() then closes the
                    // form, so it cannot be submitted twice from the same screen.
                    setResult(200, intent);
                    finish();
                } else {
                    // On a non-200 code, the server's own message is shown and the form stays open
                    // for another try.
                    ToastShort(loginBean.getMsg());
                }
            }
        });
    }
}
