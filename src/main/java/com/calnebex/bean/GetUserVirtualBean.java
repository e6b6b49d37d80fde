/*
 * Nests pageNo and length inside a RequestDiskBean.PageBean page object.
 */
package com.calnebex.bean;

public class GetUserVirtualBean {
    private RequestDiskBean.PageBean page;

    public GetUserVirtualBean(int pageNo, int length) { page = new RequestDiskBean.PageBean(pageNo, length); }
}
