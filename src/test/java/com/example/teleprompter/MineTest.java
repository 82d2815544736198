/*
 * Exercises the account screens: the Mine tab of MainActivity, the member centre, invite code
 * entry, settings and the contact page. Each test runs as an account signed in by the Backend rule
 * before it starts. Tests start activities with Robolectric, click through Backend's static
 * helpers, and mostly check the component or action of the next intent a screen starts, read
 * through next(). Server data is changed before a screen opens to pick the state it shows, and
 * read afterwards to prove what a screen wrote. One test swaps the WeChat API in BaseApplication
 * for a recording proxy and restores it in finally, so later tests see the real one.
 */
package com.example.teleprompter;

import static com.example.teleprompter.Backend.click;
import static com.example.teleprompter.Backend.item;
import static com.example.teleprompter.Backend.text;
import static com.example.teleprompter.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teleprompter.activity.AgreementActivity;
import com.example.teleprompter.activity.InviteAwardActivity;
import com.example.teleprompter.activity.InviteCodeActivity;
import com.example.teleprompter.activity.LoginActivity;
import com.example.teleprompter.activity.MainActivity;
import com.example.teleprompter.activity.MemberCenterActivity;
import com.example.teleprompter.activity.MineFeedbackActivity;
import com.example.teleprompter.activity.MineSettingActivity;
import com.example.teleprompter.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public Backend backend = new Backend();

    private String accountId;

    /**
     * Runs before every test, so each starts signed in with this number; accountId is the id the
     * screens must display.
     */
    @Before
    public void signIn() throws Exception {
        accountId = backend.signIn("13900000030");
    }

    /**
     * An intent built for a class carries a component, while system screens such as battery
     * settings carry only an action. Either is returned as one string for assertEquals.
     * getNextStartedActivity removes the intent, so a second call sees the one after it.
     */
    private static String next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * Root view of MineFragment, set by openMine; banner, menu and membership views are looked up
     * here rather than in the activity.
     */
    private View mine;

    private MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_mine));
        // Picks the MineFragment among the main screen's fragments; get() fails the test if the
        // tab click did not add it.
        mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.example.teleprompter.fragment.MineFragment).findFirst().get().getView();
        // tv_id fills once account info arrives from the server, so a non-empty value marks the
        // tab as loaded.
        waitFor(() -> text(main, R.id.tv_id).length() > 0);
        return main;
    }

    @Test
    public void mineTabShowsTheAccountAndItsMenuOpensEachPage() {
        MainActivity main = openMine();
        assertEquals(accountId, text(main, R.id.tv_name));
        assertEquals("ID: " + accountId, text(main, R.id.tv_id));
        // A non-member sees the banner, which leads to the member centre, and not the ll_xf block
        // shown to members in the next test.
        waitFor(() -> mine.findViewById(R.id.image_banner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_xf).getVisibility());
        click(mine.findViewById(R.id.image_banner));
        assertEquals(MemberCenterActivity.class.getName(), next(main));

        RecyclerView menu = mine.findViewById(R.id.recycle);
        // The expected page for each menu row, in order. Row 1 opens QQ rather than a page of the
        // app and is checked after the loop, so its null entry skips the check.
        String[] pages = {InviteAwardActivity.class.getName(), null, InviteCodeActivity.class.getName(),
                MineFeedbackActivity.class.getName(), MineSettingActivity.class.getName()};
        for (int i = 0; i < pages.length; i++) {
            click(item(menu, i, R.id.ll_item));
            if (pages[i] != null) {
                assertEquals(pages[i], next(main));
            }
        }
        // Row 1 was clicked while QQ was not installed, so its toast is still the latest after the
        // loop.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once the QQ package is registered with the shadow package manager, the same row starts
        // an mqqwpa chat intent instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(item(menu, 1, R.id.ll_item));
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().startsWith("mqqwpa://im/chat"));
        // answers that arrive after the main screen is gone find its tabs detached and are dropped
        synchronized (backend.server) { // the server answers once the lock is let go
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Waits until no thread named EasyHttp is left, so the held-back answers have arrived.
        // Idling the main looper then runs their callbacks, and the test passes only if none of
        // them throws.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("EasyHttp")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberSeesTheEndDateAndInviteCode() {
        // With an end time and memberType 2 set on the server before the screen opens, the account
        // shows as a member, and the centre calls it 月度会员.
        backend.server.account(accountId).put("endTime", "2099-01-01 00:00:00");
        backend.server.account(accountId).put("memberType", "2");
        MainActivity main = openMine();
        // Member details load from the server, so the test waits for ll_xf; members get no banner.
        waitFor(() -> mine.findViewById(R.id.ll_xf).getVisibility() == View.VISIBLE);
        assertEquals("到期时间：2099-01-01 00:00:00", text(main, R.id.tv_end_time));
        assertEquals(View.GONE, mine.findViewById(R.id.image_banner).getVisibility());

        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        // The invite code appears only for this member, and it must carry the code the server
        // holds for the account.
        waitFor(() -> center.findViewById(R.id.tv_invite_code).getVisibility() == View.VISIBLE);
        assertEquals("邀请码：" + backend.server.account(accountId).getString("inviteCode"), text(center, R.id.tv_invite_code));
        assertEquals("月度会员", text(center, R.id.tv_if_member));
    }

    @Test
    public void memberCentreShowsThePlansAndOpeningOnlyRequestsPayment() {
        // Collects each request the app sends through the WeChat API, so nothing reaches the
        // WeChat app.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI real = BaseApplication.api;
        BaseApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Boolean methods answer false and every other method null, so only methods
                    // returning void, an object or a boolean may be called on the proxy.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        try {
            MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
            // Waits until both the plan prices (45.0 for the second plan) and the account id are
            // on screen.
            waitFor(() -> text(center, R.id.tv_price_two).equals("45.0") && text(center, R.id.tv_id).length() > 0);
            assertEquals("月度会员", text(center, R.id.tv_mouth_one));
            assertEquals("原价￥360.0", text(center, R.id.tv_originalPrice_three));
            assertEquals("ID: " + accountId, text(center, R.id.tv_id));
            assertEquals(View.GONE, center.findViewById(R.id.tv_invite_code).getVisibility());
            assertEquals(R.drawable.shape_center_item_sel, shadowOf(center.findViewById(R.id.ll_one).getBackground()).getCreatedFromResId());
            click(center.findViewById(R.id.ll_three));
            // The first plan starts selected; clicking the third moves the selected background to
            // it.
            assertEquals(R.drawable.shape_center_item_sel, shadowOf(center.findViewById(R.id.ll_three).getBackground()).getCreatedFromResId());
            click(center.findViewById(R.id.tv_kaitong));
            // Payment is requested asynchronously, so the test waits for the proxy to record a
            // request.
            waitFor(() -> !sent.isEmpty());
            PayReq pay = (PayReq) sent.get(0);
            assertEquals("Sign=WXPay", pay.packageValue);
            assertEquals(32, pay.sign.length());
            // The request carries package Sign=WXPay and a 32-character sign, yet endTime stays
            // null: opening membership only requests payment and grants nothing.
            assertNull(backend.server.account(accountId).getString("endTime"));
            click(center.findViewById(R.id.tv_invite));
            assertEquals(InviteCodeActivity.class.getName(), next(center));
        } finally {
            BaseApplication.api = real;
        }
    }

    @Test
    public void inviteCodeIsRefusedWhenEmptyOrUnknownAndRecordedWhenValid() {
        InviteCodeActivity page = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        // Empty input is refused at once with a toast; an unknown code needs the server's answer,
        // hence the wait.
        click(page.findViewById(R.id.tv_commit));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_code)).setText("NOPE");
        click(page.findViewById(R.id.tv_commit));
        waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_code)).setText("TC10001");
        click(page.findViewById(R.id.tv_commit));
        waitFor(page::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, backend.server.account("10001").getIntValue("inviteNum"));
    }

    @Test
    public void settingsShowTheVersionOpenTheirPagesAndLogOut() {
        // A main screen is opened first, so logging out can be seen to finish it as well as the
        // settings page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        assertEquals("1.0", text(settings, R.id.tv_vision_code));
        click(settings.findViewById(R.id.rl_xuanfu));
        Intent overlay = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertNull(ShadowToast.getTextOfLatestToast()); // nothing is judged before the user answers
        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are granted in ShadowSettings before the result is delivered, so the check on
        // return finds them and shows 已授权.
        shadowOf(settings).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals("已授权", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.rl_user_paction));
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The user agreement opens AgreementActivity with type 0 and the privacy policy with type
        // 4; the default of -1 makes a missing extra fail the check.
        assertEquals(0, agreement.getIntExtra("agreementType", -1));
        click(settings.findViewById(R.id.rl_privacy_paction));
        assertEquals(4, shadowOf(settings).getNextStartedActivity().getIntExtra("agreementType", -1));
        click(settings.findViewById(R.id.rl_apply));
        // The battery setting opens a system screen by action only, which next() returns as that
        // action.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next(settings));

        click(settings.findViewById(R.id.tv_logout));
        // Logging out clears the saved token, starts the login screen and finishes both open
        // activities.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertEquals(LoginActivity.class.getName(), next(settings));
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void contactPageGoesBack() {
        MineFeedbackActivity contact = Robolectric.buildActivity(MineFeedbackActivity.class).setup().get();
        click(contact.findViewById(R.id.image_back));
        assertTrue(contact.isFinishing());
    }
}
