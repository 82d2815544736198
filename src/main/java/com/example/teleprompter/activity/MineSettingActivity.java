/*
 * Shows the settings screen: it styles the system bars, fills in the title and the app's version
 * name, and routes each tapped row to an action. The overlay-permission row opens the system
 * settings page with request code 22, and onActivityResult checks that code to report whether
 * overlay drawing is now allowed. The background-running row first asks PowerManager whether
 * battery optimizations are already ignored, and only opens the system request when they are not.
 * Logging out clears mmkv, opens the login route and then finishes the collected activities.
 */
package com.example.teleprompter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.teleprompter.R;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.utlis.ActivityCollectorUtil;
import com.gyf.immersionbar.ImmersionBar;

public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.tv_vision_code)
    TextView tvVisionCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initView() {
        // 状态栏，导航栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        title.setText("系统设置");
        // getAppVersionName returns null when the package lookup fails, so the label is then set
        // without a version.
        tvVisionCode.setText(getAppVersionName(this)); // 设置版本号


    }

    @Override
    protected void initListen() {

    }


    /**
     * One handler serves all the bound ids, and each of the six has its own case below.
     */
    @OnClick({R.id.include_back,R.id.rl_xuanfu,R.id.rl_user_paction,R.id.rl_privacy_paction,
            R.id.tv_logout,R.id.rl_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.include_back:
                // 返回
                FinishActivity();
                break;

            case R.id.rl_xuanfu:
                //跳转到请求悬浮窗口页面
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 22);
                break;

            case R.id.rl_user_paction:
                // 跳转用户协议
                aRouter.build("/app/agreementActivity")
                        .withInt("agreementType",0)
                        .navigation(this);
                break;
            case R.id.rl_privacy_paction:
                // 跳转隐私协议
                aRouter.build("/app/agreementActivity")
                        .withInt("agreementType",4)
                        .navigation(this);
                break;

            case R.id.tv_logout:
                // 退出登录
                mmkv.clear();
                aRouter.build("/app/loginActivity").navigation(this);
                // This runs after the login navigation, so the login screen is launched before the
                // other activities are finished.
                ActivityCollectorUtil.finishAllActivity();
                break;

            case R.id.rl_apply:
                //判断是否已经申请了后台运行
                if (!isIgnoringBatteryOptimizations()) {
                    requestIgnoreBatteryOptimizations();
                } else {
                    ToastShort("已经允许后台运行");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 22 is handled. resultCode is not used; Settings.canDrawOverlays reads
        // the current permission state.
        if (requestCode == 22) {
            // 检查悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getAppVersionName(Context context) {
        // Starts as null, so a failed lookup returns null instead of throwing; any exception is
        // logged under the VersionInfo tag.
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for the basic package info, which is enough to read versionName.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
    private boolean isIgnoringBatteryOptimizations() {
        // Defaults to false, so a missing PowerManager counts as not ignoring, and the click
        // handler then requests the exemption.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    public void requestIgnoreBatteryOptimizations() {
        // The system request screen is opened without asking for a result; if starting it fails,
        // the exception is only printed, so the click shows nothing.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
