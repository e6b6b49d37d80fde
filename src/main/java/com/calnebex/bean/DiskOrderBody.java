/*
 * Paged disk order query filtered by user and hard type; its values are set only through the
 * constructor.
 */
package com.calnebex.bean;

public class DiskOrderBody {
    private int pageNo;
    private int pageSize;
    private long userId;
    private int hardType;

    public DiskOrderBody(int pageNo, int pageSize, long userId, int hardType) { this.pageNo = pageNo; this.pageSize = pageSize; this.userId = userId; this.hardType = hardType; }
}
