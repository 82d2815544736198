/*
 * Drives the floating teleprompter overlay end to end under Robolectric. Each test signs in
 * against the server the Backend rule runs and lets the app fire its own service intents. The test
 * then starts those services itself through ServiceController, because Robolectric only records a
 * started service. Overlay windows are found in the shadow WindowManager by a view id they
 * contain, and are driven with clicks, raw touch events and seek bars. State carries between steps
 * through MMKV keys such as serviceShow and xfsWidth and through EventBus sticky events, which is
 * why grant clears sticky events and stopServices destroys every tracked service.
 */
package com.example.teleprompter;

import static com.example.teleprompter.Backend.click;
import static com.example.teleprompter.Backend.idleFor;
import static com.example.teleprompter.Backend.item;
import static com.example.teleprompter.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teleprompter.activity.MainActivity;
import com.example.teleprompter.service.FloatingButtonService;
import com.example.teleprompter.service.LittleService;
import com.example.teleprompter.service.SettingService;
import com.example.teleprompter.utlis.AutoHScrollView;
import com.example.teleprompter.utlis.AutoScrollView;
import com.example.teleprompter.utlis.DisplayUtil;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingTest {
    /**
     * As a JUnit rule, the server is started before grant runs and stopped only after stopServices
     * has run.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller that start creates, so the services are destroyed even when an
     * assertion fails midway through a test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void grant() {
        // Overlay drawing and CAMERA are granted before any screen or service starts.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The default EventBus outlives each test within the process. Without this, a sticky event
        // left by an earlier test would be handed to the next test's services when they register.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stopServices() {
        // This is also called in the middle of a test, and the caller then clears services so the
        // @After pass does not destroy the same controllers twice.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    private <T extends android.app.Service> T start(Class<T> type, Intent intent) {
        // Calling create and then startCommand with flags 0 and start id 1 mirrors what the system
        // does for startService. The controller is kept for teardown.
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(controller);
        return controller.get();
    }

    private static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Returns every root view that any service has added to the WindowManager.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Returns the first overlay root holding a view with this id, or null; the tests use null to
     * check that a window was removed.
     */
    private static View window(int id) {
        for (View view : overlays()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0. The event passes through the view's
        // touch listener and onTouchEvent as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Signs in as a member with one script and opens the floating window from the Home list. */
    private View openFromHome() throws Exception {
        String accountId = backend.signIn("13900000020");
        // endTime is written straight into the server's account record with a far-future date, so
        // membership checks made by the app pass.
        backend.server.account(accountId).put("endTime", "2099-01-01 00:00:00");
        String token = MMKV.defaultMMKV().decodeString("token");
        // Two scripts are saved over HTTP with the token that signIn stored. The second is the one
        // the settings panel later switches to.
        backend.call("user/words-content/saveWord", token, "{\"title\":\"口播\",\"content\":\"第一句\\n第二句\"}");
        backend.call("user/words-content/saveWord", token, "{\"title\":\"备用\",\"content\":\"另一段台词\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycle);
        // The list shows three items for two scripts. Position 2 holds the first saved script,
        // whose content the first test checks.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A one-element array is used because the lambda cannot assign a local variable.
        Intent[] service = new Intent[1];
        waitFor(() -> {
            // Each attempt clears serviceShow and taps the item's ll_xfc again until a service
            // start is recorded. The assertion after the loop shows that a successful tap sets the
            // flag.
            MMKV.defaultMMKV().encode("serviceShow", false);
            click(item(list, 2, R.id.ll_xfc));
            service[0] = shadowOf(app).getNextStartedService();
            return service[0] != null;
        });
        assertTrue(MMKV.defaultMMKV().decodeBool("serviceShow"));
        // The recorded intent carries whatever the tap put into it, so the service opens with the
        // tapped script.
        start(FloatingButtonService.class, service[0]);
        // rl_shu belongs to the upright layout, so this picks the floating window rather than
        // another overlay.
        return window(R.id.rl_shu);
    }

    @Test
    public void floatingWindowScrollsMovesResizesMinimisesAndCloses() throws Exception {
        View window = openFromHome();
        assertEquals("第一句\n第二句", ((TextView) window.findViewById(R.id.tv_content)).getText().toString());
        AutoScrollView scroll = window.findViewById(R.id.autoScrollView);
        click(window.findViewById(R.id.image_auto_start));
        // 3.1 s of looper time lets any delayed start posted by the button run before isScrolled
        // is checked. The second tap must stop scrolling immediately, with no idling.
        idleFor(3100);
        assertTrue(scroll.isScrolled());
        click(window.findViewById(R.id.image_auto_start));
        assertFalse(scroll.isScrolled());

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int x = params.x;
        // Dragging from (330, 5) to (360, 65) is 30 px to the right, and the window's x must move
        // by the same 30; only x is checked.
        touch(window, MotionEvent.ACTION_DOWN, 330, 5);
        touch(window, MotionEvent.ACTION_MOVE, 360, 65);
        assertEquals(x + 30, ((WindowManager.LayoutParams) window.getLayoutParams()).x);

        View handle = window.findViewById(R.id.image_suofang);
        int width = params.width;
        // Dragging the resize handle from (100, 100) to (50, 70) gives dx of −50, so the width
        // saved to xfsWidth on release is the old width minus 50.
        touch(handle, MotionEvent.ACTION_DOWN, 100, 100);
        touch(handle, MotionEvent.ACTION_MOVE, 50, 70);
        touch(handle, MotionEvent.ACTION_UP, 50, 70);
        assertEquals(width - 50, MMKV.defaultMMKV().decodeInt("xfsWidth"));
        touch(handle, MotionEvent.ACTION_DOWN, 0, 0);
        // A 5000 px drag is clamped, so the width stops at the screen width.
        touch(handle, MotionEvent.ACTION_MOVE, 5000, 0);
        assertEquals(DisplayUtil.getWindowsWidth(app), ((WindowManager.LayoutParams) window.getLayoutParams()).width);
        touch(handle, MotionEvent.ACTION_UP, 5000, 0);

        // Minimising switches to rl_logo and shrinks the window to 90 dp. image_big brings back
        // rl_view at full screen width.
        click(window.findViewById(R.id.image_small));
        assertEquals(View.VISIBLE, window.findViewById(R.id.rl_logo).getVisibility());
        assertEquals(DisplayUtil.dp2px(app, 90), ((WindowManager.LayoutParams) window.getLayoutParams()).width);
        click(window.findViewById(R.id.image_big));
        assertEquals(View.VISIBLE, window.findViewById(R.id.rl_view).getVisibility());
        assertEquals(DisplayUtil.getWindowsWidth(app), ((WindowManager.LayoutParams) window.getLayoutParams()).width);

        // Closing clears serviceShow and removes the window itself from the WindowManager.
        click(window.findViewById(R.id.image_close));
        assertFalse(MMKV.defaultMMKV().decodeBool("serviceShow"));
        assertEquals(null, window(R.id.rl_shu));
    }

    @Test
    public void rotatedLayoutScrollsAndShortcutsLaunchInstalledAppsOnly() throws Exception {
        View window = openFromHome();
        // Rotating replaces rl_shu with rl_heng, whose text scrolls sideways in autoScrollViewh.
        click(window.findViewById(R.id.image_rotation));
        assertEquals(View.VISIBLE, window.findViewById(R.id.rl_heng).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.rl_shu).getVisibility());
        AutoHScrollView scroll = window.findViewById(R.id.autoScrollViewh);
        click(window.findViewById(R.id.image_h_start));
        idleFor(3100);
        assertTrue(scroll.isScrolled());
        click(window.findViewById(R.id.image_h_sf)); // minimising stops the turned text as well
        assertFalse(scroll.isScrolled());
        // image_big restores the window first, and then image_heng_xz turns the text upright
        // again.
        click(window.findViewById(R.id.image_big));
        click(window.findViewById(R.id.image_heng_xz));
        assertEquals(View.VISIBLE, window.findViewById(R.id.rl_shu).getVisibility());

        click(window.findViewById(R.id.image_open_other));
        assertEquals(View.VISIBLE, window.findViewById(R.id.ll_open_other).getVisibility());
        // While the target package is absent, the tap only raises the toast checked next.
        click(window.findViewById(R.id.image_douyin));
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        // Both steps are needed: the installed PackageInfo lets getPackageInfo find the package,
        // and the MAIN/LAUNCHER resolve entry gives PackageManager a launch activity to return for
        // it.
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        shadowOf(app.getPackageManager()).installPackage(douyin);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(douyin.packageName);
        // An anonymous ResolveInfo subclass sets activityInfo in its initializer block.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {
            {
                activityInfo = new android.content.pm.ActivityInfo();
                activityInfo.packageName = douyin.packageName;
                activityInfo.name = "Main";
            }
        });
        click(window.findViewById(R.id.image_douyin));
        // The second tap starts an activity in that package.
        assertEquals(douyin.packageName, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // The video shortcut fires a VIDEO_CAPTURE intent, and only its action is checked.
        click(window.findViewById(R.id.image_phone_video));
        assertEquals("android.media.action.VIDEO_CAPTURE", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsPanelChangesTheWindowKeepsItAndSwitchesScripts() throws Exception {
        View window = openFromHome();
        // The settings button only fires an intent. SettingService is started from it here, and
        // its panel is the overlay holding seek_isRead.
        click(window.findViewById(R.id.image_setting));
        start(SettingService.class, shadowOf(app).getNextStartedService());
        View panel = window(R.id.seek_isRead);
        RecyclerView scripts = panel.findViewById(R.id.recycle_taici);
        // The panel loads the scripts over HTTP, so the test waits until both have arrived.
        waitFor(() -> scripts.getAdapter() != null && scripts.getAdapter().getItemCount() == 2);
        click(panel.findViewById(R.id.tv_taici));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ll_taici).getVisibility());
        // Item 1 is the script the window is showing, so the list runs newest first. Tapping item
        // 0 loads the other script into the window.
        assertEquals("当前", ((TextView) item(scripts, 1, R.id.tv_change)).getText().toString());
        click(item(scripts, 0, R.id.tv_change));
        TextView content = window.findViewById(R.id.tv_content);
        assertEquals("另一段台词", content.getText().toString());

        ((SeekBar) panel.findViewById(R.id.seek_size)).setProgress(10);
        SeekBar bg = panel.findViewById(R.id.seek_bg); // touched 32 % along its track: the 3rd of its steps
        // x lies 32 % along the track between the two paddings, measured from the left padding.
        float x = bg.getPaddingLeft() + (bg.getWidth() - bg.getPaddingLeft() - bg.getPaddingRight()) * 0.32f;
        touch(bg, MotionEvent.ACTION_DOWN, x, bg.getHeight() / 2f);
        touch(bg, MotionEvent.ACTION_UP, x, bg.getHeight() / 2f);
        ((SeekBar) panel.findViewById(R.id.seek_isRead)).setProgress(20);
        click(panel.findViewById(R.id.view_clr));
        click(panel.findViewById(R.id.clr3));
        // getTextSize returns pixels, so the expected sp size is multiplied by scaledDensity.
        float sp = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(25 * sp, content.getTextSize(), 0.01);
        assertEquals(179, window.findViewById(R.id.rl_view).getBackground().getAlpha());
        assertEquals(app.getResources().getColor(R.color.clr3), content.getCurrentTextColor());
        // The view_qukuai band takes the isRead percentage of the window height using integer
        // division; a height of 1000 at 20 gives 200.
        assertEquals(window.getLayoutParams().height * 20 / 100, window.findViewById(R.id.view_qukuai).getLayoutParams().height);
        ((SeekBar) panel.findViewById(R.id.seek_speed)).setProgress(50);
        // Moving the speed bar starts scrolling by itself, and closing the panel stops it.
        assertTrue(((AutoScrollView) window.findViewById(R.id.autoScrollView)).isScrolled());
        click(panel.findViewById(R.id.image_close));
        assertFalse(((AutoScrollView) window.findViewById(R.id.autoScrollView)).isScrolled());

        // Both services are destroyed and the floating window is started again with only a content
        // extra. The values checked next were set before the destruction, so they outlast the
        // service instances.
        stopServices();
        services.clear();
        start(FloatingButtonService.class, new Intent().putExtra("content", "再次打开"));
        // the panel's last event is still sticky and reaches the new window before it has views
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.startsWith("Could not dispatch")));
        // A fresh SettingService opens its panel, which must show the same size, background step
        // and isRead progress as before.
        start(SettingService.class, new Intent());
        View reopened = window(R.id.rl_shu);
        assertEquals(25 * sp, ((TextView) reopened.findViewById(R.id.tv_content)).getTextSize(), 0.01);
        assertEquals(179, reopened.findViewById(R.id.rl_view).getBackground().getAlpha());
        View panelAgain = window(R.id.seek_isRead);
        assertEquals(10, ((SeekBar) panelAgain.findViewById(R.id.seek_size)).getProgress());
        assertEquals("3", ((TextView) panelAgain.findViewById(R.id.tv_bg)).getText().toString());
        assertEquals(20, ((SeekBar) panelAgain.findViewById(R.id.seek_isRead)).getProgress());

        stopServices(); // stopped from outside, both take their windows with them
        services.clear();
        assertEquals(null, window(R.id.rl_shu));
        assertEquals(null, window(R.id.seek_isRead));
        // The static isStarted flag reads false once the service has been destroyed.
        assertFalse(FloatingButtonService.isStarted);
    }

    @Test
    public void smallLogoOpensTheFloatingWindow() {
        // LittleService shows only the small logo. Tapping it removes that overlay and starts
        // FloatingButtonService, which is recorded but not run.
        start(LittleService.class, new Intent());
        View logo = window(R.id.image_logo);
        click(logo.findViewById(R.id.image_logo));
        assertEquals(null, window(R.id.image_logo));
        assertEquals(FloatingButtonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
