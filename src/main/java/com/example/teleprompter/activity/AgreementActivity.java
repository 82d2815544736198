/*
 * Displays one server-provided text page, chosen by the integer intent extra "agreementType".
 * initData reads that extra and hands it to getType. getType sets a fixed title for known values
 * and fetches the page from AppUrl.Agreement with the number appended. On success it fills the
 * creation time and renders the body as HTML. The screen-setup hooks (layout, status bar, data,
 * listeners) are overrides called by BaseActivity.
 */
package com.example.teleprompter.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.AgreementBean;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.include_title)
    TextView includeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set by initData from the intent; it defaults to -1 when the extra is absent, and -1 matches
     * no title case.
     */
    int type = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_agreement;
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
        type = getIntent().getIntExtra("agreementType", -1);
        getType(type);

    }

    @Override
    protected void initListen() {

    }

    @OnClick(R.id.include_back)
    public void onViewClicked() {
        FinishActivity();
    }

    /**
     * The title switch covers only 0 to 7; any other value leaves the layout's title text
     * unchanged, but the request below still runs. For example, type 7 sets the title for the
     * rewards-rules page and requests AppUrl.Agreement + "7", which is how InviteAwardActivity's
     * right-hand button opens this screen.
     */
    private void getType(int type) {
        switch (type) {
            case 0:
                includeTitle.setText("用户协议");
                break;
            case 1:
                includeTitle.setText("风险声明");
                break;
            case 2:
                includeTitle.setText("关于我们");
                break;
            case 3:
                includeTitle.setText("帮助中心");
                break;
            case 4:
                includeTitle.setText("隐私协议");
                break;
            case 5:
                includeTitle.setText("赚佣攻略");
                break;
            case 6:
                includeTitle.setText("使用教程");
                break;
            case 7:
                includeTitle.setText("奖励规则");
                break;
        }

        // The int is appended by string concatenation, so type 3 yields AppUrl.Agreement followed
        // by "3".
        GetRequest getRequest = EasyHttp.get(AppUrl.Agreement + type);
        // The token saved in the shared mmkv store is sent as the Authorization header; the same
        // pattern is used by every request in these activities.
        getRequest.headers("Authorization", mmkv.decodeString("token"));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                AgreementBean agreementBean = JSON.parseObject(s, AgreementBean.class);
                // Only code 200 updates the views; other codes are ignored with no message. A null
                // data block returns early so the getters below are never called on null.
                if (agreementBean.getCode() == 200) {
                    if (agreementBean.getData() == null) {
                        return;
                    }
                    tvTime.setText(agreementBean.getData().getCreateTime());
                    // The content is HTML markup, so Html.fromHtml turns it into styled spans
                    // instead of showing raw tags.
                    tvContent.setText(Html.fromHtml(agreementBean.getData().getContent()));
                }
            }
        });
    }


}
