/*
 * Sets up process-wide services when the app starts: MMKV storage, an ARouter table of activity
 * routes, and a WeChat SDK handle registered with the app id and kept in a static field. The order
 * matters because screens read these during their own creation; BaseFragment, for one, calls
 * MMKV.defaultMMKV, which needs initialize to have run. The route table maps each path constant
 * from Constance to one activity class, all registered as activity routes in group "app".
 */
package com.example.teleprompter.base;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.RouteRegistrar;
import com.example.teleprompter.activity.AgreementActivity;
import com.example.teleprompter.activity.AlipayReflectActivity;
import com.example.teleprompter.activity.CreateWordActivity;
import com.example.teleprompter.activity.InviteAwardActivity;
import com.example.teleprompter.activity.InviteCodeActivity;
import com.example.teleprompter.activity.InviteRecodeActivity;
import com.example.teleprompter.activity.LoginActivity;
import com.example.teleprompter.activity.MainActivity;
import com.example.teleprompter.activity.MemberCenterActivity;
import com.example.teleprompter.activity.MineFeedbackActivity;
import com.example.teleprompter.activity.MineSettingActivity;
import com.example.teleprompter.activity.RewardsReflectActivity;
import com.example.teleprompter.activity.ShootPromptActivity;
import com.example.teleprompter.activity.TeleprompterActivity;
import com.example.teleprompter.activity.VideoCourseActivity;
import com.example.teleprompter.activity.VideoGridActivity;
import com.example.teleprompter.activity.WebViewActivity;
import com.example.teleprompter.activity.WechatReflectActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

public class BaseApplication extends Application {

    //微信开放平台分配的AppID
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Shared SDK handle for the whole process; it stays null until onCreate has run.
     */
    public static IWXAPI api;

    /**
     * Set only after registration finishes, so if init or registration throws, a later call tries
     * again instead of being skipped.
     */
    private static boolean routerReady;

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        initRouter();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    // ARouter keeps its routes in statics, so it is set up once per process.
    private void initRouter() {
        if (routerReady) {
            return;
        }
        ARouter.init(this);
        // The callback fills the given map from route path to RouteMeta, one entry per line.
        // Reusing a path would replace the earlier entry, because Map.put overwrites.
        RouteRegistrar.register(atlas -> {
            route(atlas, Constance.activity_main, MainActivity.class);
            route(atlas, Constance.activity_login, LoginActivity.class);
            route(atlas, Constance.activity_invite_award, InviteAwardActivity.class);
            route(atlas, Constance.activity_rewards_reflect, RewardsReflectActivity.class);
            route(atlas, Constance.activity_wechat_reflect, WechatReflectActivity.class);
            route(atlas, Constance.activity_alipay_reflect, AlipayReflectActivity.class);
            route(atlas, Constance.activity_invite_recode, InviteRecodeActivity.class);
            route(atlas, Constance.activity_shoot_prompt, ShootPromptActivity.class);
            route(atlas, Constance.activity_create_word, CreateWordActivity.class);
            route(atlas, Constance.activity_teleprompter, TeleprompterActivity.class);
            route(atlas, Constance.activity_mine_setting, MineSettingActivity.class);
            route(atlas, Constance.activity_mine_feedback, MineFeedbackActivity.class);
            route(atlas, Constance.activity_agreement, AgreementActivity.class);
            route(atlas, Constance.activity_webview, WebViewActivity.class);
            route(atlas, Constance.activity_invite_code, InviteCodeActivity.class);
            route(atlas, Constance.activity_video_grid, VideoGridActivity.class);
            route(atlas, Constance.activity_video_course, VideoCourseActivity.class);
            route(atlas, Constance.activity_member_center, MemberCenterActivity.class);
        });
        routerReady = true;
    }

    /**
     * Builds a plain activity route with no parameter types, priority -1 and extra
     * Integer.MIN_VALUE. The path is used both as the map key and inside the meta.
     */
    private static void route(java.util.Map<String, RouteMeta> atlas, String path, Class<?> activity) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "app", null, -1, Integer.MIN_VALUE));
    }
}
