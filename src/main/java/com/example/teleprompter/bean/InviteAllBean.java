/*
 * Holds an invite summary response whose data gives an invite count as an int and two totals,
 * totalReward and withdraw, as doubles.
 */
package com.example.teleprompter.bean;

public class InviteAllBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three fields are primitives, so a missing value and a zero look the same to callers.
     */
    public static class DataBean {
        private int inviteNum;
        /**
         * totalReward and withdraw are doubles and keep fractions; when unset they read 0.0.
         */
        private double totalReward;
        private double withdraw;

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public double getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(double totalReward) {
            this.totalReward = totalReward;
        }

        public double getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(double withdraw) {
            this.withdraw = withdraw;
        }
    }
}
