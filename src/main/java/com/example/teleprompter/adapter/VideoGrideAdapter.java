/*
 * Binds each video entry to a grid cell holding a VideoView and a start icon. The item's play flag
 * decides whether the cell plays or stays stopped with the icon shown, and taps on the icon are
 * reported as child clicks.
 */
package com.example.teleprompter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.VideoListBean;

import java.util.List;

public class VideoGrideAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {
    public VideoGrideAdapter(List<VideoListBean.DataBean> data) {
        super(R.layout.adapter_video_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean item) {
        VideoView video = helper.getView(R.id.video);
        ImageView image_start = helper.getView(R.id.image_start);

        // A new MediaController is created and attached on every bind, so each bound cell gets its
        // own playback controls.
        MediaController mediaController = new MediaController(mContext);
        video.setMediaController(mediaController);

        // The path is set again on each bind, so a recycled cell loads this item's URL before
        // start or stopPlayback runs.
        video.setVideoPath(item.getVideoUrl());

        if (item.isPlay()){
            video.start();
            image_start.setVisibility(View.GONE);
        }else {
            video.stopPlayback();
            image_start.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.image_start);
    }
}
