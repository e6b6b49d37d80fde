/*
 * List of invited-user records, each with a phone, an invite count and a total amount.
 */
package com.calnebex.bean;

import java.util.List;

public class InvitedUserListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String phone;
        private int inviteNum;
        /**
         * A double total, so summing records can drift by rounding.
         */
        private double totalAmount;

        public String getPhone() { return phone; }
        public int getInviteNum() { return inviteNum; }
        public double getTotalAmount() { return totalAmount; }
    }
}
