/*
 * Paged product query by product type; values are set only by the constructor.
 */
package com.calnebex.bean;

public class OrderProductBody {
    private int pageNum;
    private int pageSize;
    private int productType;

    public OrderProductBody(int pageNum, int pageSize, int productType) { this.pageNum = pageNum; this.pageSize = pageSize; this.productType = productType; }
}
