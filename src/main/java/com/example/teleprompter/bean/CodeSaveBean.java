/*
 * Holds a code-save response whose data carries account details: a flag, a token, an account id,
 * two WeChat ids, a nickname, an icon string and an integer gender.
 */
package com.example.teleprompter.bean;

public class CodeSaveBean {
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
     * Every string field defaults to null and flag to false, and the getters return values exactly
     * as stored, with no checks.
     */
    public static class DataBean {
        private boolean flag;
        private String token;
        private String accountId;
        /**
         * wxOpenId and wxUnionId are separate strings; nothing here relates them or checks one
         * against the other.
         */
        private String wxOpenId;
        private String wxUnionId;
        private String nickName;
        private String icon;
        /**
         * gender is a plain int with no mapping here. An unset value reads as 0, which cannot be
         * told apart from a 0 that was actually sent.
         */
        private int gender;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }

        public void setWxUnionId(String wxUnionId) {
            this.wxUnionId = wxUnionId;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }
}
