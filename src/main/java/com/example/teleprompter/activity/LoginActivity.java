/*
 * Signs the user in either by phone number plus SMS verification code or through WeChat
 * authorization, stores the resulting session values in MMKV and then opens the main screen. The
 * phone path runs from the send button (countdown plus sendMessage) to the login button, which
 * calls checkCode; that either stores the token directly or, when the server marks the account for
 * binding, calls BindPhone first. The WeChat path starts in wake and resumes in onResume, which
 * reads a JSON result kept under the "wechat" key and either logs in at once or keeps it in
 * codeSaveBean so that checkCode sends the WeChat profile along. Every successful path ends in
 * getPersonMsg, which needs the token already stored, caches profile fields and finishes this
 * screen.
 */
package com.example.teleprompter.activity;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.base.BaseApplication;
import com.example.teleprompter.bean.CheckCodeBean;
import com.example.teleprompter.bean.CodeSaveBean;
import com.example.teleprompter.bean.LoginBean;
import com.example.teleprompter.bean.PersonMsgBean;
import com.example.teleprompter.dialog.AgreementDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.image_sel)
    ImageView imageSel;
    /**
     * Consent checkbox state; both the code login and the WeChat login refuse to start while it is
     * false.
     */
    private boolean ifSel = false;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;
    @BindView(R.id.tv_ysxy)
    TextView tv_ysxy;
    /**
     * Built in initData, started by the send button, cancelled in onDestroy and when the code
     * request fails.
     */
    CountDownTimer timer;
    TextView tv_agree;
    /**
     * WeChat result parsed in onResume; null means no WeChat login has happened, and checkCode and
     * its response handler branch on it.
     */
    private CodeSaveBean codeSaveBean;


    /**
     * activity加载
     *
     * @return
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Both token and accountId must be present to treat the user as already signed in; the
        // early return skips the status bar setup and the agreement dialog for a screen that is
        // closing.
        if (mmkv.decodeString("token") != null && mmkv.decodeString("accountId") != null) {
            aRouter.build("/app/mainActivity")
                    .navigation(this);
            finish();
            return;
        }
        //初始化沉浸式
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)//导航栏图标是深色
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .init();

        // Shown each time the screen opens without a stored session; its agree button also ticks
        // the consent checkbox, so accepting there counts as agreement for login.
        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.show();
        tv_agree = agreementDialog.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(v -> {
            agreementDialog.dismiss();
            imageSel.setImageResource(R.mipmap.icon_check_sel);
            ifSel = true;
        });



    }

    /**
     * Raw JSON text read from the "wechat" key; an empty string is treated as no result.
     */
    String s = "";

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag means the WeChat account still needs a phone number, so codeSaveBean is kept
        // for checkCode; otherwise the token and accountId from the result are stored and the
        // profile fetch finishes the login.
        if (mmkv.decodeString("wechat") != null) {
            s = mmkv.decodeString("wechat");
            if (!s.equals("")) {
                codeSaveBean = JSON.parseObject(s, CodeSaveBean.class);
                if (codeSaveBean.getCode() == 200) {
                    if (codeSaveBean.getData().isFlag()) {
                        ToastShort("微信登陆成功，请绑定手机号");
                    } else {
                        mmkv.encode("token", codeSaveBean.getData().getToken());
                        mmkv.encode("accountId", codeSaveBean.getData().getAccountId());
                        getPersonMsg();
                    }

                }
            }
        }

    }

    /**
     * activity数据加载
     */
    @Override
    protected void initData() {
        // Runs 60 000 ms with a tick every 1000 ms, so with 42 000 ms left the button reads "42s";
        // each tick keeps the button disabled and onFinish re-enables it with the resend label.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_send.setText(millisUntilFinished / 1000 + "s");
                tv_send.setClickable(false);
                tv_send.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tv_send.setText("重新发送");
                tv_send.setClickable(true);
                tv_send.setEnabled(true);
            }
        };

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the send button after the activity is gone.
        timer.cancel();
    }

    /**
     * 控件监听
     */
    @Override
    protected void initListen() {

    }

    /**
     * One handler serves all six clickable views, dispatched on the view id.
     */
    @OnClick({R.id.tv_login, R.id.image_sel, R.id.tv_yhxy, R.id.tv_ysxy, R.id.ll_wechat, R.id.tv_send})
    public void viewClick(View mView) {
        switch (mView.getId()) {
            case R.id.tv_send:
                String phone = etPhone.getText().toString();
                if (phone.equals("")) {
                    ToastShort("请输入手机号");
                    return;
                }
                // The countdown starts before the request so the button locks at once; sendMessage
                // undoes this if the request fails.
                timer.start();
                sendMessage(phone);
                break;
            case R.id.image_sel:
                // Toggles the consent flag and swaps the checkbox icon to match.
                if (ifSel) {
                    imageSel.setImageResource(R.mipmap.icon_check_unsel);
                    ifSel = false;
                } else {
                    imageSel.setImageResource(R.mipmap.icon_check_sel);
                    ifSel = true;
                }
                break;
            case R.id.tv_yhxy:
                // The two agreement links open the same screen and differ only in the
                // agreementType value passed, 0 here and 4 below.
                aRouter.build("/app/agreementActivity")
                        .withInt("agreementType", 0)
                        .navigation(this);
                break;
            case R.id.tv_ysxy:
                aRouter.build("/app/agreementActivity")
                        .withInt("agreementType", 4)
                        .navigation(this);
                break;
            // Checks run in order: phone, code, consent; the first failure shows a toast and stops
            // without any request.
            case R.id.tv_login:
                if (etPhone.getText().toString().equals("")) {
                    ToastShort("请输入手机号");
                    return;
                }
                if (etCode.getText().toString().equals("")) {
                    ToastShort("请输入验证码");
                    return;
                }
                if (!ifSel) {
                    ToastShort("请先勾选协议");
                    return;
                }
                checkCode(etPhone.getText().toString(), etCode.getText().toString());

                break;
            case R.id.ll_wechat:
                // WeChat login needs only consent, since the phone number is collected afterwards
                // if the account must be bound.
                if (!ifSel) {
                    ToastShort("请先勾选协议");
                    return;
                }
                wake();
                break;
        }
    }

    /**
     * 唤醒微信
     */
    public void wake() {
        // Asks the WeChat SDK for authorization with user-info scope; the result does not come
        // back to this method, and onResume picks it up from MMKV.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        BaseApplication.api.sendReq(req);
    }

    /**
     * 登陆
     *
     * @param phone
     * @param password
     */
    private void login(String phone, String password) {
        // Clears every stored MMKV value before validating, then posts phone and password as JSON;
        // on code 200 the response data is stored as the token together with the phone, otherwise
        // the server message is shown.
        mmkv.clear();
        if (phone.equals("")) {
            ToastShort("请输入手机号");
            return;
        }

        if (password.equals("")) {
            ToastShort("请输入密码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);

        JSONObject jsonObject = new JSONObject(params);

        EasyHttp.post(AppUrl.Login)
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e("fhxx", "error====>" + e.getMessage());
                        ToastShort("登录失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        if (loginBean.getCode() == 200) {
                            mmkv.encode("token", loginBean.getData());
                            mmkv.encode("phone", phone);
                        } else {
                            ToastShort("登录失败:" + loginBean.getMsg());
                        }
                        Log.e("fhxx", "success====>" + loginBean.getCode());

                    }
                });
    }

    /**
     * 获取个人信息
     */
    private void getPersonMsg() {
        // Sends the stored token as the Authorization header, so callers must encode the token
        // before calling this.
        EasyHttp.get(AppUrl.PersonMsg)
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("登录失败");
                    }

                    @Override
                    public void onSuccess(String s) {

                        PersonMsgBean personMsgBean = JSON.parseObject(s, PersonMsgBean.class);
                        // On code 200 the icon is cached only when non-null, the id and nickname
                        // always, then the main screen opens and this one finishes; any other code
                        // leaves the user here with no message.
                        if (personMsgBean.getCode() == 200) {
                            if (personMsgBean.getData().getIcon() != null) {
                                String icon = personMsgBean.getData().getIcon();
                                mmkv.encode("headerIcon", icon);
                            }
                            mmkv.encode("id",personMsgBean.getData().getId());
                            mmkv.encode("nickName", personMsgBean.getData().getNickname());
                            ToastShort("登陆成功");
                            aRouter.build("/app/mainActivity")
                                    .navigation(LoginActivity.this);
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void sendMessage(String phone) {
        // The phone number is appended straight to the request path with no body.
        EasyHttp.post(AppUrl.SendMessage + phone)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("发送失败");
                        // cancel alone does not run onFinish, so it is called directly to restore
                        // the send button and its resend label right away.
                        timer.cancel();
                        timer.onFinish();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx", s);
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        if (loginBean.getCode() == 200) {
                            ToastShort("发送成功");
                        } else {
                            // On a non-200 code the server message is shown but the countdown
                            // keeps running.
                            ToastShort(loginBean.getMsg());
                        }
                    }
                });


    }

    /**
     * 校验验证码
     *
     * @param phone
     * @param code
     */
    private void checkCode(String phone, String code) {
        // Phone and code go in the path, while the JSON body carries the account fields.
        PostRequest post = EasyHttp.post(AppUrl.checkCode + phone + "/" + code);
        HashMap<String, Object> params = new HashMap<>();


        // Only a WeChat result flagged for binding fills in the WeChat id, union id, nickname,
        // icon and gender; startStatus 1 and appCate 0 are the same in both branches.
        if (codeSaveBean != null && codeSaveBean.getData().isFlag()) {
            params.put("wxOpenId", codeSaveBean.getData().getWxOpenId());
            params.put("wxUnionId", codeSaveBean.getData().getWxUnionId());
            params.put("id", null);
            params.put("phone", phone);
            params.put("password", null);
            params.put("nickname", codeSaveBean.getData().getNickName());
            params.put("createTime", null);
            params.put("startStatus", 1);
            params.put("icon", codeSaveBean.getData().getIcon());
            params.put("realStatus", null);
            params.put("idCard", null);
            params.put("gender", codeSaveBean.getData().getGender());
            params.put("realName", null);
            params.put("appCate", 0);
            params.put("deviceToken", null);
        } else {
            params.put("wxOpenId", null);
            params.put("wxUnionId", null);
            params.put("id", null);
            params.put("phone", phone);
            params.put("password", null);
            params.put("nickname", null);
            params.put("createTime", null);
            params.put("startStatus", 1);
            params.put("icon", null);
            params.put("realStatus", null);
            params.put("idCard", null);
            params.put("gender", null);
            params.put("realName", null);
            params.put("appCate", 0);
            params.put("deviceToken", null);

        }

        JSONObject jsonObject = new JSONObject(params);
        post.upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("登录失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx", "checkCode-->response received");
                        CheckCodeBean checkCodeBean = JSON.parseObject(s, CheckCodeBean.class);

                        if (checkCodeBean.getCode() == 200) {
                            // isStyle true means the phone must be bound first, so BindPhone is
                            // called instead of storing a session here.
                            if (checkCodeBean.getData().isStyle()) {

                                if (codeSaveBean != null) {

                                    String wxOpenID = codeSaveBean.getData().getWxOpenId();
                                    String wxUnionId = codeSaveBean.getData().getWxUnionId();
                                    String picture =  "";
                                    String name =   "";
                                    int sex = codeSaveBean.getData().getGender();

                                    // Null icon or nickname becomes an empty string before
                                    // binding.
                                    if (codeSaveBean.getData().getIcon() != null){
                                        picture = codeSaveBean.getData().getIcon();
                                    }
                                    if (codeSaveBean.getData().getNickName() != null){
                                        name = codeSaveBean.getData().getNickName();
                                    }
                                    BindPhone(phone,wxOpenID,wxUnionId,picture,name,sex);
                                } else {

                                    // Without a WeChat result the binding call gets empty strings
                                    // and gender 0, so only the phone number carries data.
                                    BindPhone(phone,  "", "", "", "", 0);
                                }
                            } else {
                                // The sign field is stored as the token, with phone and accountId,
                                // before getPersonMsg reads it.
                                mmkv.encode("token", checkCodeBean.getData().getSign());
                                mmkv.encode("phone", phone);
                                mmkv.encode("accountId", checkCodeBean.getData().getAccountId());
                                getPersonMsg();
                            }

                        } else {
                            ToastShort(checkCodeBean.getMsg());
                        }


                    }
                });
    }

    /**
     * 绑定手机
     *
     * @param phone
     * @param wxOpenId
     * @param wxUnionId
     * @param icon
     * @param nickName
     * @param gender
     */
    private void BindPhone(String phone, String  wxOpenId, String wxUnionId, String icon, String nickName, int gender) {
        // Posts the phone together with the WeChat profile fields as JSON; on code 200 it stores
        // the same three keys as checkCode's direct path and continues to getPersonMsg, otherwise
        // it shows the server message.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone",  phone);
        params.put("wxOpenId", wxOpenId);
        params.put("wxUnionId", wxUnionId);
        params.put("icon", icon);
        params.put("nickname", nickName);
        params.put("gender", gender);

        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.BindPhone)
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("绑定失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        CheckCodeBean checkCodeBean = JSON.parseObject(s, CheckCodeBean.class);
                        Log.e("fhxx", "BindPhone-->" + checkCodeBean.getCode());
                        if (checkCodeBean.getCode() == 200) {
                            mmkv.encode("token", checkCodeBean.getData().getSign());
                            mmkv.encode("phone", phone);
                            mmkv.encode("accountId", checkCodeBean.getData().getAccountId());
                            getPersonMsg();
                        } else {
                            ToastShort(checkCodeBean.getMsg());
                        }
                    }
                });
    }


}
