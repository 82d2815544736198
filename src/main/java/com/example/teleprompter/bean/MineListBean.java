/*
 * Immutable row model for MineListAdapter: a title and an icon resource id, both set only by the
 * constructor.
 */
package com.example.teleprompter.bean;

public class MineListBean {
    private String title;
    private int icon;

    public MineListBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
