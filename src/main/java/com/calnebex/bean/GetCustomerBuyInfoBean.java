/*
 * Paged request for customer purchase info with a search status filter; values are set only by the
 * constructor.
 */
package com.calnebex.bean;

public class GetCustomerBuyInfoBean {
    private int pageNum;
    private int pageSize;
    private int searchStatus;

    public GetCustomerBuyInfoBean(int pageNum, int pageSize, int searchStatus) { this.pageNum = pageNum; this.pageSize = pageSize; this.searchStatus = searchStatus; }
}
