/*
 * Request body holding a page number and a status filter; it has no getters.
 */
package com.calnebex.bean;

public class CZInfoRequestBean {
    private int pageNo;
    private int status;

    public CZInfoRequestBean(int pageNo, int status) { this.pageNo = pageNo; this.status = status; }
}
