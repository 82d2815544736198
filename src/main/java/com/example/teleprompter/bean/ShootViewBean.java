/*
 * Option model with a fixed title and subTitle set by the constructor, plus a mutable ifSel flag
 * that starts false.
 */
package com.example.teleprompter.bean;

public class ShootViewBean {
    private String title;
    private String subTitle;
    private boolean ifSel;

    public ShootViewBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isIfSel() {
        return ifSel;
    }

    public void setIfSel(boolean ifSel) {
        this.ifSel = ifSel;
    }
}
