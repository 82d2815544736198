/*
 * Holds the home-list response. HomeListAdapter shows its DataBean items, sending title, content
 * and createTime each to one text view.
 */
package com.example.teleprompter.bean;

import java.util.List;

public class HomeListBean {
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
        /**
         * id is the only numeric key on an item and is kept beside the displayed fields.
         */
        private int id;
        private String title;
        private String content;
        /**
         * createTime stays a string and is shown as received, so any formatting has to happen
         * before it is set.
         */
        private String createTime;
        /**
         * sel is a mutable flag that starts false on every item and is not one of the values
         * HomeListAdapter shows.
         */
        private boolean sel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
