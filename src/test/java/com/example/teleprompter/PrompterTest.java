/*
 * Tests the teleprompter screens: AutoScrollView on its own, the full-screen TeleprompterActivity
 * and the camera prompter ShootPromptActivity. open() starts a screen with a 60-line script as its
 * msg extra and lays it out through Backend.layout. Time is moved with Backend.idleFor, so
 * countdowns and scroll steps run on the test's clock. Settings changed on one instance are
 * checked on a second instance opened afterwards, which shows they carry over between screens; the
 * text colour is also read straight from MMKV.
 */
package com.example.teleprompter;

import static com.example.teleprompter.Backend.click;
import static com.example.teleprompter.Backend.idleFor;
import static com.example.teleprompter.Backend.item;
import static com.example.teleprompter.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teleprompter.activity.ShootPromptActivity;
import com.example.teleprompter.activity.TeleprompterActivity;
import com.example.teleprompter.utlis.AutoScrollView;
import com.example.teleprompter.utlis.DisplayUtil;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrompterTest {
    /**
     * Sixty numbered lines, tall enough that the scroll views have room to move during each test.
     */
    private static final String SCRIPT;

    static {
        StringBuilder lines = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            lines.append("第").append(i).append("行台词\n");
        }
        SCRIPT = lines.toString();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("msg", SCRIPT)).setup().get();
        // Lays out the whole window so widths, margins and scroll ranges have real sizes to check
        // against.
        Backend.layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void scrollViewMovesOneStepPerIntervalWhileScrolledAndOfTypeZero() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollView scroll = new AutoScrollView(host, null);
        TextView tall = new TextView(host);
        tall.setText(SCRIPT);
        scroll.addView(tall);
        host.setContentView(scroll);
        // A fixed 1080 by 200 viewport, so the script overflows it and can scroll.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 200);

        // Speed works as a delay: speed 10 moves further in 500 ms than speed 50, so fast must
        // exceed slow.
        scroll.setSpeed(10);
        scroll.setScrolled(true);
        idleFor(500);
        int fast = scroll.getScrollY();
        scroll.setSpeed(50);
        idleFor(500);
        int slow = scroll.getScrollY() - fast;
        assertTrue(slow > 0 && fast > slow);
        // Type -1 halts scrolling although scrolled is still set; going back to type 0 and setting
        // scrolled again resumes it.
        scroll.setType(-1);
        idleFor(500);
        assertEquals(fast + slow, scroll.getScrollY());
        scroll.setType(0);
        scroll.setScrolled(true);
        idleFor(500);
        assertTrue(scroll.getScrollY() > fast + slow);
        // Clearing scrolled stops it at once: the offset stays the same over the next 500 ms.
        scroll.setScrolled(false);
        int stopped = scroll.getScrollY();
        idleFor(500);
        assertEquals(stopped, scroll.getScrollY());
    }

    @Test
    public void fullScreenPrompterScrollsAfterTheCountdownAndKeepsItsSettings() {
        TeleprompterActivity prompter = open(TeleprompterActivity.class);
        AutoScrollView scroll = prompter.findViewById(R.id.autoScrollView);
        // rl_stop toggles. The first click shows the rl_shoot countdown, and scrolling starts only
        // after it.
        click(prompter.findViewById(R.id.rl_stop));
        assertEquals(View.VISIBLE, prompter.findViewById(R.id.rl_shoot).getVisibility());
        // 4100 ms covers the 3 s countdown with margin.
        idleFor(4100);
        assertTrue(scroll.isScrolled());
        idleFor(500);
        assertTrue(scroll.getScrollY() > 0);
        click(prompter.findViewById(R.id.rl_stop));
        assertTrue(!scroll.isScrolled());
        click(prompter.findViewById(R.id.rl_stop)); // a second start counts down the full 3 s again
        // At 2100 ms the new count is still running, so scrolling has not begun; 2000 ms more
        // passes it.
        idleFor(2100);
        assertTrue(!scroll.isScrolled());
        idleFor(2000);
        assertTrue(scroll.isScrolled());
        click(prompter.findViewById(R.id.rl_stop));

        ((SeekBar) prompter.findViewById(R.id.seek_tv_size)).setProgress(40);
        ((SeekBar) prompter.findViewById(R.id.seek_speed)).setProgress(50);
        ((SeekBar) prompter.findViewById(R.id.seek_shoot)).setProgress(5);
        // Colour item 2 and background item 7 are expected to come back as clr3 and clr8 on the
        // reopened screen.
        click(item(prompter.findViewById(R.id.recycle_color), 2, R.id.view_color));
        click(item(prompter.findViewById(R.id.recycle_bg), 7, R.id.view_color));
        click(prompter.findViewById(R.id.tv_heng));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, prompter.getRequestedOrientation());
        // Setting the countdown bar to 5 updates tv_shoot_size at once.
        assertEquals("5", text(prompter, R.id.tv_shoot_size));
        // colours are kept as their values, which an update of the app doesn't renumber
        assertEquals(prompter.getResources().getColor(R.color.clr3), MMKV.defaultMMKV().decodeInt("tcqTvClr"));

        // A new instance must read back the saved settings: text size 40 sp (40 × scaledDensity
        // px), speed 50, countdown 5 and both colours.
        TeleprompterActivity again = open(TeleprompterActivity.class);
        TextView msg = again.findViewById(R.id.tv_msg);
        assertEquals("40", text(again, R.id.tv_size));
        assertEquals(40 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity, msg.getTextSize(), 0.01);
        assertEquals("50", text(again, R.id.tv_speed));
        assertEquals("5", text(again, R.id.tv_shoot));
        assertEquals(again.getResources().getColor(R.color.clr3), msg.getCurrentTextColor());
        assertEquals(again.getResources().getColor(R.color.clr8), ((ColorDrawable) again.findViewById(R.id.drawerLayout).getBackground()).getColor());
    }

    @Test
    public void cameraPrompterOverlayControlsAreAppliedAndRestored() {
        ShootPromptActivity shoot = open(ShootPromptActivity.class);
        AutoScrollView scroll = shoot.findViewById(R.id.autoScrollView);
        ((SeekBar) shoot.findViewById(R.id.seek_size)).setProgress(10);
        ((SeekBar) shoot.findViewById(R.id.seek_speed)).setProgress(37);
        ((SeekBar) shoot.findViewById(R.id.seek_bg_alpha)).setProgress(4);
        ((SeekBar) shoot.findViewById(R.id.seek_tc_qy)).setProgress(7);
        ((SeekBar) shoot.findViewById(R.id.seek_tc_sx)).setProgress(4);
        // With these progress values the scroll background is expected to have alpha 100 and a top
        // margin of 80 dp.
        assertEquals(100, scroll.getBackground().getAlpha());
        assertEquals(DisplayUtil.dp2px(shoot, 80), ((RelativeLayout.LayoutParams) scroll.getLayoutParams()).topMargin);
        click(shoot.findViewById(R.id.view_clr));
        click(item(shoot.findViewById(R.id.recycle_clr), 3, R.id.view_color));

        ShootPromptActivity again = open(ShootPromptActivity.class);
        TextView content = again.findViewById(R.id.tv_content);
        AutoScrollView restored = again.findViewById(R.id.autoScrollView);
        // Size progress 10 is restored as a 25 sp text size, so the bar's value is not the size in
        // sp itself.
        assertEquals(25 * again.getResources().getDisplayMetrics().scaledDensity, content.getTextSize(), 0.01);
        assertEquals(again.getResources().getColor(R.color.clr4), content.getCurrentTextColor());
        assertEquals("37", text(again, R.id.tv_speed));
        assertEquals(100, restored.getBackground().getAlpha());
        // Width is computed in integer steps as window width / 10 × 7, matching qy progress 7; a
        // 1080 px window gives 108 × 7 = 756.
        assertEquals(DisplayUtil.getWindowsWidth(again) / 10 * 7, restored.getLayoutParams().width);
        assertEquals(DisplayUtil.dp2px(again, 80), ((RelativeLayout.LayoutParams) restored.getLayoutParams()).topMargin);
    }

    @Test
    public void cameraPrompterRatiosFacingVisibilityCountdownAndRecording() {
        ShootPromptActivity shoot = open(ShootPromptActivity.class);
        CameraView camera = shoot.findViewById(R.id.cameraView);
        AutoScrollView scroll = shoot.findViewById(R.id.autoScrollView);
        // tv_bili opens the ratio list. Ratio 1 turns the text 90°, and ratio 2 turns it back and
        // sets the camera height to window width × 3 / 4, for example 1080 → 810.
        click(shoot.findViewById(R.id.tv_bili));
        assertEquals(View.VISIBLE, shoot.findViewById(R.id.ll_bili).getVisibility());
        RecyclerView ratios = shoot.findViewById(R.id.reycle_camera_view);
        click(item(ratios, 1, R.id.ll_item));
        assertEquals(90f, scroll.getRotation(), 0);
        click(item(ratios, 2, R.id.ll_item));
        assertEquals(0f, scroll.getRotation(), 0);
        assertEquals(DisplayUtil.getWindowsWidth(shoot) * 3 / 4, camera.getLayoutParams().height);

        // image_change switches to the front camera; clicking image_show twice hides rl_shoot_qy
        // and then shows it again.
        click(shoot.findViewById(R.id.image_change));
        assertEquals(Facing.FRONT, camera.getFacing());
        click(shoot.findViewById(R.id.image_show));
        assertEquals(View.GONE, shoot.findViewById(R.id.rl_shoot_qy).getVisibility());
        click(shoot.findViewById(R.id.image_show));

        // view_stop starts a 3 s countdown, which 3100 ms passes; a second click stops scrolling
        // at once and brings back image_start.
        click(shoot.findViewById(R.id.view_stop));
        idleFor(3100);
        assertTrue(scroll.isScrolled());
        click(shoot.findViewById(R.id.view_stop));
        assertTrue(!scroll.isScrolled());
        assertEquals(View.VISIBLE, shoot.findViewById(R.id.image_start).getVisibility());

        // The first record click only requests permissions, with RECORD_AUDIO third. Once they are
        // granted in the shadow application, the next click starts recording and shows the stop
        // icon, and the click after that ends recording.
        click(shoot.findViewById(R.id.image_start_stop));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(shoot).getLastRequestedPermission().requestedPermissions[2]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        click(shoot.findViewById(R.id.image_start_stop));
        assertEquals("开始录制", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_shoot_stop, shadowOf(((ImageView) shoot.findViewById(R.id.image_start_stop)).getDrawable()).getCreatedFromResId());
        click(shoot.findViewById(R.id.image_start_stop));
        assertEquals("结束录制", ShadowToast.getTextOfLatestToast());
    }
}
