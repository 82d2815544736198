/*
 * Runs a teleprompter recording screen: a camera preview with a scrolling script overlay, whose
 * text color, size, scroll speed, background alpha, width and top offset are set by a color grid
 * and seek bars. initView restores each setting from mmkv. initData builds the aspect-ratio list
 * and a three-second countdown. initListen wires handlers that apply each change and save it under
 * the same key, so the next launch restores it; it uses colorAdapter from initView and viewAdapter
 * from initData, so it must run after both. Recording needs storage and audio permissions, writes
 * a timestamped mp4 into dirpath, and on completion asks the media scanner to index the file.
 */
package com.example.teleprompter.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.teleprompter.R;
import com.example.teleprompter.adapter.ChooseColorAdapter;
import com.example.teleprompter.adapter.ShootViewAdapter;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.ShootViewBean;
import com.example.teleprompter.utlis.AutoScrollView;
import com.example.teleprompter.utlis.DisplayUtil;
import com.example.teleprompter.utlis.MathUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShootPromptActivity extends BaseActivity {


    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.autoScrollView)
    AutoScrollView autoScrollView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String content;
    /**
     * Folder for recordings under the external storage root. initView creates it when absent, and
     * applyWritePermission writes each video file inside it.
     */
    String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teleprompter";
    private File file;
    /**
     * Flipped on each image_change tap. While false, the next tap selects the front camera; while
     * true, it selects the back camera.
     */
    boolean front = false;
    @BindView(R.id.rl_shoot_qy)
    RelativeLayout rl_shoot_qy;
    /**
     * Mirrors whether rl_shoot_qy is visible, so image_show can toggle it.
     */
    boolean contentShow = true;
    /**
     * True from a successful start in applyWritePermission until the next image_start_stop tap
     * stops the video. It decides which of the two actions that button takes.
     */
    boolean videoStart = false;
    @BindView(R.id.image_start_stop)
    ImageView image_start_stop;

    @BindView(R.id.seek_size)
    SeekBar seek_size;
    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.recycle_clr)
    RecyclerView recycle_clr;
    ChooseColorAdapter colorAdapter;
    @BindView(R.id.view_clr)
    View view_clr;
    /**
     * Color resource ids in grid order. The adapter position of a tapped swatch indexes straight
     * into this list.
     */
    List<Integer> clrList = new ArrayList<>();

    @BindView(R.id.seek_speed)
    SeekBar seek_speed;
    @BindView(R.id.tv_speed)
    TextView tv_speed;

    @BindView(R.id.seek_bg_alpha)
    SeekBar seek_bg_alpha;
    @BindView(R.id.tv_bg_alpha)
    TextView tv_bg_alpha;

    @BindView(R.id.seek_tc_qy)
    SeekBar seek_tc_qy;
    @BindView(R.id.tv_tc_qy)
    TextView tv_tc_qy;

    @BindView(R.id.seek_tc_sx)
    SeekBar seek_tc_sx;
    @BindView(R.id.tv_tc_sx)
    TextView tv_tc_sx;

    /**
     * Settings tab index read by selQuyu(): 1 shows ll_ziti, 2 shows ll_taici and 3 shows ll_bili.
     */
    int selQuyu = 1;
    @BindView(R.id.ll_ziti)
    LinearLayout ll_ziti;
    @BindView(R.id.tv_ziti)
    TextView tv_ziti;
    @BindView(R.id.ll_taici)
    LinearLayout ll_taici;
    @BindView(R.id.tv_taici)
    TextView tv_taici;
    @BindView(R.id.ll_bili)
    LinearLayout ll_bili;
    @BindView(R.id.tv_bili)
    TextView tv_bili;

    @BindView(R.id.view_stop)
    View view_stop;
    /**
     * Mirrors whether the color grid is visible, so taps on view_clr toggle it.
     */
    boolean showClrView = false;
    /**
     * Built in initData, started from view_stop and cancelled in onDestroy.
     */
    CountDownTimer timer;

    @BindView(R.id.reycle_camera_view)
    RecyclerView reycle_camera_view;
    /**
     * Aspect-ratio options. Each title doubles as the key matched by the switch in the ratio click
     * handler.
     */
    List<ShootViewBean> mViewBeanList = new ArrayList<>();
    ShootViewAdapter viewAdapter;

    /**
     * One shared LayoutParams instance. The width handler and the top-offset handler both edit it,
     * so each change keeps the value the other one set.
     */
    RelativeLayout.LayoutParams autoLP;

    @Override
    protected int initLayout() {
        return R.layout.activity_shoot_prompt;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the preview each time the screen comes to the front.
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is in the background, so other apps can use it.
        cameraView.close();
    }

    @BindView(R.id.image_start)
    ImageView image_start;
    @BindView(R.id.tv_time)
    TextView tv_time;


    @Override
    protected void initView() {
        // Hides both the status bar and the navigation bar, leaving the preview full screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        cameraView.setLifecycleOwner(this);
        // The script text arrives as the "msg" intent extra and is shown in tv_content below.
        content = getIntent().getStringExtra("msg");
        file = new File(dirpath);
        if (!file.exists()) {
            // Created up front so applyWritePermission has an existing folder to write into.
            file.mkdirs();
        }
        tv_content.setText(content);
        // Read before the restores below, which change this object's width and top margin.
        autoLP = (RelativeLayout.LayoutParams) autoScrollView.getLayoutParams();

        clrList.add(R.color.clr1);
        clrList.add(R.color.clr2);
        clrList.add(R.color.clr3);
        clrList.add(R.color.clr4);
        clrList.add(R.color.clr5);
        clrList.add(R.color.clr6);
        clrList.add(R.color.clr7);
        clrList.add(R.color.clr8);
        clrList.add(R.color.clr9);
        clrList.add(R.color.clr10);
        clrList.add(R.color.clr11);
        clrList.add(R.color.clr12);
        colorAdapter = new ChooseColorAdapter(clrList);
        recycle_clr.setLayoutManager(new GridLayoutManager(this, 6));
        recycle_clr.setAdapter(colorAdapter);

        if (!(mmkv.decodeInt("psTvClr") == 0)) {
            // psTvClr holds the resolved color value, which stays right across builds. No palette
            // color is fully transparent (0), so the zero check above only skips the never-saved
            // case.
            tv_content.setTextColor(mmkv.decodeInt("psTvClr"));
            view_clr.setBackgroundColor(mmkv.decodeInt("psTvClr"));
        }
        // A saved 0 reads the same as never saved, so the seek bar and text keep their layout
        // defaults in that case.
        if (!(mmkv.decodeInt("psTvSize") == 0)) {
            seek_size.setProgress(mmkv.decodeInt("psTvSize"));
            // Text size is 15 plus the progress, in sp, matching the size handler. For example,
            // progress 5 gives 20 sp.
            tv_content.setTextSize(15 + mmkv.decodeInt("psTvSize"));
            tv_size.setText("" + mmkv.decodeInt("psTvSize"));
        }
        if (!(mmkv.decodeInt("psSpeedProgress") == 0)) {
            // psSpeed is read as a long because the speed handler saves Math.round's long result.
            // With no saved progress, speed 10 is used.
            autoScrollView.setSpeed(mmkv.decodeLong("psSpeed"));
            seek_speed.setProgress(mmkv.decodeInt("psSpeedProgress"));
            tv_speed.setText("" + mmkv.decodeInt("psSpeedProgress"));
        } else {
            autoScrollView.setSpeed(10);
        }
        if (!(mmkv.decodeInt("psBgAlpha") == 0)) {
            // 25 alpha per step, as in the alpha handler. With nothing saved, 175 is used, which
            // equals step 7.
            autoScrollView.getBackground().setAlpha(mmkv.decodeInt("psBgAlpha") * 25);
            seek_bg_alpha.setProgress(mmkv.decodeInt("psBgAlpha"));
            tv_bg_alpha.setText("" + mmkv.decodeInt("psBgAlpha"));
        } else {
            autoScrollView.getBackground().setAlpha(175);
        }

        if (!(mmkv.decodeInt("psTcQy") == 0)) {
            // Divides before multiplying, so the width is a whole multiple of a tenth of the
            // window. For example, a 1080 px window and progress 7 give 108 × 7 = 756 px.
            autoLP.width = DisplayUtil.getWindowsWidth(this) / 10 * mmkv.decodeInt("psTcQy");
            autoScrollView.setLayoutParams(autoLP);
            seek_tc_qy.setProgress(mmkv.decodeInt("psTcQy"));
            tv_tc_qy.setText("" + mmkv.decodeInt("psTcQy"));
        }
        if (!(mmkv.decodeInt("psQuSx") == 0)) {
            seek_tc_sx.setProgress(mmkv.decodeInt("psQuSx"));
            tv_tc_sx.setText("" + mmkv.decodeInt("psQuSx"));
            // For example, progress 4 gives 60 + 20 = 80 dp, which is then converted to pixels.
            autoLP.topMargin = DisplayUtil.dp2px(this, 60 + mmkv.decodeInt("psQuSx") * 5);
            autoScrollView.setLayoutParams(autoLP);
        }
    }


    @Override
    protected void initData() {
        mViewBeanList.add(new ShootViewBean("9:16", ""));
        mViewBeanList.add(new ShootViewBean("16:9", "(横放手机)"));
        mViewBeanList.add(new ShootViewBean("4:3", ""));
        mViewBeanList.add(new ShootViewBean("3:4", ""));
        mViewBeanList.add(new ShootViewBean("1:1", ""));
        // The first option starts as the selected one, matching the full-window preview the layout
        // opens with.
        mViewBeanList.get(0).setIfSel(true);
        viewAdapter = new ShootViewAdapter(mViewBeanList);
        reycle_camera_view.setLayoutManager(new GridLayoutManager(this, 5));
        reycle_camera_view.setAdapter(viewAdapter);

        // Counts down 3000 ms with a tick each second before scrolling starts.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                image_start.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                // Integer division shows whole seconds left. For example, 2500 ms remaining
                // displays 2.
                tv_time.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // Sets the same flags that view_stop later reads through isScrolled() and resets,
                // so scrolling begins once the countdown ends.
                autoScrollView.setType(0);
                autoScrollView.setScrolled(true);
                tv_time.setVisibility(View.GONE);
            }
        };

    }

    @BindView(R.id.image_up)
    ImageView image_up;
    @BindView(R.id.rl_up)
    RelativeLayout rl_up;
    @BindView(R.id.ll_setting_all)
    LinearLayout ll_setting_all;
    boolean showUp = true;

    @Override
    protected void initListen() {

        // Shows or hides the whole settings panel and swaps the arrow icon to match.
        rl_up.setOnClickListener(v->{
            if (showUp){
                image_up.setImageResource(R.mipmap.icon_shoot_up);
                ll_setting_all.setVisibility(View.GONE);
                showUp = false;
            }else {
                image_up.setImageResource(R.mipmap.icon_shoot_down);
                ll_setting_all.setVisibility(View.VISIBLE);
                showUp = true;
            }
        });

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                Log.e("fhxx", result.getFile().toString());
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Builds a file URI from the recorded path and broadcasts it, so the media store
                // picks up the new video.
                scanIntent.setData(Uri.parse("file://" + result.getFile()));
                sendBroadcast(scanIntent);
            }
        });


        colorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.view_color:
                    // Text color is resolved from the resource id, while view_clr takes the id
                    // directly as its background.
                    tv_content.setTextColor(getResources().getColor(clrList.get(position)));
                    view_clr.setBackgroundResource(clrList.get(position));
                    // The resolved color is saved, not the resource id, to match how initView
                    // reads it back.
                    mmkv.encode("psTvClr", getResources().getColor(clrList.get(position)));
                    break;
            }
        });

        seek_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_size.setText(progress + "");
                // Applied and saved on every change, including programmatic setProgress calls from
                // initView.
                tv_content.setTextSize(15 + progress);
                mmkv.encode("psTvSize", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_speed.setText(progress + "");
                mmkv.encode("psSpeedProgress", progress);
                // Higher progress gives a smaller scroll speed value, never below 1
                // The displayed speed falls as progress rises. For example, if div gives 7.4 for
                // progress 37, the speed is 20 - 7.4 = 12.6, and it is applied and saved as 13. At
                // progress 100 it would reach 0, which the clamp below raises to 1.
                double div = MathUtils.div(progress, 5, 2);
                // BigDecimal rounds the difference to two decimals before the clamp and the
                // Math.round below.
                double newDub = new BigDecimal(20 - div).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (newDub < 1) {
                    newDub = 1.00;
                }
                Log.e("fhxx", newDub + "--->zhi");
                // Math.round returns a long, which is also the type initView reads back with
                // decodeLong.
                autoScrollView.setSpeed(Math.round(newDub));
                mmkv.encode("psSpeed", Math.round(newDub));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_bg_alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_bg_alpha.setText(progress + "");
                // 25 per step, as initView restores it. Step 7 gives 175, and step 10 gives 250.
                autoScrollView.getBackground().setAlpha(progress * 25);
                mmkv.encode("psBgAlpha", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_tc_qy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_tc_qy.setText(progress + "");
                // Same formula as the restore in initView, so a dragged width and a restored width
                // match.
                autoLP.width = (DisplayUtil.getWindowsWidth(ShootPromptActivity.this) / 10) * progress;
                autoScrollView.setLayoutParams(autoLP);
                mmkv.encode("psTcQy", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_tc_sx.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_tc_sx.setText(progress + "");
                // While dragging, the top offset is 60 dp plus 5 dp per step, as initView restores
                // it, converted to pixels for the layout params.
                autoLP.topMargin = DisplayUtil.dp2px(ShootPromptActivity.this, 60 + progress * 5);
                autoScrollView.setLayoutParams(autoLP);
                mmkv.encode("psQuSx", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        viewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item:
                    // Clears every flag and then sets only the tapped one, keeping a single
                    // selection before the list redraws.
                    for (int i = 0; i < mViewBeanList.size(); i++) {
                        mViewBeanList.get(i).setIfSel(false);
                    }
                    mViewBeanList.get(position).setIfSel(true);
                    viewAdapter.notifyDataSetChanged();
                    RelativeLayout.LayoutParams cameraLP = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
                    String title = mViewBeanList.get(position).getTitle();
                    // Titles here must match the strings given to ShootViewBean in initData, or no
                    // case runs and the preview keeps its current size.
                    switch (title) {
                        case "9:16":
                            // 9:16 and 16:9 both fill the window. They differ only in how the
                            // overlay, start icon and countdown are rotated.
                            cameraLP.width = DisplayUtil.getWindowsWidth(this);
                            cameraLP.height = DisplayUtil.getWindowsHeight(this);
                            autoScrollView.setRotation(0);
                            image_start.setRotation(0);
                            tv_time.setRotation(0);
                            break;
                        case "16:9":
                            cameraLP.width = DisplayUtil.getWindowsWidth(this);
                            cameraLP.height = DisplayUtil.getWindowsHeight(this);
                            // Turns the overlay, start icon and countdown by 90 degrees for a
                            // phone held sideways, while the preview size stays the same.
                            autoScrollView.setRotation(90);
                            image_start.setRotation(90);
                            tv_time.setRotation(90);
                            break;
                        case "4:3":
                            cameraLP.width = DisplayUtil.getWindowsWidth(this);
                            // Width times 3 before dividing by 4. For example, a 1080 px width
                            // gives 810 px of height.
                            cameraLP.height = DisplayUtil.getWindowsWidth(this) * 3 / 4;
                            autoScrollView.setRotation(0);
                            image_start.setRotation(0);
                            tv_time.setRotation(0);
                            break;
                        case "3:4":
                            cameraLP.width = DisplayUtil.getWindowsWidth(this);
                            // For example, a 1080 px width gives 1440 px of height.
                            cameraLP.height = DisplayUtil.getWindowsWidth(this) * 4 / 3;
                            autoScrollView.setRotation(0);
                            image_start.setRotation(0);
                            tv_time.setRotation(0);
                            break;
                        case "1:1":
                            cameraLP.width = DisplayUtil.getWindowsWidth(this);
                            cameraLP.height = DisplayUtil.getWindowsWidth(this);
                            autoScrollView.setRotation(0);
                            image_start.setRotation(0);
                            tv_time.setRotation(0);
                            break;
                    }
                    // Applies the edited params. Changing their fields alone does not re-lay out
                    // the preview.
                    cameraView.setLayoutParams(cameraLP);
                    break;
            }
        });
    }


    @OnClick({R.id.image_back, R.id.image_change, R.id.image_show, R.id.tv_content, R.id.image_start_stop, R.id.view_clr,
            R.id.ll_auto_start, R.id.autoScrollView, R.id.tv_ziti, R.id.tv_taici, R.id.tv_bili, R.id.view_stop})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                FinishActivity();
                break;
            case R.id.image_change:
                // Sets the facing first and then flips the flag, so front always reflects the
                // camera now in use.
                if (front) {
                    cameraView.setFacing(Facing.BACK);
                    front = false;
                } else {
                    cameraView.setFacing(Facing.FRONT);
                    front = true;
                }
                break;
            case R.id.image_show:
                if (contentShow) {
                    rl_shoot_qy.setVisibility(View.GONE);
                    contentShow = false;
                } else {
                    rl_shoot_qy.setVisibility(View.VISIBLE);
                    contentShow = true;
                }
                break;
            case R.id.image_start_stop:
                // While recording, stops the video and resets the button icon and flag. Otherwise
                // it goes through the permission check, which starts a new recording only when all
                // permissions are held.
                if (videoStart) {
                    cameraView.stopVideo();
                    image_start_stop.setImageResource(R.mipmap.icon_shoot_start);
                    videoStart = false;
                    ToastShort("结束录制");
                } else {
                    applyWritePermission();
                }
                break;
            case R.id.tv_ziti:
                // Each tab click stores its index and then lets selQuyu() redraw all three tabs
                // from it.
                selQuyu = 1;
                selQuyu();
                break;
            case R.id.tv_taici:
                selQuyu = 2;
                selQuyu();
                break;
            case R.id.tv_bili:
                selQuyu = 3;
                selQuyu();
                break;
            case R.id.view_clr:
                if (showClrView) {
                    recycle_clr.setVisibility(View.GONE);
                    showClrView = false;
                } else {
                    recycle_clr.setVisibility(View.VISIBLE);
                    showClrView = true;
                }
                break;
            case R.id.view_stop:
                // While scrolling, pauses by reversing the flags set in the timer's onFinish and
                // shows the start icon again. Otherwise it runs the three-second countdown before
                // scrolling.
                if (autoScrollView.isScrolled()) {
                    autoScrollView.setScrolled(false);
                    autoScrollView.setType(-1);
                    image_start.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                } else {
                    timer.start();
                }
                break;
        }
    }

    public void applyWritePermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        // The check and the recording both sit inside this API 23+ branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Recording starts only when all three permissions are granted. Otherwise a request
            // with code 1 is made, and this tap records nothing.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED) {
                // The current time in milliseconds, followed by "video.mp4", gives each recording
                // a new name inside dirpath.
                File file = new File(dirpath, System.currentTimeMillis() + "video.mp4");
                cameraView.setMode(Mode.VIDEO);
                // Records the preview into the file until stopVideo is called, and the camera
                // listener's onVideoTaken then runs with the result.
                cameraView.takeVideoSnapshot(file);
                image_start_stop.setImageResource(R.mipmap.icon_shoot_stop);
                videoStart = true;
                ToastShort("开始录制");
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    /**
     * Resets all three tabs to hidden, grey and normal weight, then shows and bolds only the one
     * matching selQuyu. A value outside 1 to 3 leaves every tab hidden.
     */
    private void selQuyu() {
        ll_ziti.setVisibility(View.GONE);
        ll_taici.setVisibility(View.GONE);
        ll_bili.setVisibility(View.GONE);
        tv_ziti.setTextColor(getResources().getColor(R.color.clrAllLine));
        tv_taici.setTextColor(getResources().getColor(R.color.clrAllLine));
        tv_bili.setTextColor(getResources().getColor(R.color.clrAllLine));
        tv_ziti.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tv_taici.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tv_bili.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        if (selQuyu == 1) {
            ll_ziti.setVisibility(View.VISIBLE);
            tv_ziti.setTextColor(getResources().getColor(R.color.white));
            tv_ziti.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else if (selQuyu == 2) {
            ll_taici.setVisibility(View.VISIBLE);
            tv_taici.setTextColor(getResources().getColor(R.color.white));
            tv_taici.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else if (selQuyu == 3) {
            ll_bili.setVisibility(View.VISIBLE);
            tv_bili.setTextColor(getResources().getColor(R.color.white));
            tv_bili.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera view's resources once the screen is gone.
        cameraView.destroy();
        // Cancels the countdown, so onTick and onFinish do not run against views of a destroyed
        // screen.
        timer.cancel();
    }
}
