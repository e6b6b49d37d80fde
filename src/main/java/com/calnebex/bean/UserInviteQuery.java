/*
 * Wraps a single ResultBean with an int total count and a double total amount; result is null
 * until filled from outside.
 */
package com.calnebex.bean;

public class UserInviteQuery {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private int totalSize;
        private double totalAmount;

        public int getTotalSize() { return totalSize; }
        public double getTotalAmount() { return totalAmount; }
    }
}
