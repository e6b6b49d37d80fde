/*
 * Paged recharge query filtered by pay way and search status; values are set only by the
 * constructor.
 */
package com.calnebex.bean;

public class PayRechargeBody {
    private int pageNum;
    private int pageSize;
    private int payWay;
    private int searchStatus;

    public PayRechargeBody(int pageNum, int pageSize, int payWay, int searchStatus) { this.pageNum = pageNum; this.pageSize = pageSize; this.payWay = payWay; this.searchStatus = searchStatus; }
}
