/*
 * Screen where the user types an invite code and submits it to the server. viewClick handles the
 * back and submit views. Submitting with a non-empty field calls code, which posts the code
 * together with an accountId read from mmkv and sends a token header. The reply is parsed as a
 * LoginBean: a code of 200 closes the screen, and any other code toasts the server's message.
 */
package com.example.teleprompter.activity;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void initData() {
        title.setText("邀请码");
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_back, R.id.tv_commit})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.include_back:
                FinishActivity();
                break;
            case R.id.tv_commit:
                // Only an exactly empty field is rejected; text made of spaces is still sent.
                if (et_code.getText().toString().equals("")){
                    ToastShort("请输入邀请码");
                }else {
                    code(et_code.getText().toString());
                }
                break;
        }
    }

    //验证邀请码
    private void code(String code) {
        // Both values are strings, so the request body is a flat JSON object with the keys
        // inviteCode and accountId.
        Map<String,String> map = new HashMap<>();
        map.put("inviteCode",code);
        map.put("accountId",mmkv.decodeString("accountId"));
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.InviteCode)
                .headers("Authorization",mmkv.decodeString("token"))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("网络错误");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The screen finishes only when code equals 200; any other code keeps it
                        // open and shows the returned msg.
                        LoginBean loginBean = JSON.parseObject(s,LoginBean.class);
                        if (loginBean.getCode() == 200 ){
                            ToastShort("验证成功");
                            FinishActivity();
                        }else {
                            ToastShort(loginBean.getMsg());
                        }
                    }
                });
    }
}
