/*
 * Shows a teleprompter screen where text from the launching intent scrolls in an AutoScrollView
 * after a countdown. A right-hand drawer holds seek bars and two colour grids that change the text
 * size, scroll speed, countdown length, text colour and background. initView styles the status bar
 * and sets the text, initData builds the colour adapters and restores saved settings from mmkv,
 * and initListen attaches listeners that apply and save each change. The adapters must exist
 * before initListen uses them. viewClick switches between running and paused through the start
 * flag, and shoot builds the CountDownTimer whose finish starts the scrolling.
 */
package com.example.teleprompter.activity;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.ChooseColorAdapter;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.utlis.AutoScrollView;
import com.example.teleprompter.utlis.MathUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeleprompterActivity extends BaseActivity {
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.autoScrollView)
    AutoScrollView autoScrollView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.seek_tv_size)
    SeekBar seek_tv_size;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.seek_speed)
    SeekBar seek_speed;
    @BindView(R.id.tv_shu)
    TextView tv_shu;
    @BindView(R.id.tv_heng)
    TextView tv_heng;
    @BindView(R.id.recycle_color)
    RecyclerView recycle_color;
    @BindView(R.id.recycle_bg)
    RecyclerView recycle_bg;

    @BindView(R.id.rl_shoot)
    RelativeLayout rl_shoot;
    @BindView(R.id.rl_stop)
    RelativeLayout rl_stop;
    @BindView(R.id.image_start)
    ImageView image_start;
    @BindView(R.id.tv_shoot_size)
    TextView tv_shoot_size;
    @BindView(R.id.seek_shoot)
    SeekBar seek_shoot;
    @BindView(R.id.tv_shoot)
    TextView tv_shoot;

    ChooseColorAdapter colorAdapter;
    ChooseColorAdapter bgAdapter;
    /**
     * Rebuilt by shoot() on every start and cancelled in onDestroy.
     */
    CountDownTimer timer;
    private int shootSize;
    List<Integer> clrList = new ArrayList<>();
    /**
     * 1 means portrait and 2 means landscape; sel() highlights the matching button.
     */
    private int rowOrColumn = 1;
    /**
     * True while a countdown or scroll is running and false while paused. rl_stop reads this flag
     * to decide whether to pause or start.
     */
    private boolean start = false;
    private String msg;
    /**
     * Kept so later background changes can re-init the same ImmersionBar instance.
     */
    private ImmersionBar with;
    /**
     * A colour resource id, not a resolved colour value.
     */
    private int backgroudColor=R.color.clrAllOrg;

    @Override
    protected int initLayout() {
    return R.layout.activity_teleprompter;
    }

    @Override
    protected void initView() {
        with = ImmersionBar.with(this);
        with.statusBarColor(backgroudColor)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        // A missing extra gives null, which TextView shows as empty text.
        msg = getIntent().getStringExtra("msg");
        tv_msg.setText(msg);
    }

    @Override
    protected void initData() {
    // With a transparent scrim and the drawer locked closed, swipes cannot open it; only the
    // openDrawer call in viewClick can.
    drawerLayout.setScrimColor(getResources().getColor(R.color.z_transparent));
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    // Sets the starting speed and keeps the view still until a countdown finishes.
    autoScrollView.setSpeed(10);
    autoScrollView.setScrolled(false);
    // Both grids are backed by the same twelve colour ids, so a given position means the same
    // colour in each grid.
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
    // Six columns lay the twelve colours out as two rows.
    recycle_color.setLayoutManager(new GridLayoutManager(this, 6));
    recycle_color.setAdapter(colorAdapter);
    bgAdapter = new ChooseColorAdapter(clrList);
    recycle_bg.setLayoutManager(new GridLayoutManager(this, 6));
    recycle_bg.setAdapter(bgAdapter);

        // A stored 0 and a missing key both read as 0, so a size of 0 is never restored and the
        // layout's default stays.
        if (mmkv.decodeInt("tcqTvSize") != 0) {
            int tcqTvSize = mmkv.decodeInt("tcqTvSize");
            seek_tv_size.setProgress(tcqTvSize);
            tv_msg.setTextSize(tcqTvSize);
            tv_size.setText(tcqTvSize + "");
        }
        // tcqSpeedInt is the bar position and tcqSpeed the speed derived from it. initListen
        // always writes both together, so the position's presence also vouches for the speed.
        if (mmkv.decodeInt("tcqSpeedInt") != 0) {
            seek_speed.setProgress(mmkv.decodeInt("tcqSpeedInt"));
            tv_speed.setText(mmkv.decodeInt("tcqSpeedInt") + "");
            autoScrollView.setSpeed(mmkv.decodeInt("tcqSpeed"));
        }
        if (mmkv.decodeInt("tcqShoot") != 0) {
            seek_shoot.setProgress(mmkv.decodeInt("tcqShoot"));
            tv_shoot.setText(mmkv.decodeInt("tcqShoot") + "");
            tv_shoot_size.setText(mmkv.decodeInt("tcqShoot") + "");
        } else {
            // The countdown shows this default when nothing is saved; shoot() reads the length
            // from tv_shoot, whose layout text is the same 3.
            tv_shoot_size.setText("3");
        }
        Log.e("fhxx", mmkv.decodeInt("tcqTvClr") + "---");

        // Stored colours are the resolved values of clrList's colours, which stay right across
        // builds. None of them is fully transparent (0), which keeps 0 free as the "unset" marker.
        if (mmkv.decodeInt("tcqTvClr") != 0) {
            tv_msg.setTextColor(mmkv.decodeInt("tcqTvClr"));
        }
        if (mmkv.decodeInt("tcqBgClr") != 0) {
            drawerLayout.setBackgroundColor(mmkv.decodeInt("tcqBgClr"));
            // statusBarColorInt is used because the stored value is already a resolved colour, not
            // a resource id.
            with.statusBarColorInt(mmkv.decodeInt("tcqBgClr")).init();
        }
    }

    /**
     * Only builds the timer; each caller has to call timer.start() itself.
     */
    private void shoot() {
    // The duration is the number in tv_shoot's text plus one second; tv_shoot_size shows the ticks
    // and so can't hold it. "3" gives 4000 ms with a tick every 1000 ms, so the truncated seconds
    // shown start at 3 rather than 2. Non-numeric text throws NumberFormatException here.
    timer = new CountDownTimer((Integer.valueOf(tv_shoot.getText().toString()) + 1) * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The countdown overlay is made visible on every tick, so it shows as soon as the
            // first tick arrives.
            rl_shoot.setVisibility(View.VISIBLE);
            tv_shoot_size.setText(millisUntilFinished / 1000 + "");
        }
        @Override
        public void onFinish() {
            // setType(0) plus setScrolled(true) starts the scroll; the pause branch in viewClick
            // undoes this with setType(-1) and setScrolled(false).
            autoScrollView.setType(0);
            autoScrollView.setScrolled(true);
            rl_shoot.setVisibility(View.GONE);
            // rl_stop was disabled when the countdown began, so it is enabled again here to let a
            // tap pause the scroll.
            rl_stop.setClickable(true);
            rl_stop.setEnabled(true);
            }
        };
    }

    @Override
    protected void initListen() {
    seek_tv_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.e("fhxx", progress + "---");
            tv_size.setText(progress + "");
            // The progress value is applied in sp and saved immediately, so the size survives a
            // restart.
            tv_msg.setTextSize(progress);
            mmkv.encode("tcqTvSize", progress);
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
            // The bar position is turned into a speed: zhi is 20 minus div, rounded half-up to two
            // places. For example, if div returns 7.5, zhi becomes 12.5 and Math.round gives 13; a
            // larger div gives a smaller speed.
            double div = MathUtils.div(progress, 5, 2);
            double zhi = new BigDecimal(20 - div).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Floors the result at 1 so the value passed to setSpeed never drops below 1 before
            // rounding.
            if (zhi < 1) {
                zhi = 1.00;
            }
            Log.e("fhxx", zhi + "--->zhi");
            autoScrollView.setSpeed(Math.round(zhi));
            // Saves the rounded speed for AutoScrollView and the raw position for the bar,
            // matching the two keys initData reads.
            mmkv.encode("tcqSpeed", Math.round(zhi));
            mmkv.encode("tcqSpeedInt", progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_shoot.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both labels follow the bar. shoot() parses the length back from tv_shoot's text,
                // so that text must stay a plain integer.
                tv_shoot.setText(progress + "");
                tv_shoot_size.setText(progress + "");
                shootSize = progress;
                mmkv.encode("tcqShoot", progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Only taps on a cell's view_color child act, and position indexes clrList.
            colorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.view_color:
                            // getColor resolves the id to an ARGB value, and that resolved value
                            // is what gets saved.
                            tv_msg.setTextColor(getResources().getColor(clrList.get(position)));
                            mmkv.encode("tcqTvClr", getResources().getColor(clrList.get(position)));
                            break;
                    }
                }
            });
        bgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_color:
                        drawerLayout.setBackgroundColor(getResources().getColor(clrList.get(position)));
                        // The live change passes the resource id to statusBarColor, while initData
                        // restores it through statusBarColorInt from the saved value.
                        with.statusBarColor(clrList.get(position)).init();
                        mmkv.encode("tcqBgClr", getResources().getColor(clrList.get(position)));
                        break;
                }
            }
        });

    }

    @OnClick({R.id.image_open, R.id.image_close_draw, R.id.tv_heng, R.id.tv_shu,R.id.rl_stop,R.id.image_back,R.id.autoScrollView,R.id.image_start})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.image_open:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.image_close_draw:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_heng:
                rowOrColumn = 2;
                sel();
                // The orientation request follows the highlight update, and tv_shu below does the
                // same for portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.tv_shu:
                rowOrColumn = 1;
                sel();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.rl_stop:
                // A tap that starts a countdown, made while image_start is visible, disables
                // rl_stop until onFinish enables it again, so the countdown can't be restarted
                // part-way. A tap made while running leaves rl_stop enabled so that it can pause.
                if (image_start.isShown()){
                    rl_stop.setClickable(false);
                    rl_stop.setEnabled(false);
                }else{
                    rl_stop.setClickable(true);
                    rl_stop.setEnabled(true);
                }
                Log.e("fhxx", image_start.isShown()+"----");
                // When running, the tap pauses and shows image_start again; otherwise it builds a
                // fresh timer and starts the countdown.
                if (start){
                    autoScrollView.setType(-1);
                    autoScrollView.setScrolled(false);
                    image_start.setVisibility(View.VISIBLE);
                    start=false;
                }else{
                    shoot();
                    timer.start();
                    start=true;
                    image_start.setVisibility(View.GONE);
                }
                break;
            // Unlike rl_stop, this button always starts a countdown, whatever the start flag
            // holds.
            case R.id.image_start:
                if (image_start.isShown()){
                    rl_stop.setClickable(false);
                    rl_stop.setEnabled(false);
                }else{
                    rl_stop.setClickable(true);
                    rl_stop.setEnabled(true);
                }
                // start is set before the countdown begins, so the next rl_stop tap takes the
                // pause branch.
                start=true;
                image_start.setVisibility(View.GONE);
                shoot();
                timer.start();
                break;
            case R.id.image_back:
                FinishActivity();
                break;
            case R.id.autoScrollView:
                ToastShort("autoScrollView");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no countdown was ever started. Cancelling it stops onTick and onFinish
        // from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Resets both buttons to the unselected look, then highlights the one matching rowOrColumn.
     * Any value other than 1 or 2 leaves neither button highlighted.
     */
    private void sel() {
        tv_heng.setBackground(null);
        tv_heng.setTextColor(getResources().getColor(R.color.clrAllOrg));
        tv_shu.setBackground(null);
        tv_shu.setTextColor(getResources().getColor(R.color.clrAllOrg));
        if (rowOrColumn == 1) {
            tv_shu.setBackgroundResource(R.drawable.shape_row_column_sel);
            tv_shu.setTextColor(getResources().getColor(R.color.white));
        } else if (rowOrColumn == 2) {
            tv_heng.setBackgroundResource(R.drawable.shape_row_column_sel);
            tv_heng.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
