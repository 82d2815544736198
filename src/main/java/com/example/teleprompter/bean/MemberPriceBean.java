/*
 * Holds a member price response: a list of plans, each with memberType and rightName strings and
 * two doubles, price and originalPrice.
 */
package com.example.teleprompter.bean;

import java.util.List;

public class MemberPriceBean {
    private int code;
    private String msg;
    /**
     * data is null when unset, so callers have to tell a missing list from an empty one.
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
        /**
         * memberType is a string rather than an enum, so any value is accepted.
         */
        private String memberType;
        private String rightName;
        /**
         * This class never compares the two prices, so a price above originalPrice is held as
         * given.
         */
        private double price;
        private double originalPrice;

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getRightName() {
            return rightName;
        }

        public void setRightName(String rightName) {
            this.rightName = rightName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
