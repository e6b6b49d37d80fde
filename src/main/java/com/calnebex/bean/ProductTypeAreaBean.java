/*
 * The outer class only namespaces its nested types.
 */
package com.calnebex.bean;

public class ProductTypeAreaBean {
    /**
     * The recommend and snap-up entries add nothing to AreaItem; only the type separates them.
     */
    public static class RecommendListBean extends AreaItem {
    }

    public static class SnapUpListBean extends AreaItem {
    }

    public static class AreaItem {
        private String name;
        private String vbDescription;
        private long productTypeId;

        public String getName() { return name; }
        public String getVbDescription() { return vbDescription; }
        public long getProductTypeId() { return productTypeId; }
    }
}
