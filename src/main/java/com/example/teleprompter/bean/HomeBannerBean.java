/*
 * Holds a banner-list response: code, msg and a list of entries, each with two strings, mapUrl and
 * url.
 */
package com.example.teleprompter.bean;

import java.util.List;

public class HomeBannerBean {
    private int code;
    private String msg;
    /**
     * data is null when unset rather than an empty list, so code that iterates it needs a null
     * check.
     */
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
        private String mapUrl;
        private String url;

        public String getMapUrl() {
            return mapUrl;
        }

        public void setMapUrl(String mapUrl) {
            this.mapUrl = mapUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
