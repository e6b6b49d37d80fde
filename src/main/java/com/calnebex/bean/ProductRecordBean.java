/*
 * Paged product records: a PageMail block plus a list of Result rows. Each row holds status and
 * orderStatus separately; totalAmount, deposit and virtualNum are kept as strings.
 */
package com.calnebex.bean;

import java.util.List;

public class ProductRecordBean {
    private PageMail page;
    private List<Result> result;

    public PageMail getPage() { return page; }
    public List<Result> getResult() { return result; }

    /**
     * This nested Result is separate from the envelope class com.calnebex.bean.Result and shadows
     * it inside this file.
     */
    public static class Result {
        private long id;
        private int status;
        private int orderStatus;
        private String productTypeName;
        private int pricingMode;
        private String virtualNum;
        private String totalAmount;
        private String deposit;

        public long getId() { return id; }
        public int getStatus() { return status; }
        public int getOrderStatus() { return orderStatus; }
        public String getProductTypeName() { return productTypeName; }
        public int getPricingMode() { return pricingMode; }
        public String getVirtualNum() { return virtualNum; }
        public String getTotalAmount() { return totalAmount; }
        public String getDeposit() { return deposit; }
    }
}
