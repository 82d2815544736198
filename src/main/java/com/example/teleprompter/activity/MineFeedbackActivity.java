/*
 * Shows the feedback layout with a colored status bar; its only action is the back button, which
 * finishes the screen.
 */
package com.example.teleprompter.activity;

import android.view.View;

import butterknife.OnClick;

import com.example.teleprompter.R;
import com.example.teleprompter.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class MineFeedbackActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    protected void initView() {
        // fitsSystemWindows pads the content so it sits below the status bar, which is colored
        // with clrAllOrg.
        ImmersionBar.with(this)
                .statusBarColor(R.color.clrAllOrg)  //状态栏背景色
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.image_back})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.image_back:
                FinishActivity();
                break;
        }

    }
}
