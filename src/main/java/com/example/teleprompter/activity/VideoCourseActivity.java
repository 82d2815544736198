/*
 * Plays one video in a JCVideoPlayerStandard, taking its address and title from the "url" and
 * "title" intent extras, and leaves the player empty if no url is passed. The back key goes to the
 * player first, and playback is released whenever the screen pauses.
 */
package com.example.teleprompter.activity;

import com.example.teleprompter.R;
import com.example.teleprompter.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoCourseActivity extends BaseActivity {

    JCVideoPlayerStandard jcVideoOne;

    @Override
    protected int initLayout() {
        return R.layout.activity_video_course;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.clrAllOrg).fitsSystemWindows(true).init();
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            jcVideoOne.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, getIntent().getStringExtra("title"));
        }
    }

    @Override
    protected void initListen() {

    }

    public void viewClick() {
        FinishActivity();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key, for example by leaving full
        // screen, and then the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
