/*
 * Shows a teleprompter script in a floating system window above other apps, with auto-scroll
 * behind a three-second countdown, dragging, corner resizing, a minimised logo mode and shortcut
 * buttons that open other apps or video capture. onCreate prepares the shared window LayoutParams
 * and registers for EventBus. onStartCommand then reads the intent extras and calls
 * showFloatingWindow, which inflates the view, adds it, applies the settings stored in MMKV and
 * wires every listener through onViewClick. After that, MessageEvents from the settings screen
 * change the text, colour, transparency, speed and reading-line offset in both panels and save
 * each value to MMKV. The window's size and position live in the single layoutParams object, which
 * every path changes in place.
 */
package com.example.teleprompter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.teleprompter.R;
import com.example.teleprompter.bean.MessageEvent;
import com.example.teleprompter.bean.OpenCameraBean;
import com.example.teleprompter.utlis.ActivityCollectorUtil;
import com.example.teleprompter.utlis.AutoHScrollView;
import com.example.teleprompter.utlis.AutoScrollView;
import com.example.teleprompter.utlis.DisplayUtil;
import com.example.teleprompter.utlis.MathUtils;
import com.example.teleprompter.utlis.VerticalTextView;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Used only as a started service. Every view field below stays null until showFloatingWindow
 * succeeds, so code that touches those fields must run after it or check inflate first, as
 * onMoonStickyEvent does.
 */
public class FloatingButtonService extends Service {
    private WindowManager windowManager;
    /**
     * One object shared by onCreate, big, small, the three touch listeners and the resize logic;
     * each changes it in place and calls updateViewLayout, so a change made by one is the starting
     * point for the next.
     */
    private WindowManager.LayoutParams layoutParams;

    private ImageView image_rotation, image_close, image_small, image_big, image_close_little, image_suofang, image_douyin, image_kuaishou, image_jianying, image_meiyan, image_phone_video, image_qyxj, image_wtxj, image_mtxx, image_ky, image_douyin_h, image_kuaishou_h, image_jianying_h, image_meiyan_h, image_xj_h, image_qyxj_h, image_wtxj_h, image_mtxx_h, image_ky_h;
    private TextView tv_content, tv_jishou;
    TextView tv_time;
    private VerticalTextView tv_vertical;
    private View view_qukuai, view_qukuai_h;
    private LinearLayout ll_open_other, ll_open_other_h;
    private LinearLayout llTitle;
    private ImageView image_setting, image_heng_xz, image_auto_start;
    private RelativeLayout rl_heng, rl_shu;
    private RelativeLayout ll_all, rl_view, rl_logo;
    AutoScrollView autoScrollView;
    CountDownTimer timer;
    String token;
    String accountId;
    /**
     * Default MMKV store for the overlay settings under the xf-prefixed keys; decodeInt and
     * decodeLong return 0 for an absent key, which is why most reads below treat 0 as not set.
     */
    private MMKV mmkv;

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        mmkv = MMKV.defaultMMKV();
        // This registration is undone in onDestroy. A MessageEvent already posted as sticky is
        // delivered to onMoonStickyEvent during this call, before any view exists; the settings it
        // carried were saved to mmkv when it was first handled, and showFloatingWindow reads them.
        EventBus.getDefault().register(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Android O and later do not accept TYPE_PHONE for app overlays and require
        // TYPE_APPLICATION_OVERLAY instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // A size saved by an earlier resize takes precedence; otherwise the window is 338 by 340
        // dp, converted to pixels with DisplayUtil. width and height are also the base that
        // SuoFangOnTouchListener adds drag distances to.
        if (mmkv.decodeInt("xfsWidth") != 0) {
            width = mmkv.decodeInt("xfsWidth");
            height = mmkv.decodeInt("xfsHeight");

        } else {
            width = DisplayUtil.dp2px(getApplicationContext(), 338);
            height = DisplayUtil.dp2px(getApplicationContext(), 340);
        }
        viewWidth = width;
        viewHeight = height;

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // NOT_FOCUSABLE keeps key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the overlay reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        // With gravity TOP|LEFT these offsets place the window 14 dp from the left edge and 80 dp
        // from the top.
        layoutParams.x = DisplayUtil.dp2px(getApplicationContext(), 14);
        layoutParams.y = DisplayUtil.dp2px(getApplicationContext(), 80);

    }

    /**
     * Press counters for the two rotate buttons. Only their parity is used: an odd count turns the
     * shown panel by 180 degrees.
     */
    int rotationSize = 0, rotationSizeh = 0;
    /**
     * Toggle flags for the two shortcut rows, flipped by image_open_other and image_open_other_h.
     */
    boolean ifOtherShow = false, ifOtherShowh = false;

