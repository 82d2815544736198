/*
 * Gives screens a shared swipe-back setup. onCreate inflates the subclass layout, binds views,
 * injects routing arguments, opens the default key-value store and enables left-edge swipe to
 * close. It then calls initView, initData and initListen in that order, registers the activity and
 * locks portrait. Subclasses also get a loading dialog builder, short toasts and a finish helper.
 */
package com.example.teleprompter.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.teleprompter.utlis.ActivityCollectorUtil;
import com.tencent.mmkv.MMKV;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    private SwipeBackLayout mSwipeBackLayout;
    public ZLoadingDialog zLoadingDialog;

    public ARouter aRouter;

    public MMKV mmkv;

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // Binding must follow setContentView, because ButterKnife looks views up in the inflated
        // layout. It must also come before initView, which may use the bound fields.
        ButterKnife.bind(this);

        aRouter=ARouter.getInstance();
        // inject fills the subclass's @Autowired fields from the launching intent's extras before
        // any hook runs.
        aRouter.inject(this);

        mmkv = MMKV.defaultMMKV();

        //侧滑
        mSwipeBackLayout = getSwipeBackLayout();
        setSwipeBackEnable(true);
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        // The hooks run only after aRouter, mmkv and swipe-back are ready, so subclasses can use
        // all three, always in this order.
        initView();
        initData();
        initListen();

        ActivityCollectorUtil.addActivity(this);
        // 强制竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //加载弹出框
    public void dialog() {

            // Each call builds and configures a new dialog without showing it, so the caller still
            // has to show it. onDestroy dismisses whichever dialog the field holds last.
            zLoadingDialog = new ZLoadingDialog(this);
            zLoadingDialog.setLoadingBuilder(Z_TYPE.CHART_RECT)//设置类型
                    .setLoadingColor(Color.parseColor("#eeeeee"))//颜色
                    .setHintText("加载中...")
                    .setHintTextSize(14) // 设置字体大小
                    .setHintTextColor(Color.parseColor("#eeeeee"))  // 设置字体颜色
                    .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                    .setDurationTime(1.3);// 时间乘数，值大动画就变慢
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null if dialog() was never called.
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
        }
    }

    //返回按钮点击事件
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void ToastShort(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    public void FinishActivity() {
        finish();
    }
}
