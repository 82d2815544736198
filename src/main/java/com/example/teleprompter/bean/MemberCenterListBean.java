/*
 * Immutable title and content pair, set once by the constructor, that MemberCenterAdapter shows as
 * one row.
 */
package com.example.teleprompter.bean;

public class MemberCenterListBean {
    private String title;
    private String content;

    public MemberCenterListBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
