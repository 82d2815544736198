/*
 * Shows a two-column grid of videos loaded from the server and marks the one chosen for playback.
 * initData creates the adapter over mList and starts the request. initListen then attaches a
 * child-click handler to that same adapter, so it depends on initData having run first. The
 * response callback adds the entries to mList, which the adapter reads directly, and a child click
 * resets the play flags so only the tapped entry is set.
 */
package com.example.teleprompter.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.VideoGrideAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.VideoListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class VideoGridActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    VideoGrideAdapter adapter;
    /**
     * The adapter is handed this list, so the grid updates by changing the list and then calling
     * notifyDataSetChanged.
     */
    List<VideoListBean.DataBean> mList = new ArrayList<>();
    String url = "https://v3-ppx.ixigua.com/57660e7d2191e2c1311dbcca2eced9eb/60d3f386/video/tos/cn/tos-cn-ve-0076/9298a5af12764e5290b6024b44901ec6/?a=1319&br=914&bt=914&cd=0%7C0%7C1&ch=0&cr=0&cs=0&cv=1&dr=3&ds=3&er=&l=20210624095129010206124157070358AB&lr=superb&mime_type=video_mp4&net=0&pl=0&qs=0&rc=anJnbmU5O2d4NjMzNGYzM0ApOmc3OzhlZTw8Nzg3OWRpNGdgc2ZjXzFuMjZgLS1kMS9zc2ExNjRiLS0uYzFjLzEyLmE6Yw%3D%3D&vl=&vr=video/mp4";

    @Override
    protected int initLayout() {
        return R.layout.activity_video_grid;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.clrAllOrg)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        adapter = new VideoGrideAdapter(mList);
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        recycle.setAdapter(adapter);

        getVideo();
    }

    @Override
    protected void initListen() {
        // Mark only the clicked item as the one to play
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and sets only the clicked index; for example, position 2 in a
                // list of four leaves only index 2 true. A position outside the list leaves every
                // flag false.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setPlay(false);
                    if (i == position) {
                        mList.get(i).setPlay(true);
                    }
                }
                // A full refresh redraws both the previously playing cell and the newly chosen
                // one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.image_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                this.FinishActivity();
                break;
        }
    }

    public void getVideo() {
        PostRequest request = EasyHttp.post(AppUrl.VideoList);
        // Sends the token stored in mmkv under "token" as the Authorization header.
        request.headers("Authorization", mmkv.decodeString("token"));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                VideoListBean videoListBean = JSON.parseObject(s, VideoListBean.class);
                if (videoListBean.getCode() == 200) {
                    // Adds to whatever mList already holds. A non-200 code leaves the grid as it
                    // was and shows no message.
                    mList.addAll(videoListBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
