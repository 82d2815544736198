/*
 * Receives callbacks from the WeChat SDK. onCreate hands the launching intent to
 * BaseApplication.api, which in turn calls onReq or onResp. A successful SendAuth response has its
 * code appended to AppUrl.CodeNoauth and fetched with EasyHttp. The activity finishes on every
 * path, including failures and incoming requests; on the auth path it finishes only once the HTTP
 * call has returned.
 */
package com.example.teleprompter.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 微信回调：授权登录后用code换取用户信息，存入"wechat"，登录页onResume读取
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled, denied or failed logins and responses of any other type, such as share
        // results, all simply finish.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EasyHttp.get(AppUrl.CodeNoauth + ((SendAuth.Resp) baseResp).code)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            finish();
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The response body is stored as a raw string, so whatever reads
                            // "wechat" has to parse it.
                            MMKV.defaultMMKV().encode("wechat", s);
                            // finish runs from the callback, so the activity stays open until the
                            // request completes.
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }
}
