/*
 * Exercises the invite-reward screens against the Backend rule, signed in as the seeded account
 * whose server record, 10001, holds the invite totals and cash-out history the assertions expect.
 * Tests read and change that record directly through backend.server, to grant membership or to
 * check the withdrawable balance. The withdrawal test chains screens by hand. It takes the intent
 * RewardsReflectActivity started, builds AlipayReflectActivity from it, and feeds the finished
 * form's result back with receiveResult so the shown balance updates.
 */
package com.example.teleprompter;

import static com.example.teleprompter.Backend.click;
import static com.example.teleprompter.Backend.text;
import static com.example.teleprompter.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.example.teleprompter.activity.AlipayReflectActivity;
import com.example.teleprompter.activity.InviteAwardActivity;
import com.example.teleprompter.activity.InviteRecodeActivity;
import com.example.teleprompter.activity.RewardsReflectActivity;
import com.example.teleprompter.activity.WechatReflectActivity;
import com.example.teleprompter.base.BaseApplication;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void signInTheSeededAccount() throws Exception {
        backend.signIn("13800000001");
    }

    /**
     * Reads the account's cash-out history straight from server state rather than through the app.
     */
    private JSONArray cashOuts() {
        return backend.server.account("10001").getJSONArray("cashOuts");
    }

    @Test
    public void inviteAwardShowsTotalsAndOpensRecordsWithdrawalAndRules() {
        InviteAwardActivity award = Robolectric.buildActivity(InviteAwardActivity.class).setup().get();
        // The totals and the guide text are awaited together.
        waitFor(() -> text(award, R.id.tv_withdraw).equals("120.0") && text(award, R.id.tv_invite_gl).length() > 0);
        assertEquals("3", text(award, R.id.tv_inviteNum));
        assertEquals("150.0", text(award, R.id.tv_totalReward));
        assertEquals("邀请好友开通会员，即可获得现金奖励。", text(award, R.id.tv_invite_gl));
        // Without membership, the copy button stays hidden and sharing only shows a toast.
        assertEquals(View.GONE, award.findViewById(R.id.tv_copy).getVisibility());
        click(award.findViewById(R.id.tv_wechat_friend));
        assertEquals("开通会员后才有专属邀请码", ShadowToast.getTextOfLatestToast());

        // The withdraw button passes the withdrawable total as a double extra. The rules link
        // opens with agreementType 7.
        click(award.findViewById(R.id.tv_reflect));
        Intent withdraw = shadowOf(award).getNextStartedActivity();
        assertEquals(RewardsReflectActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(120.0, withdraw.getDoubleExtra("total", 0), 0);
        click(award.findViewById(R.id.tv_invite_recode));
        assertEquals(InviteRecodeActivity.class.getName(), shadowOf(award).getNextStartedActivity().getComponent().getClassName());
        click(award.findViewById(R.id.include_tv_right));
        assertEquals(7, shadowOf(award).getNextStartedActivity().getIntExtra("agreementType", -1));
    }

    @Test
    public void aMemberCopiesAndSharesTheInviteCode() {
        // The account is made a member, and BaseApplication.api is swapped for a proxy so sharing
        // runs without the WeChat app. The proxy records each sendReq request and answers false
        // for boolean methods and null for the rest.
        backend.server.account("10001").put("endTime", "2099-01-01 00:00:00");
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        IWXAPI real = BaseApplication.api;
        BaseApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((SendMessageToWX.Req) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // The static api is restored in finally, so later tests get the real one even when an
        // assertion fails.
        try {
            InviteAwardActivity award = Robolectric.buildActivity(InviteAwardActivity.class).setup().get();
            waitFor(() -> award.findViewById(R.id.tv_copy).getVisibility() == View.VISIBLE);
            // The invite code that is shown and copied is TC followed by the account id.
            assertEquals("邀请码：TC10001", text(award, R.id.tv_code));
            click(award.findViewById(R.id.tv_copy));
            ClipboardManager clipboard = (ClipboardManager) award.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("TC10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // The friend button sends to the chat scene and the circle button to the timeline,
            // each as a text message holding the code.
            click(award.findViewById(R.id.tv_wechat_friend));
            click(award.findViewById(R.id.tv_wechat_circle));
            assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
            assertEquals("TC10001", ((com.tencent.mm.opensdk.modelmsg.WXTextObject) sent.get(1).message.mediaObject).text);
        } finally {
            BaseApplication.api = real;
        }
    }

    @Test
    public void inviteRecordsListEveryInviteAndRewardsOnlyThoseWithMoney() {
        InviteRecodeActivity records = Robolectric.buildActivity(InviteRecodeActivity.class).setup().get();
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        assertEquals("奖励记录", tabs.getTabAt(1).getText().toString());
        ViewPager pager = records.findViewById(R.id.viewpager);
        // Page 0 is the invite list with three entries. Page 1's view is read only after switching
        // to it and idling the main looper.
        RecyclerView invites = pager.getChildAt(0).findViewById(R.id.recycle);
        waitFor(() -> invites.getAdapter().getItemCount() == 3);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // instantiateItem is used to get the fragment at position 1, whose list shows only the two
        // invites that earned a reward.
        RecyclerView rewards = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recycle);
        waitFor(() -> rewards.getAdapter().getItemCount() == 2);
        assertEquals("+100.0元", ((TextView) Backend.item(rewards, 1, R.id.tv_price)).getText().toString());
    }

    /** Opens the Alipay form, fills it in and submits it. */
    private static AlipayReflectActivity submit(Intent open) {
        AlipayReflectActivity alipay = Robolectric.buildActivity(AlipayReflectActivity.class, open).setup().get();
        ((EditText) alipay.findViewById(R.id.et_account)).setText("pay@example.com");
        ((EditText) alipay.findViewById(R.id.et_name)).setText("张三");
        ((EditText) alipay.findViewById(R.id.et_phone)).setText("13800000001");
        click(alipay.findViewById(R.id.tv_commit));
        return alipay;
    }

    @Test
    public void alipayWithdrawalLowersTheAmountAndAnOverdrawIsRefused() {
        // Starting from a 120.0 total, picking the 50 option sends money 50.0 to the Alipay form,
        // which leaves 70.0 on the server after submitting.
        Intent open = new Intent().putExtra("total", 120.0);
        org.robolectric.android.controller.ActivityController<RewardsReflectActivity> controller = Robolectric.buildActivity(RewardsReflectActivity.class, open).setup();
        RewardsReflectActivity rewards = controller.get();
        waitFor(() -> text(rewards, R.id.tv_hundred).equals("100元"));
        // The record button reveals the history list, while the WeChat option only refuses with a
        // toast.
        click(rewards.findViewById(R.id.ll_record));
        assertEquals(View.VISIBLE, rewards.findViewById(R.id.recycle).getVisibility());
        click(rewards.findViewById(R.id.ll_wechat));
        assertEquals("暂时无法提现到微信，请使用支付宝提现", ShadowToast.getTextOfLatestToast());
        click(rewards.findViewById(R.id.tv_fifty));
        click(rewards.findViewById(R.id.ll_alipay));
        Intent started = shadowOf(rewards).getNextStartedActivity();
        assertEquals(50.0, started.getDoubleExtra("money", 0), 0);

        AlipayReflectActivity alipay = Robolectric.buildActivity(AlipayReflectActivity.class, started).setup().get();
        // The form checks its fields in the order account, name, phone, and toasts for the first
        // one that is empty.
        click(alipay.findViewById(R.id.tv_commit));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_account)).setText("pay@example.com");
        click(alipay.findViewById(R.id.tv_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_name)).setText("张三");
        click(alipay.findViewById(R.id.tv_commit));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.et_phone)).setText("13800000001");
        click(alipay.findViewById(R.id.tv_commit));
        waitFor(alipay::isFinishing);
        assertEquals(70.0, backend.server.account("10001").getDoubleValue("withdraw"), 0);
        // The new cash-out is the second entry in the history and is marked as not yet arrived.
        assertEquals("0", cashOuts().getJSONObject(1).getString("arrival"));

        // The form's result, passed back with result code 200, makes the screen show the reduced
        // amount. Pausing and resuming then reloads the history, which has two rows.
        shadowOf(rewards).receiveResult(started, 200, shadowOf(alipay).getResultIntent());
        assertEquals("邀请奖励可提现金额 ¥70.0", text(rewards, R.id.tv_amount));
        controller.pause().resume();
        RecyclerView list = rewards.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Asking for 100.0 when 70.0 remains brings a toast and leaves the server balance
        // unchanged.
        submit(new Intent().putExtra("money", 100.0));
        waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(70.0, backend.server.account("10001").getDoubleValue("withdraw"), 0);

        // Resubmitting the original 50.0 intent succeeds: 70.0 minus 50.0 leaves 20.0.
        AlipayReflectActivity second = submit(started);
        waitFor(second::isFinishing);
        shadowOf(rewards).receiveResult(started, 200, shadowOf(second).getResultIntent());
        assertEquals("邀请奖励可提现金额 ¥20.0", text(rewards, R.id.tv_amount));

        backend.server.stop(); // a submission that can't reach the server says so
        submit(started);
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wechatWithdrawalScreenSubmitsItsFixedAmount() {
        // This screen submits a fixed 30, so 120.0 becomes 90.0 both on screen and on the server.
        // Its record list then has two rows.
        WechatReflectActivity wechat = Robolectric.buildActivity(WechatReflectActivity.class, new Intent().putExtra("total", 120.0)).setup().get();
        assertEquals("30元", text(wechat, R.id.tv_thirty));
        click(wechat.findViewById(R.id.ll_commit));
        waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("邀请奖励可提现金额 ¥90.0", text(wechat, R.id.tv_amount));
        assertEquals(90.0, backend.server.account("10001").getDoubleValue("withdraw"), 0);
        click(wechat.findViewById(R.id.ll_record));
        RecyclerView records = wechat.findViewById(R.id.recycle);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
    }
}
