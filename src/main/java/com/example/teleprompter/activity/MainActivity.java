/*
 * Hosts two tabs as fragments stacked in one container and switches between them by hiding one and
 * showing the other, so neither is recreated on a switch. From initData until onDestroy it is
 * registered on the default EventBus for a sticky camera request. When that request's flag is set,
 * it launches the system video-capture screen.
 */
package com.example.teleprompter.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.teleprompter.R;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.OpenCameraBean;
import com.example.teleprompter.fragment.HomeFragment;
import com.example.teleprompter.fragment.MineFragment;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_mine)
    TextView tv_mine;

    HomeFragment homeFragment;
    MineFragment mineFragment;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        // Both fragments are added up front with the mine tab hidden, so home shows first and
        // later switches only toggle visibility.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, homeFragment)
                .add(R.id.fl_content, mineFragment)
                .hide(mineFragment)
                .commit();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.tv_home, R.id.tv_mine, R.id.tv_create})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showTab(homeFragment, mineFragment, tv_home, tv_mine);
                break;
            case R.id.tv_mine:
                showTab(mineFragment, homeFragment, tv_mine, tv_home);
                break;
            case R.id.tv_create:
                aRouter.build("/app/createWordActivity").navigation(this);
                break;
        }
    }

    /**
     * Shows the first fragment and hides the second, coloring the first label clrAllOrg and the
     * second clrAllLine. The two tab cases pass the pairs in opposite order.
     */
    private void showTab(Fragment show, Fragment hide, TextView on, TextView off) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        on.setTextColor(getResources().getColor(R.color.clrAllOrg));
        off.setTextColor(getResources().getColor(R.color.clrAllLine));
    }

    /**
     * 悬浮窗在后台时请求打开相机
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOpenCamera(OpenCameraBean openCameraBean) {
        // Because the subscription is sticky, a request posted before register still arrives when
        // register runs. Removing it here means it is handled once and not redelivered at a later
        // registration.
        EventBus.getDefault().removeStickyEvent(openCameraBean);
        if (openCameraBean.isOpenCamera()) {
            startActivity(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
