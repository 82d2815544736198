/*
 * Holds a check-code response with code and msg, plus a data object holding three values: a style
 * flag, a sign string and an account id.
 */
package com.example.teleprompter.bean;

public class CheckCodeBean {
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
     * style is a primitive boolean, so an unset value reads as false and cannot be told apart from
     * an explicit false.
     */
    public static class DataBean {
        private boolean style;
        private String sign;
        private String accountId;

        public boolean isStyle() {
            return style;
        }

        public void setStyle(boolean style) {
            this.style = style;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
