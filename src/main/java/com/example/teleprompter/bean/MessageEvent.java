/*
 * Holds a set of display and playback values that one caller fills through setters and another
 * reads through getters, with no logic beyond field access. Every int field starts at -1,
 * changeContent at an empty string, message at null and stopAuto at false, so a reader sees these
 * defaults for any value the sender left unset.
 */
package com.example.teleprompter.bean;

public class MessageEvent {
    String message;
    int tvSize=-1;
    int tvcrl=-1;
    int bgTran=-1;
    int speed=-1;
    int isRead = -1;
    String changeContent = "";

    public boolean isStopAuto() {
        return stopAuto;
    }

    public void setStopAuto(boolean stopAuto) {
        this.stopAuto = stopAuto;
    }

    /**
     * Declared below its accessors but behaves like the other fields; it is false until
     * setStopAuto is called.
     */
    boolean stopAuto;

    public String getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(String changeContent) {
        this.changeContent = changeContent;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getBgTran() {
        return bgTran;
    }

    public void setBgTran(int bgTran) {
        this.bgTran = bgTran;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTvSize() {
        return tvSize;
    }

    public void setTvSize(int tvSize) {
        this.tvSize = tvSize;
    }

    public int getTvcrl() {
        return tvcrl;
    }

    public void setTvcrl(int tvcrl) {
        this.tvcrl = tvcrl;
    }
}
