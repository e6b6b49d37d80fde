/*
 * Paged order query with a type filter and a date range, both ends passed as plain strings.
 */
package com.calnebex.bean;

public class FindOrderInfoBean {
    private int pageNo;
    private int pageSize;
    private int type;
    private String startDate;
    private String nowDate;

    public FindOrderInfoBean(int pageNo, int pageSize, int type, String startDate, String nowDate) { this.pageNo = pageNo; this.pageSize = pageSize; this.type = type; this.startDate = startDate; this.nowDate = nowDate; }
}