    /**
     * Called once from showFloatingWindow after every view field has been looked up, because each
     * lambda dereferences those fields when it is attached or when it fires.
     */
    private void onViewClick() {
        // The two resize handles each get their own listener instance with its own touch origin,
        // but both resize the same window through the shared width and height base.
        image_suofang.setOnTouchListener(new SuoFangOnTouchListener());
        image_h_ls.setOnTouchListener(new SuoFangOnTouchListener());

        // Closing stores serviceShow as false, brings the app's launch activity forward when the
        // app is in the background, then stops the service and takes the overlay off the screen.
        image_close.setOnClickListener(v -> {
            mmkv.encode("serviceShow", false);
            if (ActivityCollectorUtil.isOnForground(getApplicationContext())) {
                Log.e("fhxx", "前台");

            } else {
                Log.e("fhxx", "后台");
                //在后台时重新启动应用
                Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.example.teleprompter");
                getApplicationContext().startActivity(intent);
            }
            // The overlay is removed here at once; onDestroy only removes one still shown.
            stopSelf();
            autoScrollView.setScrolled(false);
            windowManager.removeView(inflate);
        });
        image_h_close.setOnClickListener(v -> {
            mmkv.encode("serviceShow", false);
            if (ActivityCollectorUtil.isOnForground(getApplicationContext())) {
                Log.e("fhxx", "前台");

            } else {
                Log.e("fhxx", "后台");
                //在后台时重新启动应用
                Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.example.teleprompter");
                getApplicationContext().startActivity(intent);
            }
            stopSelf();
            autoScrollViewh.setScrolled(false);
            windowManager.removeView(inflate);
        });
        image_heng_xz.setOnClickListener(v -> {
            // Any open shortcut row is hidden before the panels swap.
            ll_open_other_h.setVisibility(View.GONE);
            ll_open_other.setVisibility(View.GONE);
            rotationSizeh++;
            // The parity of rotationSizeh chooses the angle of rl_shu; the first press makes it 1,
            // so the panel is shown turned 180 degrees.
            switch (rotationSizeh % 2) {
                case 0:
                    rl_shu.setVisibility(View.VISIBLE);
                    rl_heng.setVisibility(View.GONE);
                    rl_shu.setRotation(0);
                    break;
                case 1:
                    rl_shu.setVisibility(View.VISIBLE);
                    rl_heng.setVisibility(View.GONE);
                    rl_shu.setRotation(180);
                    break;
            }
            if (mmkv.decodeInt("xfsWidth") != 0) {
                viewWidth = mmkv.decodeInt("xfsWidth");
                viewHeight = mmkv.decodeInt("xfsHeight");

            } else {
                viewWidth = DisplayUtil.dp2px(getApplicationContext(), 330);
                viewHeight = DisplayUtil.dp2px(getApplicationContext(), 330);

            }
            windowManager.updateViewLayout(inflate, layoutParams);
        });
        //旋转主体
        image_rotation.setOnClickListener(v -> {
            ll_open_other_h.setVisibility(View.GONE);
            ll_open_other.setVisibility(View.GONE);
            // Shows rl_heng and hides rl_shu. Each press flips the parity, so pressing twice
            // brings the panel back to 0 degrees.
            rotationSize++;
            switch (rotationSize % 2) {
                case 0:
                    rl_heng.setVisibility(View.VISIBLE);
                    rl_shu.setVisibility(View.GONE);

                    rl_heng.setRotation(0);
                    break;
                case 1:
                    rl_heng.setVisibility(View.VISIBLE);
                    rl_shu.setVisibility(View.GONE);
                    rl_heng.setRotation(180);
                    break;
            }

            windowManager.updateViewLayout(inflate, layoutParams);
        });
        //开启其他功能
        image_open_other.setOnClickListener(v -> {
            // Each press toggles the shortcut row for rl_shu's controls, and the flag follows its
            // visibility.
            if (ifOtherShow) {
                ifOtherShow = false;
                ll_open_other.setVisibility(View.GONE);
            } else {
                ifOtherShow = true;
                ll_open_other.setVisibility(View.VISIBLE);
            }
        });
        //开启其他功能
        image_open_other_h.setOnClickListener(v -> {
            if (ifOtherShowh) {
                ifOtherShowh = false;
                ll_open_other_h.setVisibility(View.GONE);
            } else {
                ifOtherShowh = true;
                ll_open_other_h.setVisibility(View.VISIBLE);
            }
        });
        image_small.setOnClickListener(v -> {
            // Minimising hides the script, shows the small logo, pauses scrolling and shrinks the
            // window through small(); image_big undoes this through big().
            rl_view.setVisibility(View.GONE);
            rl_logo.setVisibility(View.VISIBLE);
            autoScrollView.setScrolled(false);
            small();
        });
        image_h_sf.setOnClickListener(v -> {
            rl_view.setVisibility(View.GONE);
            rl_logo.setVisibility(View.VISIBLE);
            autoScrollViewh.setScrolled(false);
            small();
        });
        image_setting.setOnClickListener(v -> {
            // Scrolling in both panels is paused before the settings service opens. SettingService
            // is stopped first, so a running instance is torn down and a new one is started with
            // this id, token and accountId.
            if (autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(false);
            }
            if (autoScrollViewh.isScrolled()) {
                autoScrollViewh.setScrolled(false);
            }
            Intent intent = new Intent(this, SettingService.class);
            stopService(intent);
            intent.putExtra("id", id);
            intent.putExtra("token", token);
            intent.putExtra("accountId", accountId);
            startService(intent);
        });
        image_h_setting.setOnClickListener(v -> {
            if (autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(false);
            }
            if (autoScrollViewh.isScrolled()) {
                autoScrollViewh.setScrolled(false);
            }
            Intent intent = new Intent(this, SettingService.class);
            stopService(intent);
            intent.putExtra("id", id);
            intent.putExtra("token", token);
            intent.putExtra("accountId", accountId);
            startService(intent);
        });
        image_big.setOnClickListener(v -> {
            rl_view.setVisibility(View.VISIBLE);
            rl_logo.setVisibility(View.GONE);
            big();
        });
        // The close button on the minimised logo does the same steps as the full-size close
        // buttons.
        image_close_little.setOnClickListener(v -> {
            mmkv.encode("serviceShow", false);
            if (ActivityCollectorUtil.isOnForground(getApplicationContext())) {
                Log.e("fhxx", "前台");

            } else {
                Log.e("fhxx", "后台");
                //在后台时重新启动应用
                Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.example.teleprompter");
                getApplicationContext().startActivity(intent);
            }
            stopSelf();
            autoScrollView.setScrolled(false);
            windowManager.removeView(inflate);
        });
        image_h_start.setOnClickListener(v -> {
            // A stored xfSpeed takes precedence over the default of 10. When the _h panel is
            // already scrolling, the press stops it with type -1; otherwise a three-second
            // countdown runs first and scrolling begins with type 0 when it finishes.
            if (mmkv.decodeLong("xfSpeed") != 0) {
                autoScrollViewh.setSpeed(mmkv.decodeLong("xfSpeed"));
            } else {
                autoScrollViewh.setSpeed(10L);
            }
            if (autoScrollViewh.isScrolled()) {
                autoScrollViewh.setType(-1);
                autoScrollViewh.setScrolled(false);
            } else {
                // onTick shows the whole seconds left, because integer division drops the
                // remainder; for example 2999 ms left shows 2. The countdown view is hidden again
                // in onFinish.
                timer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_timeh.setVisibility(View.VISIBLE);
                        tv_timeh.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        autoScrollViewh.setType(0);
                        autoScrollViewh.setScrolled(true);
                        tv_timeh.setVisibility(View.GONE);
                    }
                }.start();

            }
        });
        image_auto_start.setOnClickListener(v -> {
            // Same start and stop logic as image_h_start, applied to autoScrollView and tv_time.
            // xfSpeed is written by onMoonStickyEvent.
            if (mmkv.decodeLong("xfSpeed") != 0) {
                autoScrollView.setSpeed(mmkv.decodeLong("xfSpeed"));
            } else {
                autoScrollView.setSpeed(10L);
            }
            if (autoScrollView.isScrolled()) {
                autoScrollView.setType(-1);
                autoScrollView.setScrolled(false);
            } else {
                timer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_time.setVisibility(View.VISIBLE);
                        tv_time.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        autoScrollView.setType(0);
                        autoScrollView.setScrolled(true);
                        tv_time.setVisibility(View.GONE);
                    }
                }.start();

            }
        });

        //右侧抖音   横
        image_douyin_h.setOnClickListener(v -> {
            // Each shortcut button, in both its _h and plain form, opens another installed app
            // through that package's launch intent. When checkAppInstalled does not find the
            // package, it shows a short toast instead.
            if (checkAppInstalled(getApplicationContext(), "com.ss.android.ugc.aweme")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧抖音   竖
        image_douyin.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.ss.android.ugc.aweme")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧快手
        image_kuaishou_h.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.smile.gifmaker")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.smile.gifmaker");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //竖
        image_kuaishou.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.smile.gifmaker")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.smile.gifmaker");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧剪映
        image_jianying_h.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.lemon.lv")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.lemon.lv");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //竖
        image_jianying.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.lemon.lv")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.lemon.lv");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧美颜相机
        image_meiyan_h.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.meitu.meiyancamera")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.meitu.meiyancamera");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //竖
        image_meiyan.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.meitu.meiyancamera")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.meitu.meiyancamera");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧相机
        image_xj_h.setOnClickListener(v -> {
            // On Android R and later, while the app is in the background, the service brings up
            // the app's launch activity and posts a sticky OpenCameraBean instead of sending the
            // capture intent itself. Because the event is sticky, a subscriber that registers
            // after the app comes up still receives it. In all other cases ACTION_VIDEO_CAPTURE is
            // started directly, with NEW_TASK, because a service has no task to start an activity
            // into.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ActivityCollectorUtil.isOnForground(getApplicationContext())) {
                    Log.e("fhxx", "前台");
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Log.e("fhxx", "后台");
                    //在后台时重新启动应用，再通知打开相机
                    Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.example.teleprompter");
                    getApplicationContext().startActivity(intent);
                    OpenCameraBean openCameraBean = new OpenCameraBean();
                    openCameraBean.setOpenCamera(true);
                    EventBus.getDefault().postSticky(openCameraBean);

                }
            } else {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        //竖
        image_phone_video.setOnClickListener(v -> {
            // Same camera flow as image_xj_h, for the other panel's button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ActivityCollectorUtil.isOnForground(getApplicationContext())) {
                    Log.e("fhxx", "前台");
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Log.e("fhxx", "后台");
                    //在后台时重新启动应用，再通知打开相机
                    Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.example.teleprompter");
                    getApplicationContext().startActivity(intent);
                    OpenCameraBean openCameraBean = new OpenCameraBean();
                    openCameraBean.setOpenCamera(true);
                    EventBus.getDefault().postSticky(openCameraBean);

                }
            } else {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        });
        //右侧轻颜相机
        image_qyxj_h.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.gorgeous.lite")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.gorgeous.lite");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //竖
        image_qyxj.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.gorgeous.lite")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.gorgeous.lite");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧乌塔相机
        image_wtxj_h.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.benqu.wuta")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.benqu.wuta");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //竖
        image_wtxj.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.benqu.wuta")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.benqu.wuta");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //右侧美图秀秀
        image_mtxx_h.setOnClickListener(v -> {
            // Opens its app by package name, the same way as the other shortcut buttons.
            if (checkAppInstalled(getApplicationContext(), "com.mt.mtxx.mtxx")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.mt.mtxx.mtxx");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }

        });
        //竖
        image_mtxx.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.mt.mtxx.mtxx")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.mt.mtxx.mtxx");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }

        });

        //右侧快影
        image_ky_h.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.kwai.videoeditor")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.kwai.videoeditor");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
        //竖
        image_ky.setOnClickListener(v -> {
            if (checkAppInstalled(getApplicationContext(), "com.kwai.videoeditor")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.kwai.videoeditor");
                startActivity(intent);
            } else {
                Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 大图标
     */
    private void big() {
        Log.e("fhxx", "xfsWidth--->" + mmkv.decodeInt("xfsWidth"));
        // Restores the full-size window: the saved resize size if there is one, else 338 by 338
        // dp. It also moves the window back to gravity TOP|LEFT at 14 by 80 dp, so a drag made
        // before minimising is not kept.
        if (mmkv.decodeInt("xfsWidth") != 0) {
            viewWidth = mmkv.decodeInt("xfsWidth");
            viewHeight = mmkv.decodeInt("xfsHeight");

        } else {
            viewWidth = DisplayUtil.dp2px(getApplicationContext(), 338);
            viewHeight = DisplayUtil.dp2px(getApplicationContext(), 338);

        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // viewWidth and viewHeight replace the 90 by 55 dp size that small() left in layoutParams.
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        layoutParams.x = DisplayUtil.dp2px(getApplicationContext(), 14);
        layoutParams.y = DisplayUtil.dp2px(getApplicationContext(), 80);

        windowManager.updateViewLayout(inflate, layoutParams);
    }

    /**
     * 小图标
     */
    private void small() {
        //缩小后只允许上下拖动
        image_big.setOnTouchListener(new SmallOnTouchListener());
        // 90 by 55 dp. With gravity TOP|RIGHT, x = 0 is measured from the right edge, so the logo
        // sits flush right, 200 dp from the top. setOnTouchListener above replaces any listener
        // attached by an earlier minimise.
        viewWidth = DisplayUtil.dp2px(getApplicationContext(), 90);
        viewHeight = DisplayUtil.dp2px(getApplicationContext(), 55);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        layoutParams.x = DisplayUtil.dp2px(getApplicationContext(), 0);
        layoutParams.y = DisplayUtil.dp2px(getApplicationContext(), 200);

        windowManager.updateViewLayout(inflate, layoutParams);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Base size for resizing. It is set in onCreate and again each time a resize gesture ends,
     * when it is also written to xfsWidth and xfsHeight.
     */
    int width = 0, height = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Upper limits for resizing, taken from the width and height extras; a missing extra gives 0.
     */
    int windowWidth, windowHeight;
    String content;
    /**
     * -1 when the intent has no id extra; it is passed on unchanged to SettingService.
     */
    int id;
    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command refreshes these values from the intent before the overlay is built
        // from them.
        windowWidth = intent.getIntExtra("width", 0);
        windowHeight = intent.getIntExtra("height", 0);
        content = intent.getStringExtra("content");
        id = intent.getIntExtra("id", -1);
        token = intent.getStringExtra("token");
        accountId = intent.getStringExtra("accountId");
        Log.e("fhxx", accountId + "<------->" + windowHeight + "----" + content);
        showFloatingWindow();
        // After the process is killed the system starts the service again with this same intent,
        // never a null one.
        return START_REDELIVER_INTENT;
    }

    /**
     * Root of the overlay. It is null until showFloatingWindow runs with overlay permission, which
     * is what onMoonStickyEvent and onDestroy check.
     */
    View inflate;
    /**
     * Layout params of the two text views and of the blocks above or beside them, kept so the
     * reading-line offset can be changed in place and applied again.
     */
    LinearLayout.LayoutParams layoutParamsTv, layoutParamsTvH;
    RelativeLayout.LayoutParams layoutParamsQk, layoutParamsQkH;
    /**
     * Size last set by onCreate, big(), small() or the rotate button; the resize listener works
     * from width and height instead.
     */
    int viewWidth, viewHeight;
    TextView tv_timeh;
    AutoHScrollView autoScrollViewh;


    private void showFloatingWindow() {
        // Without overlay permission nothing is inflated and no listener is attached, so inflate
        // stays null.
        if (Settings.canDrawOverlays(this)) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // The parent is null because the window manager hosts this view, not a view hierarchy.
            inflate = layoutInflater.inflate(R.layout.service_test, null);
            image_close = inflate.findViewById(R.id.image_close);
            image_rotation = inflate.findViewById(R.id.image_rotation);
            image_open_other = inflate.findViewById(R.id.image_open_other);
            image_small = inflate.findViewById(R.id.image_small);
            image_suofang = inflate.findViewById(R.id.image_suofang);
            image_setting = inflate.findViewById(R.id.image_setting);

            image_auto_start = inflate.findViewById(R.id.image_auto_start);

            image_douyin = inflate.findViewById(R.id.image_douyin);
            image_kuaishou = inflate.findViewById(R.id.image_kuaishou);
            image_jianying = inflate.findViewById(R.id.image_jianying);
            image_meiyan = inflate.findViewById(R.id.image_meiyan);
            image_phone_video = inflate.findViewById(R.id.image_phone_video);

            image_qyxj = inflate.findViewById(R.id.image_qyxj);
            image_wtxj = inflate.findViewById(R.id.image_wtxj);
            image_mtxx = inflate.findViewById(R.id.image_mtxx);
            image_ky = inflate.findViewById(R.id.image_ky);

            ll_all = inflate.findViewById(R.id.ll_all);
            rl_view = inflate.findViewById(R.id.rl_view);
            rl_logo = inflate.findViewById(R.id.rl_logo);
            image_big = inflate.findViewById(R.id.image_big);
            image_close_little = inflate.findViewById(R.id.image_close_little);
            tv_jishou = inflate.findViewById(R.id.tv_jishou);
            tv_content = inflate.findViewById(R.id.tv_content);
            autoScrollView = inflate.findViewById(R.id.autoScrollView);
            view_qukuai = inflate.findViewById(R.id.view_qukuai);
            ll_open_other = inflate.findViewById(R.id.ll_open_other);
            llTitle = inflate.findViewById(R.id.llTitle);
            tv_time = inflate.findViewById(R.id.tv_time);
            rl_shu = inflate.findViewById(R.id.rl_shu);
            rl_heng = inflate.findViewById(R.id.rl_heng);
            image_heng_xz = inflate.findViewById(R.id.image_heng_xz);

            autoScrollViewh = inflate.findViewById(R.id.autoScrollViewh);
            tv_timeh = inflate.findViewById(R.id.tv_timeh);
            image_h_start = inflate.findViewById(R.id.image_h_start);
            tv_vertical = inflate.findViewById(R.id.tv_vertical);
            image_h_sf = inflate.findViewById(R.id.image_h_sf);
            image_h_close = inflate.findViewById(R.id.image_h_close);
            image_h_ls = inflate.findViewById(R.id.image_h_ls);
            image_h_setting = inflate.findViewById(R.id.image_h_setting);
            image_open_other_h = inflate.findViewById(R.id.image_open_other_h);
            ll_open_other_h = inflate.findViewById(R.id.ll_open_other_h);
            image_xj_h = inflate.findViewById(R.id.image_xj_h);
            image_douyin_h = inflate.findViewById(R.id.image_douyin_h);
            image_kuaishou_h = inflate.findViewById(R.id.image_kuaishou_h);
            image_jianying_h = inflate.findViewById(R.id.image_jianying_h);
            image_meiyan_h = inflate.findViewById(R.id.image_meiyan_h);
            image_qyxj_h = inflate.findViewById(R.id.image_qyxj_h);
            image_wtxj_h = inflate.findViewById(R.id.image_wtxj_h);
            image_mtxx_h = inflate.findViewById(R.id.image_mtxx_h);
            image_ky_h = inflate.findViewById(R.id.image_ky_h);
            view_qukuai_h = inflate.findViewById(R.id.view_qukuai_h);


            // These casts require tv_content and tv_vertical to sit in LinearLayouts, and the two
            // block views in RelativeLayouts, in the service_test layout.
            layoutParamsTv = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
            layoutParamsQk = (RelativeLayout.LayoutParams) view_qukuai.getLayoutParams();

            layoutParamsTvH = (LinearLayout.LayoutParams) tv_vertical.getLayoutParams();
            layoutParamsQkH = (RelativeLayout.LayoutParams) view_qukuai_h.getLayoutParams();

            // The view is added before the stored settings are applied. The touch listener on the
            // root drags the whole window.
            windowManager.addView(inflate, layoutParams);
            inflate.setOnTouchListener(new FloatingOnTouchListener());
            // An absent xfBgAlpha decodes as 0, so the background falls back to alpha 125, a
            // little under half opaque.
            if (mmkv.decodeInt("xfBgAlpha") != 0) {
                rl_view.getBackground().setAlpha(mmkv.decodeInt("xfBgAlpha"));
            } else {
                rl_view.getBackground().setAlpha(125);
            }

            tv_content.setText(content);
            tv_vertical.setText(content);
            // The stored value is an offset above 15 sp. An absent key decodes as 0, so the text
            // gets 15 sp.
            if (mmkv.decodeInt("xfTvSize") != -1) {
                tv_content.setTextSize(mmkv.decodeInt("xfTvSize") + 15);
                tv_vertical.setTextSize(mmkv.decodeInt("xfTvSize") + 15);

            }
            // The stored value is the resolved colour, and 0 means none was chosen.
            if (mmkv.decodeInt("xfTvClr") != 0) {
                tv_content.setTextColor(mmkv.decodeInt("xfTvClr"));
                tv_vertical.setTextColor(mmkv.decodeInt("xfTvClr"));

            }
            // xfcTop is a percentage. The block above tv_content gets that share of the window
            // height, and the block beside tv_vertical gets that share of the width. For example,
            // 30 with a 1000 px high window gives a 300 px block and a 300 px top margin;
            // multiplying before dividing keeps the integer result exact to the pixel.
            if (mmkv.decodeInt("xfcTop") != 0) {
                int heights = mmkv.decodeInt("xfcTop");
                layoutParamsQk.height = layoutParams.height * heights / 100;
                layoutParamsTv.topMargin = layoutParams.height * heights / 100;
                view_qukuai.setLayoutParams(layoutParamsQk);
                tv_content.setLayoutParams(layoutParamsTv);


                layoutParamsQkH.width = layoutParams.width * heights / 100;
                layoutParamsTvH.leftMargin = layoutParams.width * heights / 100;
                view_qukuai_h.setLayoutParams(layoutParamsQkH);
                tv_vertical.setLayoutParams(layoutParamsTvH);
            }
            // Listeners are attached last, once every field they use has been set.
            onViewClick();
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy, so other code in the same process can check
     * whether the service is running.
     */
    public static boolean isStarted = false;

    /**
     * Sticky, so the latest MessageEvent is delivered when the service registers as well as on
     * each post. POSTING runs this handler on the poster's thread, so events must be posted from
     * the main thread for these view calls to work.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonStickyEvent(MessageEvent messageEvent) {
        // Events that arrive before the overlay exists are dropped without being stored.
        if (inflate == null) {
            return;
        }

        // Each field uses -1 to mean no change. A field that is set is applied to both text views
        // and saved to MMKV, so the next overlay starts with it.
        if (messageEvent.getTvSize() != -1) {
            Log.e("fhxx", "" + (messageEvent.getTvSize() + 15));
            tv_content.setTextSize(messageEvent.getTvSize() + 15);
            tv_vertical.setTextSize(messageEvent.getTvSize() + 15);
            mmkv.encode("xfTvSize", messageEvent.getTvSize());
        }
        if (messageEvent.getTvcrl() != -1) {
            // getTvcrl is a colour resource id, which is resolved through the resources before
            // use.
            tv_content.setTextColor(getApplicationContext().getResources().getColor(messageEvent.getTvcrl()));
            tv_vertical.setTextColor(getApplicationContext().getResources().getColor(messageEvent.getTvcrl()));

            mmkv.encode("xfTvClr", getApplicationContext().getResources().getColor(messageEvent.getTvcrl()));
        }
        if (messageEvent.isStopAuto()) {
            autoScrollView.setScrolled(false);
        }
        if (messageEvent.getBgTran() != -1) {
            int bgAlpha = 0;
            // Levels 0 to 10 map the alpha from fully opaque down to fully transparent in steps of
            // about 25.5; for example, level 5 gives 128. A level outside 0 to 10 leaves bgAlpha
            // at 0.
            switch (messageEvent.getBgTran()) {
                case 0:
                    bgAlpha = 255;
                    break;
                case 1:
                    bgAlpha = 230;
                    break;

                case 2:
                    bgAlpha = 204;
                    break;
                case 3:
                    bgAlpha = 179;
                    break;
                case 4:
                    bgAlpha = 153;
                    break;
                case 5:
                    bgAlpha = 128;
                    break;
                case 6:
                    bgAlpha = 102;
                    break;
                case 7:
                    bgAlpha = 77;
                    break;
                case 8:
                    bgAlpha = 51;
                    break;
                case 9:
                    bgAlpha = 26;
                    break;
                case 10:
                    bgAlpha = 0;
                    break;
            }
            rl_view.getBackground().setAlpha(bgAlpha);
            mmkv.encode("xfBgAlpha", bgAlpha);
        }
        if (messageEvent.getSpeed() != -1) {


            // Any speed change also starts autoScrollView scrolling. The raw progress is saved as
            // xfSpeedProgress. The value passed to setSpeed is 20 minus the quotient from
            // MathUtils.div(progress, 5.0, 2), rounded half-up to two places, raised to at least 1
            // and then rounded to a long. For example, a quotient of 6 gives 14, and a quotient of
            // 19.6 gives 0.4, which is raised to 1.
            if (!autoScrollView.isScrolled()) {
                autoScrollView.setScrolled(true);
            }
            mmkv.encode("xfSpeedProgress", messageEvent.getSpeed());
            double div = MathUtils.div(messageEvent.getSpeed(), 5.0, 2);
            double v = new BigDecimal(20 - div).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (v < 1) {
                v = 1d;
            }
            Log.e("fhxx", v + "--->zhi");
            autoScrollView.setSpeed(Math.round(v));
            autoScrollViewh.setSpeed(Math.round(v));
            mmkv.encode("xfSpeed", Math.round(v));
        }
        if (messageEvent.getIsRead() != -1) {
            // getIsRead is the reading-line percentage. It is applied to both blocks the same way
            // as xfcTop in showFloatingWindow and saved under that key.
            int height = messageEvent.getIsRead();
            layoutParamsQk.height = layoutParams.height * height / 100;
            layoutParamsTv.topMargin = layoutParams.height * height / 100;
            view_qukuai.setLayoutParams(layoutParamsQk);
            tv_content.setLayoutParams(layoutParamsTv);

            layoutParamsQkH.width = layoutParams.width * height / 100;
            layoutParamsTvH.leftMargin = layoutParams.width * height / 100;
            view_qukuai_h.setLayoutParams(layoutParamsQkH);
            tv_vertical.setLayoutParams(layoutParamsTvH);
            mmkv.encode("xfcTop", height);

        }
        if (messageEvent.getChangeContent() != "") {
            tv_content.setText(messageEvent.getChangeContent());
            tv_vertical.setText(messageEvent.getChangeContent());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed service. inflate is null when the
        // overlay was never shown, which the null check covers.
        EventBus.getDefault().unregister(this);
        isStarted = false;
        if (inflate != null && inflate.isAttachedToWindow()) {
            windowManager.removeView(inflate);
        }
    }

    /**
     * Drags the whole window. Raw screen coordinates are used because the window itself moves
     * under the finger. Each MOVE adds the change since the previous event, so moving from x 500
     * to 520 shifts layoutParams.x by 20. Returning false leaves the event to the view's own
     * handling.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x, y;


        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    Log.e("fhxx", "滑动前x--->" + x);
                    Log.e("fhxx", "滑动前y-->" + y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    Log.e("fhxx", "滑动后x--->" + nowX);
                    Log.e("fhxx", "滑动后y-->" + nowY);
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    windowManager.updateViewLayout(inflate, layoutParams);
                    break;
                default:
                    break;
            }
            return false;
        }


    }

    /**
     * Vertical-only drag for the minimised logo. x stays where small() put it, so the logo keeps
     * to the right edge.
     */
    private class SmallOnTouchListener implements View.OnTouchListener {
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    y = (int) event.getRawY();
                    Log.e("fhxx", "滑动前y-->" + y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowY = (int) event.getRawY();
                    Log.e("fhxx", "滑动后y-->" + nowY);
                    int movedY = nowY - y;
                    y = nowY;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(inflate, layoutParams);

                    break;
                default:
                    break;
            }
            return false;
        }


    }

    /**
     * Resizes from a handle. The new size is the base width or height plus the total drag since
     * ACTION_DOWN, because x and y are not updated on MOVE, and it is capped at windowWidth and
     * windowHeight. For example, a 900 px base, a 120 px drag to the right and a 1000 px cap give
     * 1000. Returning true keeps the whole gesture here, so ACTION_UP arrives.
     */
    private class SuoFangOnTouchListener implements View.OnTouchListener {
        private int x, y;

        int movedX, movedY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    Log.e("fhxx", "滑动前x--->" + x);
                    Log.e("fhxx", "滑动前y-->" + y);
                    // 按下时同样按当前位置刷新一次尺寸
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    Log.e("fhxx", "nowX--->" + nowX);
                    Log.e("fhxx", "nowY-->" + nowY);
                    movedX = nowX - x;
                    movedY = nowY - y;
                    // When the start intent had no width extra, windowWidth is 0, and any
                    // non-negative width is capped to 0.
                    if (((width + movedX)) >= windowWidth) {
                        layoutParams.width = windowWidth;
                    } else {
                        layoutParams.width = width + movedX;
                    }
                    if ((height + movedY) >= windowHeight) {
                        layoutParams.height = windowHeight;
                    } else {
                        layoutParams.height = height + movedY;
                    }

                    windowManager.updateViewLayout(inflate, layoutParams);
                    Log.e("fhxx", "viewWidth--->" + layoutParams.width + "\nviewHeight--->" + layoutParams.height);
                    break;

                case MotionEvent.ACTION_UP:
                    // The released size becomes the base for the next resize and is saved, so
                    // onCreate and big() reuse it.
                    width = layoutParams.width;
                    height = layoutParams.height;
                    mmkv.encode("xfsWidth", width);
                    mmkv.encode("xfsHeight", height);
                    break;
                default:
                    break;
            }
            return true;
        }


    }

    /**
     * 检测应用是否已安装
     */
    public static boolean checkAppInstalled(Context context, String pkgName) {
        // 包名不能为空且不能为空串
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        // 判断应用是否存在
        PackageManager packageManager = context.getPackageManager();
        // Does a linear scan of installed package names; the list holds only packages the system
        // lets this app see. An empty list gives false.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty()) {
            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Buttons for the shortcut-row toggles and for the _h panel's start, minimise, close, resize
     * and settings controls, all looked up in showFloatingWindow.
     */
    private ImageView image_open_other, image_open_other_h;
    private ImageView image_h_start;
    private ImageView image_h_sf, image_h_close, image_h_ls, image_h_setting;

}
