/*
 * Shows a draggable floating button over other apps. onCreate prepares the overlay window
 * parameters once. Each start command adds the button if overlay permission is granted and none is
 * shown yet, and a touch listener moves the window as the finger drags. Tapping the logo stops
 * this service, removes the button and starts FloatingButtonService, and onDestroy removes the
 * view only if it is still attached.
 */
package com.example.teleprompter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.teleprompter.R;
import com.example.teleprompter.utlis.DisplayUtil;

public class LittleService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Pixel size obtained from DisplayUtil.dp2px with 100, set once in onCreate and applied to
     * layoutParams.
     */
    int viewWidth, viewHeight;
    ImageView image_logo;
    LinearLayout ll_all;
    /**
     * Overlay root. It stays null until the first show and is not cleared after removal.
     */
    View inflate;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // 设置悬浮按钮类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_APPLICATION_OVERLAY is required from Android O onward, and older versions use
            // TYPE_PHONE.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // 设置悬浮按钮宽高
        viewWidth = DisplayUtil.dp2px(getApplicationContext(), 100);
        viewHeight = DisplayUtil.dp2px(getApplicationContext(), 100);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // NOT_TOUCH_MODAL lets touches outside this small window reach the apps beneath.
        // NOT_FOCUSABLE keeps key input and focus with those apps.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;

        // With TOP|RIGHT gravity, x and y are offsets from the top-right corner. The button
        // therefore starts flush right, at the DisplayUtil.dp2px value for 80 below the top.
        layoutParams.y = DisplayUtil.dp2px(getApplicationContext(), 80);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // May run many times for one instance. The inflate check keeps the overlay to a single
        // view.
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    // 显示悬浮按钮
    private void showFloatingWindow() {
        // 已显示时不再添加第二个
        if (Settings.canDrawOverlays(this) && inflate == null) {
            inflate = LayoutInflater.from(this).inflate(R.layout.service_little, null);
            image_logo = inflate.findViewById(R.id.image_logo);
            ll_all = inflate.findViewById(R.id.ll_all);
            windowManager.addView(inflate, layoutParams);
            // An alpha of 125 out of 255 makes the background about half transparent.
            ll_all.getBackground().setAlpha(125);// 透明度
            // 添加按钮监听
            inflate.setOnTouchListener(new FloatingOnTouchListener());
            image_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("fhxx", "点击了");

                    // stopSelf only schedules onDestroy, so the view is removed here right away.
                    // When onDestroy later runs, the view is already detached, and its attached
                    // check skips a second removal.
                    stopSelf();
                    windowManager.removeView(inflate);

                    Intent intent = new Intent(LittleService.this, FloatingButtonService.class);
                    startService(intent);


                }
            });
        }
    }

    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x, y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the window itself moves, and
                    // view-relative coordinates would shift under the finger.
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
                    // Example: the finger moves from x 500 to 530, so movedX is 30. layoutParams.x
                    // then drops by 30, and the window moves 30 px right toward the edge.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // window is anchored to the right edge, so x grows leftward
                    layoutParams.x = layoutParams.x - movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    windowManager.updateViewLayout(view, layoutParams);
                // ACTION_MOVE falls through to here, which only leaves the switch.
                default:
                    break;
            }
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
        if (inflate != null && inflate.isAttachedToWindow()) {
            windowManager.removeView(inflate);
        }
    }
}
