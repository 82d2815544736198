/*
 * Holds the route paths that name each screen for ARouter navigation. Every path sits in the
 * single "/app" group, since ARouter takes the first segment as the group.
 */
package com.example.teleprompter.base;

/**
 * Each string has to match the path on its target activity's route annotation exactly, or
 * navigation finds no destination.
 */
public class Constance {

    /**
     * All 18 paths differ. Two constants sharing a path would leave ARouter's route table with
     * only one destination for both.
     */
    public final static String activity_main = "/app/mainActivity";
    public final static String activity_login = "/app/loginActivity";
    public final static String activity_invite_award = "/app/inviteAwardActivity";
    public final static String activity_rewards_reflect = "/app/rewardsReflectActivity";
    public final static String activity_wechat_reflect = "/app/wechatReflectActivity";
    public final static String activity_alipay_reflect = "/app/alipayReflectActivity";
    public final static String activity_invite_recode = "/app/inviteRecodeActivity";
    public final static String activity_shoot_prompt = "/app/shootPromptActivity";
    public final static String activity_create_word = "/app/createWordActivity";
    public final static String activity_teleprompter = "/app/teleprompterActivity";
    public final static String activity_mine_setting = "/app/mineSettingActivity";
    public final static String activity_mine_feedback = "/app/mineFeedbackActivity";
    public final static String activity_agreement = "/app/agreementActivity";
    public final static String activity_webview = "/app/webViewActivity";
    public final static String activity_invite_code = "/app/inviteCodeActivity";
    public final static String activity_video_grid= "/app/videoGridActivity";
    public final static String activity_video_course= "/app/videoCourseActivity";
    public final static String activity_member_center= "/app/memberCenterActivity";

}
