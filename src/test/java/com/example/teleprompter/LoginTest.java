/*
 * Drives the login screens through Robolectric against the server held by the Backend rule. Each
 * test builds LoginActivity, types into its fields, clicks, and waits for toasts or for the next
 * started activity. It then checks what the server recorded and what the app saved in the default
 * MMKV store. openLogin sets the login field that type and click act on, so it must run before
 * them. smsLogin is the shared success path, and WeChat login is simulated by handing a SendAuth
 * response straight to WXEntryActivity.
 */
package com.example.teleprompter;

import static com.example.teleprompter.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.teleprompter.activity.AgreementActivity;
import com.example.teleprompter.activity.LoginActivity;
import com.example.teleprompter.activity.MainActivity;
import com.example.teleprompter.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own Backend; its server is
     * read directly (smsCode, account) to learn codes and to check stored accounts.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Set by openLogin; type and click look views up in it, so they act on the login screen opened
     * last.
     */
    private LoginActivity login;

    private LoginActivity openLogin(boolean agree) {
        // Once setup() returns, the agreement dialog is expected to be the latest dialog. Passing
        // false leaves it unanswered, so the agreement stays unticked.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (agree) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        }
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // A click can post work to the main looper; idling it runs that work so toasts are in
        // place for the next assertion, while server answers still need waitFor.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String smsLogin(String phone) {
        type(R.id.et_phone, phone);
        click(R.id.tv_send);
        // The send goes over the network, so the test polls for the success toast instead of
        // asserting at once.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.findViewById(R.id.tv_send).isEnabled());
        // The code is read back from the test server, so the test never depends on how codes are
        // made.
        type(R.id.et_code, backend.server.smsCode(phone));
        click(R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Returns the id the app saved, which callers use to look the account up on the server.
        return MMKV.defaultMMKV().decodeString("accountId");
    }

    @Test
    public void smsLoginBindsANewPhoneAndSavesTheSession() {
        openLogin(true);
        String accountId = smsLogin("13900000009");
        JSONObject account = backend.server.account(accountId);
        assertEquals("13900000009", account.getString("phone"));
        // The saved token must equal the one the server holds for the account, which ties the
        // session to this login.
        assertEquals(account.getString("token"), MMKV.defaultMMKV().decodeString("token"));
        assertEquals("13900000009", MMKV.defaultMMKV().decodeString("phone"));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knownPhoneLogsInAndAWrongCodeShowsTheServersMessage() {
        backend.server.account("10001").remove("icon"); // a profile with no picture still logs in
        openLogin(true);
        type(R.id.et_phone, "13800000001");
        click(R.id.tv_send);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code sure to differ from the real one: if the server's code happens to be
        // 000000, 111111 is typed instead.
        type(R.id.et_code, "000000".equals(backend.server.smsCode("13800000001")) ? "111111" : "000000");
        click(R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must leave no token behind.
        assertNull(MMKV.defaultMMKV().decodeString("token"));

        type(R.id.et_code, backend.server.smsCode("13800000001"));
        click(R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("10001", MMKV.defaultMMKV().decodeString("accountId"));
        assertEquals("小提", MMKV.defaultMMKV().decodeString("nickName"));
    }

    @Test
    public void emptyFieldsAndAnUntickedAgreementAreRefused() {
        // The agreement is left unticked. Each following click fixes one input, so the checks are
        // met in order: phone, then code, then agreement.
        openLogin(false);
        click(R.id.tv_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13900000001");
        click(R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "123456");
        click(R.id.tv_login);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        click(R.id.ll_wechat);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        // No code was ever requested for this number, so the guards stop before any send to the
        // server.
        assertNull(backend.server.smsCode("13900000001"));
    }

    /**
     * A response with errCode 0 counts as a successful authorisation. On this server the code
     * wxcode1 ends up as open id owxcode1 and nickname 微信用户wxcode1.
     */
    private void wechatAnswers(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        // WXEntryActivity finishes after handling the response; waiting for that lets its result
        // be in place before the login screen opens.
        waitFor(entry::isFinishing);
    }

    @Test
    public void wechatLoginAsksToBindAPhoneThenLogsInDirectly() {
        wechatAnswers("wxcode1");
        openLogin(true);
        // A first WeChat login has no phone bound, so the login screen asks for one, and the SMS
        // login that follows binds it to that WeChat account.
        assertEquals("微信登陆成功，请绑定手机号", ShadowToast.getTextOfLatestToast());
        String accountId = smsLogin("13900000002");
        assertEquals("owxcode1", backend.server.account(accountId).getString("wxOpenId"));
        assertEquals("微信用户wxcode1", backend.server.account(accountId).getString("nickname"));

        // Clearing MMKV logs the app out locally while the server keeps the bound account.
        MMKV.defaultMMKV().clear();
        wechatAnswers("wxcode1");
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        // This time the bound WeChat account logs straight in: with no input, the login screen
        // forwards to MainActivity and the same account id is saved.
        waitFor(() -> shadowOf(again.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(accountId, MMKV.defaultMMKV().decodeString("accountId"));
    }

    @Test
    public void agreementPageShowsTitleByTypeAndTheServersContent() {
        // Type 7 is expected to give the 奖励规则 title at once; the body and time come later from the
        // server, hence the wait.
        Intent intent = new Intent().putExtra("agreementType", 7);
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("奖励规则", ((TextView) page.findViewById(R.id.include_title)).getText().toString());
        TextView content = page.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().toString().startsWith("奖励规则："));
        assertEquals("2021-06-01 10:00:00", ((TextView) page.findViewById(R.id.tv_time)).getText().toString());
    }
}
