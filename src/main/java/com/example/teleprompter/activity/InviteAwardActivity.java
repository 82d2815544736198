/*
 * Shows a member's invite statistics, a reward-guide text and their personal invite code. Each
 * time it resumes, three independent requests run: getInvite (counts and totals), getAgreement
 * (page 5 text) and QueryMember (membership status). Each request updates only its own views. They
 * also share state with the click handler: total feeds the withdrawal screen, while ifMember and
 * inviteCode gate copying and sharing. Replies may arrive in any order; until QueryMember
 * succeeds, ifMember stays false and the share buttons only show a prompt.
 */
package com.example.teleprompter.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.AgreementBean;
import com.example.teleprompter.bean.InviteAllBean;
import com.example.teleprompter.bean.QueryMemberBean;
import com.example.teleprompter.utlis.DataUtils;
import com.example.teleprompter.utlis.WeChatShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

public class InviteAwardActivity extends BaseActivity {


    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.tv_wechat_circle)
    TextView tvWechatCircle;
    @BindView(R.id.tv_inviteNum)
    TextView tvInviteNum;
    @BindView(R.id.tv_totalReward)
    TextView tvTotalReward;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.include_tv_right)
    TextView tvRight;
    @BindView(R.id.tv_invite_gl)
    TextView tv_invite_gl;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    /**
     * The withdrawable amount from the last successful getInvite; it stays 0 if that request has
     * not returned yet.
     */
    double total = 0;
    /**
     * Set only when QueryMember finds an active membership; it is null before that.
     */
    String inviteCode;
    /**
     * Gates the two share buttons; it is reset to false whenever the membership check does not
     * return 3.
     */
    boolean ifMember = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_award;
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
        title.setText("邀请奖励");
        tvRight.setText("奖励规则");
        tvRight.setTextColor(getResources().getColor(R.color.clrAllOrg));

    }

    @Override
    protected void onResume() {
        // Reloading in onResume, rather than initData, refetches all figures each time the screen
        // returns to the front, for example after a withdrawal.
        super.onResume();
        getInvite();
        getAgreement();
        QueryMember();
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_back, R.id.tv_wechat_friend, R.id.tv_wechat_circle,
            R.id.tv_copy, R.id.tv_reflect, R.id.tv_invite_recode,R.id.include_tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.include_back:
                FinishActivity();
                break;
            case R.id.include_tv_right:
                // Opens AgreementActivity with type 7, which that screen maps to its reward-rules
                // title and page.
                aRouter.build("/app/agreementActivity").withInt("agreementType", 7).navigation(this);

                break;
            case R.id.tv_copy:
                // This case does not check ifMember itself; it relies on tv_copy being visible
                // only after QueryMember confirmed membership.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", inviteCode);
                cm.setPrimaryClip(mClipData);
                ToastShort("复制成功");
                break;
            case R.id.tv_wechat_friend:
                if (ifMember) {
                    // Both share buttons send the invite code and differ only in the second
                    // argument; non-members get a prompt instead.
                    WeChatShareUtil.getInstance(this).shareText(inviteCode, 0);
                } else {
                    ToastShort("开通会员后才有专属邀请码");
                }

                break;
            case R.id.tv_wechat_circle:
                if (ifMember) {
                    WeChatShareUtil.getInstance(this).shareText(inviteCode, 1);
                } else {
                    ToastShort("开通会员后才有专属邀请码");
                }

                break;
            case R.id.tv_invite_recode:
                aRouter.build("/app/inviteRecodeActivity").navigation(this);
                break;
            case R.id.tv_reflect:
                // Passes the last fetched withdrawable amount to the withdrawal screen under the
                // key "total".
                aRouter.build("/app/rewardsReflectActivity").withDouble("total", total).navigation(this);
                break;
        }

    }

    /**
     * Looks up the membership for the stored accountId and compares its end time with the current
     * time.
     */
    private void QueryMember() {
        GetRequest getRequest = EasyHttp.get(AppUrl.QueryMemberMsg + mmkv.decodeString("accountId"));
        getRequest.headers("Authorization", mmkv.decodeString("token"));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                Log.e("fhxx",s);
                QueryMemberBean queryMemberBean = JSON.parseObject(s, QueryMemberBean.class);
                if (queryMemberBean.getCode() == 200) {
                    if (queryMemberBean.getData() == null) {
                        return;
                    }
                    QueryMemberBean.DataBean dataBean = queryMemberBean.getData();
                    // Only a compare result of 3 counts as an active membership. Any other value,
                    // including a failed comparison, clears ifMember and hides the copy button,
                    // though it leaves earlier code text on screen.
                    int i = DataUtils.timeCompare(DataUtils.getNowTime(), dataBean.getEndTime());
                    if (i == 3) {
                        ifMember = true;
                        inviteCode = dataBean.getInviteCode();
                        tv_code.setText("邀请码：" + dataBean.getInviteCode());
                        tv_copy.setVisibility(View.VISIBLE);
                    } else {
                        ifMember = false;
                        tv_copy.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getInvite() {
        // Fetches invite totals for the stored accountId; the three counters are shown as plain
        // number strings.
        GetRequest getRequest = EasyHttp.get(AppUrl.InviterAll + mmkv.decodeString("accountId"));
        getRequest.headers("Authorization", mmkv.decodeString("token"));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                InviteAllBean inviteAllBean = JSON.parseObject(s, InviteAllBean.class);
                if (inviteAllBean.getCode() == 200) {
                    if (inviteAllBean.getData() == null) {
                        return;
                    }
                    InviteAllBean.DataBean dataBean = inviteAllBean.getData();
                    tvInviteNum.setText(dataBean.getInviteNum() + "");
                    tvTotalReward.setText(dataBean.getTotalReward() + "");
                    tvWithdraw.setText(dataBean.getWithdraw() + "");
                    // The withdraw value is both displayed and kept in total, so the withdrawal
                    // screen receives the same figure the user sees.
                    total = dataBean.getWithdraw();
                }
            }
        });
    }

    private void getAgreement() {
        // Requests page 5 from the same endpoint as AgreementActivity. Here the content is placed
        // into the TextView as is.
        GetRequest getRequest = EasyHttp.get(AppUrl.Agreement + "5");
        getRequest.headers("Authorization", mmkv.decodeString("token"));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                AgreementBean agreementBean = JSON.parseObject(s, AgreementBean.class);
                if (agreementBean.getCode() == 200) {
                    if (agreementBean.getData() == null) {
                        return;
                    }
                    tv_invite_gl.setText(agreementBean.getData().getContent());
                }
            }
        });
    }
}
