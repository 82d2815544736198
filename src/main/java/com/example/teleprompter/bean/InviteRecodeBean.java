/*
 * Holds an invite record response: a list of entries, each with two nicknames (invitedNick and
 * nickName), an icon string, two amounts (money and amt), and two strings, arrival and createTime.
 */
package com.example.teleprompter.bean;

import java.util.List;

public class InviteRecodeBean {
    private int code;
    private String msg;
    /**
     * data is null when unset rather than an empty list.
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
        private String invitedNick;
        private String nickName;
        private String icon;
        /**
         * money and amt are doubles held side by side; nothing here derives one from the other.
         */
        private double money;
        private double amt;
        /**
         * arrival is a free string, not a boolean or a date, so it holds whatever value was set.
         */
        private String arrival;
        /**
         * createTime is kept as text, with no parsing or time-zone handling here.
         */
        private String createTime;

        public String getInvitedNick() {
            return invitedNick;
        }

        public void setInvitedNick(String invitedNick) {
            this.invitedNick = invitedNick;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getAmt() {
            return amt;
        }

        public void setAmt(double amt) {
            this.amt = amt;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String arrival) {
            this.arrival = arrival;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
