/*
 * Drives the main screen, script editor, banner, video pages and session handling through
 * Robolectric against the Backend rule, and each test signs in first. Scripts are written straight
 * to the server with saveWord. openMain then builds MainActivity and waits until the home list
 * holds the expected row count. While the tutorial header is shown, that count is one more than
 * the number of scripts, since the header sits at row 0 and the first script at row 1. serverWords
 * reads the account's list back from the server, so UI actions can be checked against stored data.
 */
package com.example.teleprompter;

import static com.example.teleprompter.Backend.click;
import static com.example.teleprompter.Backend.item;
import static com.example.teleprompter.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.example.teleprompter.activity.CreateWordActivity;
import com.example.teleprompter.activity.LoginActivity;
import com.example.teleprompter.activity.MainActivity;
import com.example.teleprompter.activity.MemberCenterActivity;
import com.example.teleprompter.activity.TeleprompterActivity;
import com.example.teleprompter.activity.VideoCourseActivity;
import com.example.teleprompter.activity.VideoGridActivity;
import com.example.teleprompter.activity.WebViewActivity;
import com.example.teleprompter.bean.OpenCameraBean;
import com.example.teleprompter.fragment.HomeFragment;
import com.tencent.mmkv.MMKV;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * Backend.
     */
    @Rule
    public Backend backend = new Backend();

    private String accountId;

    @Before
    public void signIn() throws Exception {
        // The returned id is kept because the list endpoint takes it in its path.
        accountId = backend.signIn("13900000010");
    }

    /**
     * Saves a script through the same endpoint the app uses, authenticated with the token the
     * sign-in stored in MMKV. Title and content are spliced into the JSON as they are, so test
     * values must not contain quotes.
     */
    private void saveWord(String title, String content) throws Exception {
        backend.call("user/words-content/saveWord", MMKV.defaultMMKV().decodeString("token"),
                "{\"title\":\"" + title + "\",\"content\":\"" + content + "\"}");
    }

    /**
     * Fetches this account's scripts from the server and returns the data array, which the UI
     * assertions compare against.
     */
    private JSONArray serverWords() throws Exception {
        return backend.call("user/words-content/selectList/" + accountId, MMKV.defaultMMKV().decodeString("token"), "").getJSONArray("data");
    }

    private MainActivity main;
    private RecyclerView list;

    /**
     * Builds and fully sets up a new MainActivity, replacing any earlier one in main, then waits
     * until the home list has exactly items rows.
     */
    private void openMain(int items) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = home().getView().findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == items);
    }

    /**
     * Finds the home tab's fragment among those attached to main, and returns null if none is
     * attached.
     */
    private HomeFragment home() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Reports where from went next: the class name for an explicit intent, the action for an
     * implicit one such as the camera request, or null if nothing was started. Reading an intent
     * takes it off the queue, so a second call sees the next one.
     */
    private String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void homeListsSearchesAndDeletesTheAccountsScripts() throws Exception {
        saveWord("开场白", "大家好，欢迎来到直播间");
        saveWord("结尾", "感谢观看，下次再见");
        // Two scripts plus the tutorial header give three rows. Row 1 holds the script saved last.
        openMain(3);
        assertEquals("结尾", ((TextView) item(list, 1, R.id.tv_title)).getText().toString());

        EditText search = main.findViewById(R.id.et_search);
        // Only the first script's content contains the query, so the list shrinks to the header
        // plus that one script.
        search.setText("直播");
        click(main.findViewById(R.id.tv_search));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("开场白", ((TextView) item(list, 1, R.id.tv_title)).getText().toString());
        // An empty query sent from the keyboard's search action brings back all three rows.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Deleting row 1 removes the last-saved script. The wait needs both the success toast and
        // the shorter list, and the server must then hold only the other script.
        click(item(list, 1, R.id.image_del));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 2);
        assertEquals(1, serverWords().size());
        assertEquals("开场白", serverWords().getJSONObject(0).getString("title"));

        // Tapping a row opens the editor with the script's title and its server id; the editing
        // test shows the id is what turns a later save into an update.
        click(item(list, 1, R.id.ll_item));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateWordActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("开场白", edit.getStringExtra("title"));
        assertEquals(serverWords().getJSONObject(0).getIntValue("id"), edit.getIntExtra("id", -1));
    }

    @Test
    public void prompterActionsOpenOnlyForMembers() throws Exception {
        saveWord("台词", "第一行");
        openMain(2);
        // Without membership, the prompter button sends the user to the member center with a toast
        // instead.
        click(item(list, 1, R.id.ll_tcq));
        assertEquals(MemberCenterActivity.class.getName(), nextStarted(main));
        assertEquals("开通会员享受更多权益", ShadowToast.getTextOfLatestToast());

        // A far-future end time on the server account makes it a member, and main is rebuilt so
        // the app fetches that status again.
        backend.server.account(accountId).put("endTime", "2099-01-01 00:00:00");
        openMain(2);
        Intent[] prompter = new Intent[1];
        // The tap is retried until it starts the prompter, since the membership state may not be
        // loaded when the list first fills. The started intent carries the script content as msg.
        waitFor(() -> {
            click(item(list, 1, R.id.ll_tcq));
            prompter[0] = shadowOf(main).getNextStartedActivity();
            return prompter[0].getComponent().getClassName().equals(TeleprompterActivity.class.getName());
        });
        assertEquals("第一行", prompter[0].getStringExtra("msg"));
    }

    @Test
    public void tutorialHeaderShowsContentTypeSixAndHidesForGood() {
        // With no scripts, the list holds only the tutorial header at row 0, and its text is
        // awaited separately from the row count.
        openMain(1);
        TextView tutorial = (TextView) item(list, 0, R.id.tv_content);
        waitFor(() -> tutorial.getText().toString().startsWith("欢迎使用提词器"));
        // The shoot button passes the header's text on as msg.
        click(item(list, 0, R.id.ll_pstc));
        Intent shoot = shadowOf(main).getNextStartedActivity();
        assertEquals(tutorial.getText().toString(), shoot.getStringExtra("msg"));
        // Hiding the header stores ifShowJc in MMKV, so a newly built main shows zero rows.
        click(item(list, 0, R.id.image_del));
        assertTrue(MMKV.defaultMMKV().decodeBool("ifShowJc"));
        openMain(0);
    }

    @Test
    public void bannerPagesComeFromTheServerAndOpenTheirPage() {
        openMain(1);
        // The banner's first child is its ViewPager, which has two pages once the server's banner
        // list arrives.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.image_banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Layout runs first so the pager has page views to click.
        Backend.layout(main.getWindow().getDecorView());
        click(pager.getChildAt(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/files/activity.html"));
        // Building the started page checks that it shows its title and loads exactly the url it
        // was given.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("内容详情", ((TextView) web.findViewById(R.id.include_title)).getText().toString());
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // A token the server rejects makes main finish, open login with a toast and clear the
        // stored token.
        MMKV.defaultMMKV().encode("token", "expired");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, MMKV.defaultMMKV().decodeString("token"));
    }

    @Test
    public void mainScreenTabsNewScriptEntryAndCameraRequest() {
        openMain(1);
        // Switching to the mine tab hides the home fragment instead of removing it, so home()
        // still finds it.
        click(main.findViewById(R.id.tv_mine));
        assertTrue(home().isHidden());
        click(main.findViewById(R.id.tv_create));
        assertEquals(CreateWordActivity.class.getName(), nextStarted(main));
        // A sticky OpenCameraBean with the flag set makes main start video capture. The main
        // looper is idled so the event is handled before the check.
        OpenCameraBean camera = new OpenCameraBean();
        camera.setOpenCamera(true);
        EventBus.getDefault().postSticky(camera);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, nextStarted(main));
        main.finish();
    }

    @Test
    public void writingAndEditingAScriptSavesItOnTheServer() throws Exception {
        // The editor refuses to save until both title and content are filled, with one toast for
        // each missing field.
        CreateWordActivity write = Robolectric.buildActivity(CreateWordActivity.class).setup().get();
        click(write.findViewById(R.id.tv_commit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_title)).setText("新台词");
        click(write.findViewById(R.id.tv_commit));
        assertEquals("请输入台词内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_content)).setText("今天讲三件事");
        // The counter shows the content's character count: six characters give 6字.
        assertEquals("6字", ((TextView) write.findViewById(R.id.tv_content_size)).getText().toString());
        click(write.findViewById(R.id.tv_commit));
        // A successful save finishes the editor, and the server's first script then holds the new
        // content.
        waitFor(write::isFinishing);
        assertEquals("今天讲三件事", serverWords().getJSONObject(0).getString("content"));

        int id = serverWords().getJSONObject(0).getIntValue("id");
        // Opening the editor with an id, title and content fills its fields, so the title counter
        // reads 3字 for three characters.
        Intent open = new Intent().putExtra("id", id).putExtra("title", "新台词").putExtra("content", "今天讲三件事");
        CreateWordActivity edit = Robolectric.buildActivity(CreateWordActivity.class, open).setup().get();
        assertEquals("3字", ((TextView) edit.findViewById(R.id.tv_title_size)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_content)).setText("今天讲两件事");
        click(edit.findViewById(R.id.tv_commit));
        waitFor(edit::isFinishing);
        // Saving with an id updates the same record, so the server still holds a single script.
        assertEquals(1, serverWords().size());
        assertEquals("今天讲两件事", serverWords().getJSONObject(0).getString("content"));
    }

    @Test
    public void videoGridPlaysTheTappedCourseAndStopsTheOthers() {
        // The grid loads three courses. Tapping start on row 1 hides that row's start button while
        // row 0 keeps its own, and row 1's video is given the second course file.
        VideoGridActivity grid = Robolectric.buildActivity(VideoGridActivity.class).setup().get();
        RecyclerView videos = grid.findViewById(R.id.recycle);
        waitFor(() -> videos.getAdapter().getItemCount() == 3);
        click(item(videos, 1, R.id.image_start));
        Backend.layout(grid.getWindow().getDecorView());
        assertEquals(View.GONE, item(videos, 1, R.id.image_start).getVisibility());
        assertEquals(View.VISIBLE, item(videos, 0, R.id.image_start).getVisibility());
        assertTrue(shadowOf((android.widget.VideoView) item(videos, 1, R.id.video)).getVideoPath().endsWith("/files/course2.mp4"));
    }

    @Test
    public void videoCoursePagePlaysItsVideoAndGoesBack() {
        // Runs the same checks for two courses, each on its own page built from the url and title
        // extras.
        for (int n = 1; n <= 2; n++) {
            Intent open = new Intent().putExtra("url", "http://127.0.0.1/files/course" + n + ".mp4").putExtra("title", "第" + n + "课");
            ActivityController<VideoCourseActivity> page = Robolectric.buildActivity(VideoCourseActivity.class, open).setup();
            JCVideoPlayerStandard player = page.get().findViewById(R.id.jcVideoOne);
            assertEquals("http://127.0.0.1/files/course" + n + ".mp4", player.url);
            assertEquals("第" + n + "课", player.titleTextView.getText().toString());
            click(player.startButton); // off WiFi the player asks once before it plays
            AlertDialog wifiTip = (AlertDialog) ShadowDialog.getLatestDialog();
            // The prompt is confirmed only when it appears, so the test passes whatever the
            // network state.
            if (wifiTip != null && wifiTip.isShowing()) click(wifiTip.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
            click(page.get().findViewById(R.id.image_back));
            assertTrue(page.get().isFinishing());
            // Pausing the finishing page returns the player to its normal state.
            page.pause();
            assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        }
    }
}
