/*
 * Holds a member query response whose data gives memberType, endTime and inviteCode, all as
 * strings.
 */
package com.example.teleprompter.bean;

public class QueryMemberBean {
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
     * Every field starts null, so code reading any of them needs a null check.
     */
    public static class DataBean {
        private String memberType;
        /**
         * endTime is only stored as text, so any comparison with the current time needs parsing
         * elsewhere.
         */
        private String endTime;
        /**
         * inviteCode is kept as returned, and nothing here checks its form.
         */
        private String inviteCode;

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }
}
