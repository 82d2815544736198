/*
 * Shows a floating settings panel over other apps while the service runs. It reports every change
 * as a sticky EventBus MessageEvent instead of changing any display itself. onStartCommand reads
 * an item id, token and account id, then showFloatingWindow inflates the panel, adds it to the
 * window manager, starts the list request, wires the listeners through click() and restores saved
 * MMKV values. Three tabs switch panels via sel(), four seek bars and twelve color swatches each
 * post their own value, and picking a list entry posts its content. Closing posts a stop flag,
 * stops the service and removes the window.
 */
package com.example.teleprompter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.QiehuanAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.bean.HomeListBean;
import com.example.teleprompter.bean.MessageEvent;
import com.example.teleprompter.utlis.DisplayUtil;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener only for the twelve color swatches; every other view gets a lambda or
 * anonymous listener in click().
 */
public class SettingService extends Service implements View.OnClickListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    View inflate;
    ImageView image_close;
    TextView tv_xuanfu ,tv_qukuai , tv_taici , tv_size , tv_bg , tv_isRead , tv_speed;
    HorizontalScrollView scroll_clr;
    View view_clr;
    SeekBar seek_size,seek_bg , seek_isRead , seek_speed;
    Button btn_send;
    /**
     * Panel size in pixels, computed once in onCreate from 360 by 320 dp, so the window keeps the
     * same physical size on screens of any density.
     */
    int viewWidth;
    int viewHeight;
    private MMKV mmkv;
    RecyclerView recycle_taici;
    QiehuanAdapter qiehuanAdapter;
    /**
     * Item id from the start intent, or -1 when the extra is missing; getList marks the list entry
     * with this id as selected.
     */
    int id;
    /**
     * Mirrors the swatch strip's visibility; the view_clr listener flips this flag and the strip's
     * visibility together, so the two must not be changed separately.
     */
    private boolean scrollIfShow = false;
    LinearLayout ll_xuanfu , ll_qukuai , ll_taici;
    View clr1,clr2,clr3,clr4,clr5,clr6,clr7,clr8,clr9,clr10,clr11,clr12;
    /**
     * Read from each start intent and used only by getList, accountId as the URL suffix and token
     * as the Authorization header.
     */
    String token,accountId;
    @Override
    public void onCreate() {
        super.onCreate();
        // Default MMKV instance; showFloatingWindow only reads saved values from it, and nothing
        // in this class writes to it.
        mmkv = MMKV.defaultMMKV();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        //android 8.0 及以上使用TYPE_APPLICATION_OVERLAY，以下使用TYPE_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        //设置背景窗口的大小
        viewWidth = DisplayUtil.dp2px(getApplicationContext(), 360);
        viewHeight = DisplayUtil.dp2px(getApplicationContext(), 320);

        // An RGBA format gives the window an alpha channel, so translucent parts of the layout
        // blend with what is behind it.
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.BOTTOM;
        // Not focusable keeps key input with the app underneath, and not touch modal sends touches
        // outside the panel to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
    }
    /**
     * Adapter data for the list; it is cleared and refilled on each successful response, and the
     * item click handler indexes it by adapter position, so it must hold the adapter's items in
     * the same order.
     */
    List<HomeListBean.DataBean> mList = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips removal when the panel was never added, as when overlay permission is missing, or
        // when it is no longer attached.
        if (inflate != null && inflate.isAttachedToWindow()) {
            windowManager.removeView(inflate);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing id gives -1, so no list entry is preselected unless one has that id.
        id = intent.getIntExtra("id",-1);
        token = intent.getStringExtra("token");
        accountId = intent.getStringExtra("accountId");
        showFloatingWindow();
        // If the system kills the service, it is restarted with the last intent, so the extras are
        // read again and the panel rebuilt.
        return START_REDELIVER_INTENT;
    }

    private void showFloatingWindow() {
        // Without overlay permission nothing is inflated, every view field stays null and the
        // method returns without any message.
        if (Settings.canDrawOverlays(this)) {
            // No parent is passed because the window manager supplies the layout params when the
            // view is added.
            inflate = LayoutInflater.from(this).inflate(R.layout.service_setting, null);
            btn_send = inflate.findViewById(R.id.btn_send);
            image_close = inflate.findViewById(R.id.image_close);
            tv_xuanfu = inflate.findViewById(R.id.tv_xuanfu);
            tv_qukuai = inflate.findViewById(R.id.tv_qukuai);
            tv_taici = inflate.findViewById(R.id.tv_taici);
            view_clr = inflate.findViewById(R.id.view_clr);
            scroll_clr = inflate.findViewById(R.id.scroll_clr);
            seek_size = inflate.findViewById(R.id.seek_size);
            seek_bg = inflate.findViewById(R.id.seek_bg);
            tv_bg = inflate.findViewById(R.id.tv_bg);
            tv_size = inflate.findViewById(R.id.tv_size);
            tv_speed = inflate.findViewById(R.id.tv_speed);
            seek_speed = inflate.findViewById(R.id.seek_speed);
            seek_isRead = inflate.findViewById(R.id.seek_isRead);
            tv_isRead = inflate.findViewById(R.id.tv_isRead);
            recycle_taici = inflate.findViewById(R.id.recycle_taici);
            clr1 = inflate.findViewById(R.id.clr1);
            clr2 = inflate.findViewById(R.id.clr2);
            clr3 = inflate.findViewById(R.id.clr3);
            clr4 = inflate.findViewById(R.id.clr4);
            clr5 = inflate.findViewById(R.id.clr5);
            clr6 = inflate.findViewById(R.id.clr6);
            clr7 = inflate.findViewById(R.id.clr7);
            clr8 = inflate.findViewById(R.id.clr8);
            clr9 = inflate.findViewById(R.id.clr9);
            clr10 = inflate.findViewById(R.id.clr10);
            clr11 = inflate.findViewById(R.id.clr11);
            clr12 = inflate.findViewById(R.id.clr12);
            ll_xuanfu = inflate.findViewById(R.id.ll_xuanfu);
            ll_qukuai = inflate.findViewById(R.id.ll_qukuai);
            ll_taici = inflate.findViewById(R.id.ll_taici);
            // All swatches share onClick, which tells them apart by view id.
            clr1.setOnClickListener(this);
            clr2.setOnClickListener(this);
            clr3.setOnClickListener(this);
            clr4.setOnClickListener(this);
            clr5.setOnClickListener(this);
            clr6.setOnClickListener(this);
            clr7.setOnClickListener(this);
            clr8.setOnClickListener(this);
            clr9.setOnClickListener(this);
            clr10.setOnClickListener(this);
            clr11.setOnClickListener(this);
            clr12.setOnClickListener(this);

            //添加刚才设置的布局并初始化
            windowManager.addView(inflate, layoutParams);
            // The request is asynchronous, so the list fills in after the window is already shown;
            // click() runs before the restore steps below, so restored seek bar values also reach
            // their listeners.
            getList();
            click();
            // A stored 0 counts as unset and leaves the layout's default. Setting progress from
            // code still fires onProgressChanged when the value changes, so the restored size is
            // posted as a sticky event as well.
            if (mmkv.decodeInt("xfTvSize")!=0){
                seek_size.setProgress(mmkv.decodeInt("xfTvSize"));
                tv_size.setText(""+mmkv.decodeInt("xfTvSize"));
            }
            if (mmkv.decodeInt("xfBgAlpha")!=0){
                //将保存的透明度值换算为 0-10 的档位显示
                int bgAlpha =- 1;
                switch (mmkv.decodeInt("xfBgAlpha")){
                    case 255:
                        bgAlpha = 0;
                        break;
                    case 0:
                        bgAlpha = 10;
                        break;
                    case 26:
                        bgAlpha = 9;
                        break;
                    case 51:
                        bgAlpha = 8;
                        break;
                    case 77:
                        bgAlpha = 7;
                        break;
                    case 102:
                        bgAlpha = 6;
                        break;
                    case 128:
                        bgAlpha = 5;
                        break;
                    case 153:
                        bgAlpha = 4;
                        break;
                    case 179:
                        bgAlpha = 3;
                        break;
                    case 204:
                        bgAlpha = 2;
                        break;
                    case 230:
                        bgAlpha = 1;
                        break;
                }
                tv_bg.setText(""+bgAlpha);
                seek_bg.setProgress(bgAlpha);
            }
            // The stored value is an already resolved color int and is used directly, unlike the
            // swatch clicks, which resolve a resource id.
            if (mmkv.decodeInt("xfTvClr")!=0){
                view_clr.setBackgroundColor(mmkv.decodeInt("xfTvClr"));
            }
            if (mmkv.decodeInt("xfSpeedProgress")!=0) {
                seek_speed.setProgress(mmkv.decodeInt("xfSpeedProgress"));
                tv_speed.setText(""+mmkv.decodeInt("xfSpeedProgress"));
            }
            // Restores the isRead bar's saved level, skipping 0 as unset like the other keys.
            if (mmkv.decodeInt("xfcTop")!=0){
                int cTop = mmkv.decodeInt("xfcTop");
                seek_isRead.setProgress(cTop);
                tv_isRead.setText(""+cTop);
            }
        }
    }
    public void click(){
        // Posts the stop flag first so subscribers hear it before the panel goes away, then stops
        // the service and removes the window.
        image_close.setOnClickListener(v -> {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setStopAuto(true);
                    EventBus.getDefault().postSticky(messageEvent);
                    stopSelf();
                    windowManager.removeView(inflate);
                }
        );
        // The three tabs only set sel and call sel() to redraw; before the first tap the panels
        // look as the layout defines them.
        tv_xuanfu.setOnClickListener(v -> {
            sel = 1;
            sel();
        });
        tv_qukuai.setOnClickListener(v -> {
            sel = 2;
            sel();
        });
        tv_taici.setOnClickListener(v -> {
            sel = 3;
            sel();
        });
        // Toggles the swatch strip; scrollIfShow starts false, so the first tap makes it visible.
        view_clr.setOnClickListener(v -> {
            if (scrollIfShow){
                scroll_clr.setVisibility(View.GONE);
                scrollIfShow = false;
            }else {
                scroll_clr.setVisibility(View.VISIBLE);
                scrollIfShow = true;
            }
        });
        // Each seek bar posts a new MessageEvent with a single field set on every change, from the
        // user or from code. EventBus keeps only the latest sticky event of a type, so a
        // subscriber that registers later receives just the most recent change.
        seek_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_size.setText(""+progress);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setTvSize(progress);
                EventBus.getDefault().postSticky(messageEvent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The background bar posts its raw 0-10 level, the same scale the restore step above maps
        // saved alpha values to.
        seek_bg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_bg.setText(""+progress);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setBgTran(progress);
                EventBus.getDefault().postSticky(messageEvent);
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
                tv_speed.setText(""+progress);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setSpeed(progress);
                EventBus.getDefault().postSticky(messageEvent);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seek_isRead.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_isRead.setText(""+progress);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setIsRead(progress);
                EventBus.getDefault().postSticky(messageEvent);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    private int sel = 1;
    /**
     * Resets all three tabs to normal gray text and hides every panel, then bolds, whitens and
     * shows the one matching sel; a value outside 1 to 3 leaves all panels hidden.
     */
    private void sel(){
        tv_xuanfu.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tv_qukuai.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tv_taici.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tv_xuanfu.setTextColor(getBaseContext().getResources().getColor(R.color.clrAllLine));
        tv_qukuai.setTextColor(getBaseContext().getResources().getColor(R.color.clrAllLine));
        tv_taici.setTextColor(getBaseContext().getResources().getColor(R.color.clrAllLine));
        ll_taici.setVisibility(View.GONE);
        ll_qukuai.setVisibility(View.GONE);
        ll_xuanfu.setVisibility(View.GONE);
        if (sel == 1){
            tv_xuanfu.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv_xuanfu.setTextColor(getBaseContext().getResources().getColor(R.color.white));
            ll_xuanfu.setVisibility(View.VISIBLE);
        }else if (sel == 2){
            tv_qukuai.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv_qukuai.setTextColor(getBaseContext().getResources().getColor(R.color.white));
            ll_qukuai.setVisibility(View.VISIBLE);
        }else if (sel == 3){
            tv_taici.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tv_taici.setTextColor(getBaseContext().getResources().getColor(R.color.white));
            ll_taici.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        // A fresh event is built per click, so each post carries only the chosen color.
        EventBus eventBus = EventBus.getDefault();
        MessageEvent messageEvent = new MessageEvent();
        switch (v.getId()){
            case R.id.clr1:
                // Subscribers get the color resource id, while the preview swatch gets the
                // resolved color int.
                messageEvent.setTvcrl(R.color.clr1);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr1));
                break;
            case R.id.clr2:
                messageEvent.setTvcrl(R.color.clr2);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr2));
                break;
            case R.id.clr3:
                messageEvent.setTvcrl(R.color.clr3);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr3));
                break;
            case R.id.clr4:
                messageEvent.setTvcrl(R.color.clr4);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr4));
                break;
            case R.id.clr5:
                messageEvent.setTvcrl(R.color.clr5);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr5));
                break;
            case R.id.clr6:
                messageEvent.setTvcrl(R.color.clr6);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr6));
                break;
            case R.id.clr7:
                messageEvent.setTvcrl(R.color.clr7);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr7));
                break;
            case R.id.clr8:
                messageEvent.setTvcrl(R.color.clr8);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr8));
                break;
            case R.id.clr9:
                messageEvent.setTvcrl(R.color.clr9);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr9));
                break;
            case R.id.clr10:
                messageEvent.setTvcrl(R.color.clr10);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr10));
                break;
            case R.id.clr11:
                messageEvent.setTvcrl(R.color.clr11);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr11));
                break;
            case R.id.clr12:
                messageEvent.setTvcrl(R.color.clr12);
                eventBus.postSticky(messageEvent);
                view_clr.setBackgroundColor(getBaseContext().getResources().getColor(R.color.clr12));
                break;
        }
    }

    private void getList() {
        // Requests the word list for accountId with the token as the Authorization header; the
        // response arrives later on the callback.
        EasyHttp.post(AppUrl.WordList+accountId)
                .headers("Authorization",token)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast appears; mList and the list view keep whatever
                        // they had.
                        Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx",s);
                        HomeListBean homeListBean = JSON.parseObject(s, HomeListBean.class);
                        // Responses whose code is not 200 are ignored, leaving the current list
                        // unchanged.
                        if (homeListBean.getCode() == 200){
                            for (int i = 0; i < homeListBean.getData().size() ; i++) {
                                // Marks the entry whose id matches the start intent's id, so it
                                // shows as selected when the adapter first binds.
                                if (id == homeListBean.getData().get(i).getId()){
                                    homeListBean.getData().get(i).setSel(true);
                                }
                            }
                            mList.clear();
                            mList.addAll(homeListBean.getData());
                            // A new adapter is built and attached on each successful response, and
                            // the click listener is registered on that adapter.
                            qiehuanAdapter = new QiehuanAdapter(mList);
                            recycle_taici.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                            recycle_taici.setAdapter(qiehuanAdapter);
                            qiehuanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                // Only taps on the tv_change child react; other child views
                                // registered by the adapter are ignored.
                                if (view.getId() == R.id.tv_change){
                                    // Clearing every flag before setting the tapped one keeps
                                    // exactly one entry selected, and the full refresh redraws the
                                    // old and new selection.
                                    for (int i = 0; i < mList.size() ; i++) {
                                        mList.get(i).setSel(false);
                                    }
                                    mList.get(position).setSel(true);
                                    qiehuanAdapter.notifyDataSetChanged();
                                    MessageEvent messageEvent = new MessageEvent();
                                    // Posts the chosen entry's content as a sticky event for
                                    // subscribers to show.
                                    messageEvent.setChangeContent(mList.get(position).getContent());
                                    EventBus.getDefault().postSticky(messageEvent);
                                }
                            });
                        }

                    }
                });
    }
}
