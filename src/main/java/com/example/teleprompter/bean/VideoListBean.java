/*
 * Holds one response of a code, a message and a list of DataBean entries, each pairing a video URL
 * with a play flag. Nothing here fills or checks the fields, so data stays null until setData is
 * called.
 */
package com.example.teleprompter.bean;

import java.util.List;

public class VideoListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String videoUrl;
        /**
         * Starts false and changes only through setPlay.
         */
        private boolean play;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
